/*
 * Shows a paged list of repair orders filtered by the type and title passed as arguments.
 * BaseListFragment calls initData with a page number, which starts a RepairsOrderListJson request
 * reporting to the shared asyCallBack. setListDataToView draws each returned DataBean into an
 * item_my_order row. setUpNum forwards each response to the hosting MyHomeReportActivity. For
 * types "3" and "4" it also reattaches a footer that was inflated once in onActivityCreated.
 */
package com.belrivel.fix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.MyHomeReportActivity;
import com.belrivel.fix.activity.ReportOrderDetailActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.RepairsOrderListJson;

public class MyHomeReportFragment extends BaseListFragment<RepairsOrderListJson.DataBean> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filter code read from the first argument. It is sent with every request, picks the
     * status-badge rule and decides whether the footer is shown.
     */
    private String type;
    private String title;
    /**
     * Footer inflated with no parent, so it can be attached to the adapter later in setUpNum.
     */
    private View view;

    public MyHomeReportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyHomeReportFragment.
     */
    public static MyHomeReportFragment newInstance(String param1, String param2) {
        MyHomeReportFragment fragment = new MyHomeReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            title = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        view = getLayoutInflater().inflate(R.layout.tip_list_foot, null);
    }

    @Override
    protected void initData(int page) {
        // The page number goes to the request as a decimal string, together with the type and
        // title from the arguments.
        new RepairsOrderListJson(asyCallBack, type, Integer.toString(page), title).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, RepairsOrderListJson.DataBean data) {
        helper.setText(R.id.tv_time, "报修时间：" + data.getAdd_time())
                .setText(R.id.tv_num, "工单编号：" + data.getOrder_num())
                .setText(R.id.tv_name, "设备名称：" + data.getEqu_address() + data.getEqu_title())
                .setText(R.id.tv_type, "故障类别：" + data.getFault_type());
        // Tapping a row opens ReportOrderDetailActivity with the order id in the "id" extra.
        helper.itemView.setOnClickListener(v -> startVerifyActivity(ReportOrderDetailActivity.class, new Intent().putExtra("id", data.getId())));

        // Type "4" shows the badge only when safety id is "0". Type "3" shows it only when status
        // is "5". Every other type hides it. Example: a type "3" order with status "5" shows the
        // iv_un_ensure image.
        if(type.equals("4")){
            //待评价
            helper.setImageResource(R.id.status, R.mipmap.ic_un_eva).setVisible(R.id.status, data.getSafety_id().equals("0"));
        }else if(type.equals("3")){
            helper.setImageResource(R.id.status, R.mipmap.iv_un_ensure).setVisible(R.id.status, data.getStatus().equals("5"));
        }else{
            helper.setVisible(R.id.status, false);
        }
    }

    @Override
    protected void setUpNum(BaseListResp<RepairsOrderListJson.DataBean> resp) {
        super.setUpNum(resp);

        ((MyHomeReportActivity)getActivity()).setUpNum(resp);

        if(type.equals("3") || type.equals("4")){
            // Removing all footers first keeps a single copy when setUpNum runs again for later
            // pages or refreshes.
            adapter.removeAllFooterView();
            adapter.addFooterView(view);
        }
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_my_order;
    }
}
