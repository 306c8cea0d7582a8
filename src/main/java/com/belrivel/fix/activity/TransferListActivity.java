/*
 * Lists the user's order transfer records, one page at a time, through the shared ListActivity
 * base. onCreate loads page 1, and initData requests a page number as a string through
 * HigherTransferListJson, whose results go to the base's asyCallBack. Each row shows the time,
 * order number, device name and the person the order went to. Tapping a row opens the order detail
 * screen with the item's id and the mine flag set to true.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity;
import com.belrivel.fix.conn.HigherTransferListJson;

public class TransferListActivity extends ListActivity<HigherTransferListJson.DataBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(1);
    }

    @Override
    protected void initData(int page) {
        new HigherTransferListJson(asyCallBack, Integer.toString(page)).execute(false);
    }


    @Override
    protected void setListDataToView(BaseViewHolder helper, HigherTransferListJson.DataBean item) {
        helper.setText(R.id.tv_time, "报修时间：" + item.getAdd_time());
        helper.setText(R.id.tv_num, "工单编号：" + item.getOrder_num());
        // The device name is two fields joined with no separator between them.
        helper.setText(R.id.tv_name, "设备名称：" + item.getGt_name() + item.getEqu_title());
        helper.setText(R.id.tv_type, "转给人员：" + item.getWx_username());
        helper.itemView.setOnClickListener(v ->
                startVerifyActivity(HomeFixOrderDetailActivity.class, new Intent()
                        .putExtra("id", item.getId())
                        .putExtra("mine", true)));
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_my_order;
    }

    @Override
    protected String getTopTitle() {
        return "转单记录";
    }
}
