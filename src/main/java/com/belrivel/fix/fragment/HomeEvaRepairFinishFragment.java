/*
 * Evaluated repair reports reuse the parent's loading and argument handling, but use the
 * graded-row layout and their own binding. Each row shows the report's time, number, device and
 * fault, then the safety evaluation's person, time, text and avatar, and opens
 * HomeEvaRepairDetailActivity.
 */
package com.belrivel.fix.fragment;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.HomeEvaRepairDetailActivity;
import com.belrivel.fix.conn.HigherRepairsListJson;

/**
 * Evaluated repair reports, each with its safety evaluation.
 */
public class HomeEvaRepairFinishFragment extends HomeEvaRepairUnEvaFragment {

    public static HomeEvaRepairFinishFragment newInstance(String param1) {
        HomeEvaRepairFinishFragment fragment = new HomeEvaRepairFinishFragment();
        // A parent instance is built only to borrow its argument bundle, so this fragment reads
        // the same key in onCreate.
        fragment.setArguments(HomeEvaRepairUnEvaFragment.newInstance(param1).getArguments());
        return fragment;
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_eva_finish;
    }

    @Override
    protected void setListDataToView(BaseViewHolder holder, HigherRepairsListJson.DataBean item) {
        // super is not called, so every field of the row is bound here.
        holder.setText(R.id.tv_time, "报修时间：" + item.getAdd_time());
        holder.setText(R.id.tv_num, "工单编号：" + item.getOrder_num());
        holder.setText(R.id.tv_name, "设备名称：" + item.getAddress_name() + item.getEqu_title());
        holder.setText(R.id.tv_type, "故障类别：" + item.getFault_name());
        holder.setText(R.id.tv_eva_name, item.getSafety_name());
        holder.setText(R.id.tv_eva_time, item.getSafety_time());
        holder.setText(R.id.tv_eva_result, item.getSafety_content());
        Glide.with(getActivity()).load(item.getSafety_avatar()).placeholder(R.mipmap.fake_avatar).into((ImageView) holder.getView(R.id.iv_eva_avatar));
        // oid is an int here and is turned into a string for the "id" extra.
        holder.itemView.setOnClickListener(v -> startVerifyActivity(HomeEvaRepairDetailActivity.class,
                new Intent().putExtra("id", Integer.toString(item.getOid()))));
    }
}
