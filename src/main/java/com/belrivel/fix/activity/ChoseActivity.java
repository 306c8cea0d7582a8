/*
 * Shows a paged, searchable list of people from OrderDisposePersonnelJson on top of ListActivity,
 * with the shared asyCallBack receiving each page. Tapping a person opens a confirmation dialog,
 * and once the user confirms, the order whose id arrives in the "id" extra is transferred or
 * allocated to that person. The boolean "isTurn" extra picks which of the two requests is sent. On
 * success either request sets RESULT_OK and finishes, so the caller learns the order was handed
 * on; on failure the screen stays open and shows the server's message.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity;
import com.belrivel.fix.conn.OrderDisposeAllocationJson;
import com.belrivel.fix.conn.OrderDisposePersonnelJson;
import com.belrivel.fix.conn.OrderDisposeTransferJson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zcx.helper.http.AsyCallBack;

public class ChoseActivity extends ListActivity<OrderDisposePersonnelJson.DataBean> {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the first page as soon as the screen is created; etSearch must already be bound
        // here because initData reads its text.
        initData(1);
    }

    @Override
    protected int getListItemViewId() {
        // Row layout that setListDataToView fills: avatar, tv_name and tv_type.
        return R.layout.item_person;
    }

    @Override
    protected void initData(int pagerNum) {
        // The keyword is sent as typed, possibly empty, and the page number as a decimal string,
        // so page 2 becomes "2"; results go to asyCallBack from ListActivity.
        new OrderDisposePersonnelJson(asyCallBack,etSearch.getText().toString(),Integer.toString(pagerNum)).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder viewHolder, OrderDisposePersonnelJson.DataBean item) {
        // The placeholder avatar shows until Glide has loaded item.getAvatar().
        Glide.with(context).load(item.getAvatar()).placeholder(R.mipmap.fake_avatar).into(((QMUIRadiusImageView2) viewHolder.getView(R.id.avatar)));
        viewHolder.setText(R.id.tv_name,item.getUsername());
        viewHolder.setText(R.id.tv_type,item.getGroup());
        // A new listener is attached every time a row is bound, so a recycled row acts on the item
        // it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showFakeTips()){
                    return;
                }
                // An isTurn value of true sends the transfer request; false or absent sends
                // allocation. Both dialogs have a cancel action that only dismisses.
                if (getIntent().getBooleanExtra("isTurn",false)){
                    new QMUIDialog.MessageDialogBuilder(context)
                            .setTitle("确认转移此报修单？")
                            .setMessage("每个报修单只有1次转单机会")
                            .addAction("算了吧", (dialog, index) -> dialog.dismiss())
                            .addAction("确认", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    new OrderDisposeTransferJson(new AsyCallBack<OrderDisposeTransferJson.RespBean>() {
                                        @Override
                                        public void onSuccess(String toast, int what, OrderDisposeTransferJson.RespBean respBean) throws Exception {
                                            super.onSuccess(toast, what, respBean);
                                            Toast.makeText(context, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onFail(String toast, int what) throws Exception {
                                            super.onFail(toast, what);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    },getIntent().getStringExtra("id"),item.getId()).execute(true);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }else {
                    new QMUIDialog.MessageDialogBuilder(context)
                            .setTitle("确认分配此报修单？")
                            .setMessage("每个报修单只有1次分配机会")
                            .addAction("算了吧", (dialog, index) -> dialog.dismiss())
                            .addAction("确认", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    new OrderDisposeAllocationJson(new AsyCallBack<OrderDisposeAllocationJson.RespBean>() {
                                        @Override
                                        public void onSuccess(String toast, int what, OrderDisposeAllocationJson.RespBean respBean) throws Exception {
                                            super.onSuccess(toast, what, respBean);
                                            Toast.makeText(context, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onFail(String toast, int what) throws Exception {
                                            super.onFail(toast, what);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    },getIntent().getStringExtra("id"),item.getId()).execute(true);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }

            }
        });
    }

    @Override
    protected String getTopTitle() {
        return "选择人员";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chose;
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked() {
        // An empty keyword only shows a toast and does not reload, so clearing the box and tapping
        // search leaves the previous results in place; a non-empty keyword restarts from page 1.
        if (!TextUtils.isEmpty(etSearch.getText().toString())){
            initData(1);
        }else {
            Toast.makeText(context,"请输入搜索关键字",Toast.LENGTH_SHORT).show();
        }
    }
}
