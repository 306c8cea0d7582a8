package com.belrivel.fix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.EvaScoreActivity;
import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.activity.HomeMaintainOrderDetailActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.HigherMaintainListJson;

/**
 * Graded orders, each with the worker and the grade given.
 */
public class HomeEvaOrderFinishFragment extends BaseListFragment<HigherMaintainListJson.DataBean> {

    private static final String ARG_PARAM1 = "param1";

    private String type;

    public HomeEvaOrderFinishFragment() {
        // Required empty public constructor
    }

    public static HomeEvaOrderFinishFragment newInstance(String param1) {
        HomeEvaOrderFinishFragment fragment = new HomeEvaOrderFinishFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_eva_finish;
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
            helper.itemView.setOnClickListener(v -> startVerifyActivity(HomeMaintainOrderDetailActivity.class,
                    new Intent().putExtra("id", item.getOid()).putExtra("ishigh", true)));
        } else {
            helper.setText(R.id.tv_time, "报修时间：" + item.getAdd_time());
            helper.setText(R.id.tv_name, "设备名称：" + item.getAddress_name() + item.getEqu_title());
            helper.setText(R.id.tv_type, "故障类别：" + item.getFault_name());
            helper.itemView.setOnClickListener(v -> startVerifyActivity(HomeFixOrderDetailActivity.class,
                    new Intent().putExtra("id", item.getOid()).putExtra("ishigh", true)));
        }
        // The grade: the worker graded and the level given; the grade has no time here.
        helper.setText(R.id.tv_eva_name, item.getWx_name());
        helper.setGone(R.id.tv_eva_time, false);
        helper.setText(R.id.tv_eva_result, "评级：" + item.getPj_content());
        Glide.with(getActivity()).load(item.getWx_avatar()).placeholder(R.mipmap.fake_avatar).into((ImageView) helper.getView(R.id.iv_eva_avatar));
    }

    @Override
    protected void setUpNum(BaseListResp<HigherMaintainListJson.DataBean> resp) {
        super.setUpNum(resp);
        ((EvaScoreActivity) getActivity()).setUpNum(resp);
    }
}
