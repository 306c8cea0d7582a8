/*
 * Lists a paged set of orders from MycenterMyOrderJson, using the generic list screen for paging
 * and row binding, and adds a top-bar button that opens the transfer records. Each row is shown as
 * a repair order when its type is "1" and as a maintenance order otherwise. Each kind has its own
 * labels and detail screen.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity;
import com.belrivel.fix.conn.MycenterMyOrderJson;

public class MyOrderListActivity extends ListActivity<MycenterMyOrderJson.DataBean> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page loads once here. There is no onResume reload, so changes made on a detail
        // screen only appear through the list screen's own refresh.
        initData(1);
        Button button = topbar.addRightTextButton("转单记录", R.id.rightid);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setTextColor(Color.parseColor("#E25A30"));
        button.setOnClickListener(v -> {
            startVerifyActivity(TransferListActivity.class);
        });

    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_my_order;
    }

    @Override
    protected String getTopTitle() {
        return "我的工单";
    }

    @Override
    protected void initData(int page) {
        // The fixed "2" goes before the page number, the reverse of the argument order used by the
        // maintenance-order search request.
        new MycenterMyOrderJson(asyCallBack, "2", Integer.toString(page)).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder holder, MycenterMyOrderJson.DataBean item) {
        holder.setText(R.id.tv_num, "工单编号：" + item.getOrder_num());
        // Type "1" selects the repair layout and any other value the maintenance layout. A null
        // type throws here, because equals is called on it.
        if (!item.getType().equals("1")) {
            holder.setText(R.id.tv_time, "计划时间：" + item.getAdd_time());
            holder.setText(R.id.tv_name, "维护设备：" + item.getEqu_address() + item.getEqu_title());
            holder.setText(R.id.tv_type, "类　　别：" + item.getType_name());
            // Both branches pass "mine" as true, so the detail screen can tell it was opened from
            // this list.
            holder.itemView.setOnClickListener(v -> startVerifyActivity(HomeMaintainOrderDetailActivity.class, new Intent().putExtra("id", item.getId()).putExtra("mine", true)));
        } else {
            holder.setText(R.id.tv_time, "报修时间：" + item.getAdd_time());
            holder.setText(R.id.tv_name, "设备名称：" + item.getEqu_address() + item.getEqu_title());
            holder.setText(R.id.tv_type, "故障类别：" + item.getFault_name());
            holder.itemView.setOnClickListener(v -> startVerifyActivity(HomeFixOrderDetailActivity.class, new Intent().putExtra("id", item.getId()).putExtra("mine", true)));
        }
    }

}
