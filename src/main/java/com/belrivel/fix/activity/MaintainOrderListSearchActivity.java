/*
 * Runs a keyword search over maintenance orders on top of the generic list screen, which calls
 * back for layouts, title, page loading and row binding. The top-bar search button and onResume
 * both load page 1, and both only do so when the keyword field has text. Each row can be assigned
 * through ChoseActivity, whose result reloads page 1. A row can also be accepted after a
 * confirmation dialog that posts the order id and reloads page 1 on success. Tapping a row opens
 * the order detail screen.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.OrderDisposeMaintainOrderJson;
import com.belrivel.fix.conn.OrderDisposeReceivingJson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zcx.helper.http.AsyCallBack;

public class MaintainOrderListSearchActivity extends ListActivity<OrderDisposeMaintainOrderJson.DataBean> {
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = topbar.addRightTextButton("搜索", R.id.rightid);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // A blank keyword only shows a toast, so no request is ever sent with an empty search
        // term.
        textView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                initData(1);
            } else {
                Toast.makeText(context, "请输入关键字", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_maintain_order_list_search;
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
        // The keyword is read from the field on every call, so loading later pages uses whatever
        // text is in the field at that moment, not the text that started the search.
        new OrderDisposeMaintainOrderJson(asyCallBack, Integer.toString(page), etSearch.getText().toString()).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder holder, OrderDisposeMaintainOrderJson.DataBean item) {
        holder.setText(R.id.tv_num, "工单编号：" + item.getOrder_num());
        holder.setText(R.id.tv_time, "计划时间：" + item.getAdd_time());
        holder.setText(R.id.tv_name, "维护设备：" + item.getEqu_address() + item.getEqu_title());
        holder.setText(R.id.tv_type, "类　　别：" + item.getType());
        holder.setText(R.id.bt_blue, "分配");
        holder.setText(R.id.bt_orange, "立即接单");

        // BaseViewHolder.setGone shows the view when the flag is true and hides it otherwise, so
        // only users whose info reports isInCharge see the assign button.
        holder.setGone(R.id.bt_blue, MyApplication.myInfo.isInCharge());
        // Request code 1024 is not checked on return; onActivityResult reloads the list for any
        // result.
        holder.getView(R.id.bt_blue).setOnClickListener(v -> startActivityForResult(new Intent(context, ChoseActivity.class).putExtra("id", item.getId()).putExtra("isTurn", false), 1024));
        holder.getView(R.id.bt_orange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When showFakeTips reports true, the click ends here and no confirmation dialog
                // or request is made.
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
                                    Toast.makeText(context, respBean.getMessage(),Toast.LENGTH_SHORT).show();
                                    // Reloading from page 1 drops any later pages already shown,
                                    // so the accepted order's new state appears at the top of a
                                    // fresh list.
                                    initData(1);
                                }

                                @Override
                                public void onFail(String s, int i) throws Exception {
                                    super.onFail(s, i);
                                    Toast.makeText(context, s,Toast.LENGTH_SHORT).show();
                                }
                            }, item.getId()).execute(true);
                            // The dialog closes as soon as the request starts, without waiting for
                            // the reply; the outcome is only shown by the toast from onSuccess or
                            // onFail.
                            dialog.dismiss();
                        }).create().show();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerifyActivity(HomeMaintainOrderDetailActivity.class, new Intent().putExtra("id", item.getId()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 for every returning activity, whatever the request or result code,
        // including a cancelled assignment.
        initData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen refreshes only after a search term exists, so a freshly opened,
        // empty search screen sends no request.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            initData(1);
        }
    }

}
