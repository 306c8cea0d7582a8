/*
 * Lists repair orders fetched with the query value "1", one page at a time, and gives each row two
 * actions. An orange button opens the repair screen, and a blue button either transfers or assigns
 * the order through ChoseActivity. Whether the blue button shows, and which action it offers,
 * depends on whether the current user is in charge and on the row's zg_num and zd_num values,
 * compared as strings. Tapping the row itself opens its detail screen.
 */
package com.belrivel.fix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.ChoseActivity;
import com.belrivel.fix.activity.FixActivity;
import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.activity.HomeMyOrderActivity;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.OrderDisposeMyOrderJson;

/**
 * Use the {@link HomeOrderFixListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeOrderFixListFragment extends BaseListFragment<OrderDisposeMyOrderJson.DataBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;


    public static HomeOrderFixListFragment newInstance(String param1, String param2) {
        HomeOrderFixListFragment fragment = new HomeOrderFixListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeOrderFixListFragment() {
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
    }

    @Override
    protected void initData(int page) {
        // The value "1" selects this list, and the page number is sent as its decimal string.
        new OrderDisposeMyOrderJson(asyCallBack, Integer.toString(page), "1").execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, OrderDisposeMyOrderJson.DataBean data) {
        helper.setText(R.id.tv_time, "报修时间：" + data.getAdd_time());
        helper.setText(R.id.tv_num, "工单编号：" + data.getOrder_num());
        helper.setText(R.id.tv_name, "设备名称：" + data.getAddress_name() + data.getEqu_title());
        helper.setText(R.id.tv_type, "故障类别：" + data.getFault_type());

        // Both labels are reset on every bind because rows are recycled. The blue label switches
        // to assign only when the user is in charge and zg_num is not "0".
        helper.setText(R.id.bt_blue, "转单");
        helper.setText(R.id.bt_orange, "维修");
        // The double negation reduces to isInCharge() && zg_num is not "0". TextUtils.equals
        // treats a null zg_num as unequal to "0", so a null value counts as nonzero.
        if (!(!MyApplication.myInfo.isInCharge() || TextUtils.equals(data.getZg_num(), "0"))) {
            helper.setText(R.id.bt_blue, "分配");
        }

        // setGone shows the button when the flag is true and hides it when false. For example, a
        // user not in charge with zd_num "0" gets no blue button, and the same user with zd_num
        // "1" sees transfer. A user in charge with zg_num "2" sees assign.
        helper.setGone(R.id.bt_blue, (MyApplication.myInfo.isInCharge() && !TextUtils.equals(data.getZg_num(), "0")) || !TextUtils.equals(data.getZd_num(), "0"));

        // Row taps and the repair button both go through the host activity's startVerifyActivity
        // with the same request code 3072, passing only the order id.
        helper.itemView.setOnClickListener(view -> ((BaseActivity) getActivity()).startVerifyActivity(HomeFixOrderDetailActivity.class, new Intent().putExtra("id", data.getId()), 3072));

        helper.getView(R.id.bt_orange).setOnClickListener(view -> ((BaseActivity) getActivity()).startVerifyActivity(FixActivity.class, new Intent().putExtra("id", data.getId()), 3072));

        // isTurn is the negation of the assign condition, so ChoseActivity gets true exactly when
        // the label reads transfer. Calling the fragment's own startActivityForResult returns the
        // 1024 result to this fragment.
        helper.getView(R.id.bt_blue).setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), ChoseActivity.class).putExtra("id", data.getId()).putExtra("isTurn", !MyApplication.myInfo.isInCharge() || TextUtils.equals(data.getZg_num(), "0")), 1024));
    }

    @Override
    protected void setUpNum(BaseListResp<OrderDisposeMyOrderJson.DataBean> list) {
        // Forwards the response to HomeMyOrderActivity after the base class handles it. Hosting
        // this fragment in any other activity fails with ClassCastException.
        super.setUpNum(list);
        ((HomeMyOrderActivity) getActivity()).setUpNum(list);
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_repair_order_list;
    }
}
