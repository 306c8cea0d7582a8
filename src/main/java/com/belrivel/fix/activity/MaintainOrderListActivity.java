/*
 * Lists maintenance orders a page at a time on top of ListActivity, which supplies the topbar, the
 * row binding and asyCallBack. initData asks OrderDisposeMaintainOrderJson for one page. Each row
 * offers assignment through ChoseActivity (request 1024), taking the order after a confirm dialog,
 * and a tap into the detail. Taking an order reloads page 1 once the server accepts.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.OrderDisposeMaintainOrderJson;
import com.belrivel.fix.conn.OrderDisposeReceivingJson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zcx.helper.http.AsyCallBack;

/**
 * Maintenance-order pool: all open maintenance orders, without a keyword. The search icon opens
 * MaintainOrderListSearchActivity.
 */
public class MaintainOrderListActivity extends ListActivity<OrderDisposeMaintainOrderJson.DataBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // R.id.rightid is the id given to the added search button.
        View right = topbar.addRightImageButton(R.mipmap.title_search, R.id.rightid);
        right.setOnClickListener(v -> startVerifyActivity(MaintainOrderListSearchActivity.class));
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_repair_order_list;
    }

    @Override
    protected String getTopTitle() {
        return "维护单列表";
    }

    @Override
    protected void initData(int page) {
        // The page goes as its decimal string. Results arrive in ListActivity's asyCallBack, not
        // in a callback of this class.
        new OrderDisposeMaintainOrderJson(asyCallBack, Integer.toString(page), "").execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder holder, OrderDisposeMaintainOrderJson.DataBean item) {
        holder.setText(R.id.tv_num, "工单编号：" + item.getOrder_num());
        holder.setText(R.id.tv_time, "计划时间：" + item.getAdd_time());
        // Address and title are joined with no separator between them.
        holder.setText(R.id.tv_name, "维护设备：" + item.getEqu_address() + item.getEqu_title());
        holder.setText(R.id.tv_type, "类　　别：" + item.getType());
        holder.setText(R.id.bt_blue, "分配");
        holder.setText(R.id.bt_orange, "立即接单");

        // The assign button is shown only to users in charge.
        holder.setGone(R.id.bt_blue, MyApplication.myInfo.isInCharge());
        // Opens ChoseActivity for this order with isTurn false; when it closes, onResume reloads
        // page 1.
        holder.getView(R.id.bt_blue).setOnClickListener(v -> startActivityForResult(new Intent(context, ChoseActivity.class).putExtra("id", item.getId()).putExtra("isTurn", false), 1024));
        holder.getView(R.id.bt_orange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When showFakeTips() returns true, the confirm dialog is not shown.
                if (showFakeTips()) {
                    return;
                }
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("提示")
                        .setMessage("确认接取此维护单？")
                        .addAction("算了吧", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            new OrderDisposeReceivingJson(new AsyCallBack<OrderDisposeReceivingJson.RespBean>() {
                                @Override
                                public void onSuccess(String s, int i, OrderDisposeReceivingJson.RespBean respBean) throws Exception {
                                    super.onSuccess(s, i, respBean);
                                    Toast.makeText(context, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    // Only page 1 is reloaded, so after taking an order the list
                                    // returns to its first page.
                                    initData(1);
                                }

                                @Override
                                public void onFail(String s, int i) throws Exception {
                                    super.onFail(s, i);
                                    Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                                }
                            }, item.getId()).execute(true);
                            // The dialog closes at once while the request is still running; the
                            // toast comes afterwards.
                            dialog.dismiss();
                        }).create().show();
            }
        });
        // Tapping the row itself opens the maintenance detail with the order id as "id".
        holder.itemView.setOnClickListener(v -> startVerifyActivity(HomeMaintainOrderDetailActivity.class, new Intent().putExtra("id", item.getId())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list is fresh after the detail, search or
        // assignment screens.
        initData(1);
    }
}
