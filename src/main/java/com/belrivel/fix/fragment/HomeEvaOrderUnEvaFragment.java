/*
 * Loads orders from HigherMaintainListJson one page at a time for the type passed at creation, and
 * binds each row as a repair or a maintenance order. The base list fragment drives loading: it
 * calls initData with a page number, gets the results through asyCallBack, and hands each item to
 * setListDataToView. After each load the counts go to the base and to the host screen. The type is
 * only read in onCreate, so the fragment must be built through newInstance for initData to send a
 * type. Subclasses reuse this loading and the argument bundle, and swap the layout and row
 * binding.
 */
package com.belrivel.fix.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.EvaScoreActivity;
import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.activity.HomeMaintainOrderDetailActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.HigherMaintainListJson;

/**
 * Finished orders waiting for a grade. A row opens the order's detail with "ishigh", where the
 * person in charge grades it.
 */
public class HomeEvaOrderUnEvaFragment extends BaseListFragment<HigherMaintainListJson.DataBean> {

    /**
     * Key of the single argument; subclasses copy the bundle built here, so they read the same
     * key.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays null when the fragment has no arguments, and is then passed as-is to the request.
     */
    private String type;

    public HomeEvaOrderUnEvaFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the list type that initData sends with every page request.
     */
    public static HomeEvaOrderUnEvaFragment newInstance(String param1) {
        HomeEvaOrderUnEvaFragment fragment = new HomeEvaOrderUnEvaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getListItemViewId() {
        // Subclasses return their own layout, so the ids bound below must exist in theirs or be
        // rebound there.
        return R.layout.item_my_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initData(int pageNo) {
        // The page number is sent as a string; the loaded rows come back through asyCallBack.
        new HigherMaintainListJson(asyCallBack, type, Integer.toString(pageNo)).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, HigherMaintainListJson.DataBean item) {
        helper.setText(R.id.tv_num, "工单编号：" + item.getOrder_num());
        // Type "1" is a repair order, anything else a maintenance order. oid is the order's id.
        if (!"1".equals(item.getType())) {
            helper.setText(R.id.tv_time, "计划时间：" + item.getAdd_time());
            helper.setText(R.id.tv_name, "维护设备：" + item.getAddress_name() + item.getEqu_title());
            helper.setText(R.id.tv_type, "类　　别：" + item.getType_name());
            // A listener is set in both branches on every bind, so a recycled row never keeps a
            // listener that opens the other kind of detail.
            helper.itemView.setOnClickListener(v -> startVerifyActivity(HomeMaintainOrderDetailActivity.class,
                    new Intent().putExtra("id", item.getOid()).putExtra("ishigh", true)));
        } else {
            helper.setText(R.id.tv_time, "报修时间：" + item.getAdd_time());
            helper.setText(R.id.tv_name, "设备名称：" + item.getAddress_name() + item.getEqu_title());
            helper.setText(R.id.tv_type, "故障类别：" + item.getFault_name());
            helper.itemView.setOnClickListener(v -> startVerifyActivity(HomeFixOrderDetailActivity.class,
                    new Intent().putExtra("id", item.getOid()).putExtra("ishigh", true)));
        }
    }

    @Override
    protected void setUpNum(BaseListResp<HigherMaintainListJson.DataBean> resp) {
        // The host must be an EvaScoreActivity, or this cast throws; the host uses the response to
        // update its own counts.
        super.setUpNum(resp);
        ((EvaScoreActivity) getActivity()).setUpNum(resp);
    }
}
