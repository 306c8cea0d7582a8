/*
 * Shows the user's work orders fetched with the query value "4", one page at a time. Each row is
 * laid out either as a repair order or as a maintenance order, and a tap opens the matching detail
 * screen. After each load the fragment passes the response to the hosting HomeMyOrderActivity and
 * re-adds a footer note that was built in onActivityCreated.
 */
package com.belrivel.fix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.activity.HomeMaintainOrderDetailActivity;
import com.belrivel.fix.activity.HomeMyOrderActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.OrderDisposeMyOrderJson;

/**
 * Use the {@link HomeOrderEvaListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeOrderEvaListFragment extends BaseListFragment<OrderDisposeMyOrderJson.DataBean> {
    /**
     * Bundle keys shared by newInstance and onCreate, which reads them back into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;


    public static HomeOrderEvaListFragment newInstance(String param1, String param2) {
        HomeOrderEvaListFragment fragment = new HomeOrderEvaListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeOrderEvaListFragment() {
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

    /**
     * Footer note for the list. It is created in onActivityCreated, so setUpNum depends on that
     * having run before the first load completes.
     */
    private View view;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflated with a null parent because the adapter becomes its parent when the view is
        // added as a footer.
        view = getLayoutInflater().inflate(R.layout.tip_list_foot, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText("已维修维护完成且已评级的工单\n请到个人中心-归档工单-我的工单查看");
    }

    @Override
    protected void initData(int page) {
        // The page goes out as a decimal string, so page 2 becomes "2". The value "4" selects this
        // list, while the sibling lists pass "1" and "3".
        new OrderDisposeMyOrderJson(asyCallBack, Integer.toString(page), "4").execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, OrderDisposeMyOrderJson.DataBean data) {
        helper.setText(R.id.tv_num, "工单编号：" + data.getOrder_num());


        // Type "1" is laid out as a repair order and any other type as maintenance. getType() must
        // not return null here.
        if (!data.getType().equals("1")) {
            helper.setText(R.id.tv_time, "计划时间：" + data.getAdd_time());
            helper.setText(R.id.tv_name, "维护设备：" + data.getAddress_name() + data.getEqu_title());
            // The label is padded with two full-width spaces so it lines up with the
            // four-character labels used for the same slot.
            helper.setText(R.id.tv_type, "类　　别：" + data.getType_name());
            helper.itemView.setOnClickListener(view -> startVerifyActivity(HomeMaintainOrderDetailActivity.class, new Intent().putExtra("id", data.getId())));

        } else {
            helper.setText(R.id.tv_time, "报修时间：" + data.getAdd_time());
            helper.setText(R.id.tv_name, "设备名称：" + data.getAddress_name() + data.getEqu_title());
            helper.setText(R.id.tv_type, "故障类别：" + data.getFault_type());
            helper.itemView.setOnClickListener(view -> startVerifyActivity(HomeFixOrderDetailActivity.class, new Intent().putExtra("id", data.getId())));
        }

        helper.setImageResource(R.id.status,R.mipmap.ic_un_grade);
        // The badge image is set on every bind but shown only when status is "6", because recycled
        // rows must have it reset.
        helper.setVisible(R.id.status,data.getStatus().equals("6"));
    }

    @Override
    protected void setUpNum(BaseListResp<OrderDisposeMyOrderJson.DataBean> list) {
        super.setUpNum(list);
        ((HomeMyOrderActivity) getActivity()).setUpNum(list);
        // Removing the footer first keeps it from being added again on every page load, which
        // would also try to attach a view that already has a parent.
        adapter.removeAllFooterView();
        adapter.addFooterView(view);
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_my_order;
    }
}
