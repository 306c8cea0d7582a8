/*
 * Lists the user's work orders fetched with the query value "3", one page at a time, and requests
 * page 1 as soon as the host activity is created. Each row is laid out as a repair order when its
 * type is "1" and as a maintenance order otherwise. Tapping a row opens the matching detail screen
 * with the order id. Each load result is also passed to the hosting activity, which must be a
 * HomeMyOrderActivity because the fragment casts to it.
 */
package com.belrivel.fix.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.activity.HomeMaintainOrderDetailActivity;
import com.belrivel.fix.activity.HomeMyOrderActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.OrderDisposeMyOrderJson;

/**
 * Use the {@link HomeOrderFinishListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeOrderFinishListFragment extends BaseListFragment<OrderDisposeMyOrderJson.DataBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;


    /**
     * Arguments go into a Bundle so they survive when the system recreates the fragment through
     * the empty constructor below.
     */
    public static HomeOrderFinishListFragment newInstance(String param1, String param2) {
        HomeOrderFinishListFragment fragment = new HomeOrderFinishListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeOrderFinishListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requests page 1 once the host activity exists, so getActivity() is already set when
        // setUpNum later casts it.
        initData(1);
    }

    @Override
    protected void initData(int page) {
        new OrderDisposeMyOrderJson(asyCallBack, Integer.toString(page), "3").execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, OrderDisposeMyOrderJson.DataBean data) {
        helper.setText(R.id.tv_num, "工单编号：" + data.getOrder_num());


        // Type "1" gets the repair labels and detail screen, and any other value gets the
        // maintenance ones. getType() must not be null.
        if (!data.getType().equals("1")) {
            helper.setText(R.id.tv_time, "计划时间：" + data.getAdd_time());
            helper.setText(R.id.tv_name, "维护设备：" + data.getAddress_name() + data.getEqu_title());
            helper.setText(R.id.tv_type, "类　　别：" + data.getType_name());
            // The detail screen receives only the id extra. The lambda captures this row's data,
            // so every bind installs a fresh listener for the recycled view.
            helper.itemView.setOnClickListener(view -> startVerifyActivity(HomeMaintainOrderDetailActivity.class, new Intent().putExtra("id", data.getId())));

        } else {
            helper.setText(R.id.tv_time, "报修时间：" + data.getAdd_time());
            helper.setText(R.id.tv_name, "设备名称：" + data.getAddress_name() + data.getEqu_title());
            helper.setText(R.id.tv_type, "故障类别：" + data.getFault_type());
            helper.itemView.setOnClickListener(view -> startVerifyActivity(HomeFixOrderDetailActivity.class, new Intent().putExtra("id", data.getId())));
        }
    }

    @Override
    protected void setUpNum(BaseListResp<OrderDisposeMyOrderJson.DataBean> list) {
        // Lets the base class handle the response first, then forwards the same response to the
        // activity. A host of any other type would throw ClassCastException.
        super.setUpNum(list);
        ((HomeMyOrderActivity) getActivity()).setUpNum(list);
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_my_order;
    }
}
