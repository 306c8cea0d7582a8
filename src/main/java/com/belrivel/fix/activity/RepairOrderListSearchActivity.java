/*
 * Searches repair orders by keyword. It has the same fault-category filter, row actions and paging
 * as RepairOrderListActivity, but every list request also carries the text from etSearch. The
 * search button in the top bar loads page 1 only when the keyword is not empty, and onResume
 * checks the same condition, so nothing is fetched when the screen opens. The category picker and
 * a successful order accept, however, call initData(1) with whatever the box holds, including
 * nothing. Categories are fetched on the first tap on the category bar and cached in types, and
 * tposition holds the chosen index.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.HigherRepairsFaultTypeJson;
import com.belrivel.fix.conn.OrderDisposeReceivingJson;
import com.belrivel.fix.conn.OrderDisposeRepairsOrderJson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class RepairOrderListSearchActivity extends ListActivity<OrderDisposeRepairsOrderJson.DataBean> {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    QMUILinearLayout llType;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Cached fault categories. The list stays empty until getTypes succeeds; after that, index 0
     * is the all-categories entry built locally with an empty id.
     */
    List<HigherRepairsFaultTypeJson.RespBean.DataBean> types = new ArrayList<>();

    /**
     * Index into types. Both -1 (nothing loaded) and 0 (the all entry) make initData send an empty
     * category id.
     */
    int tposition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds a text button on the right of the top bar that runs the search; its colour and size
        // are set directly on the TextView it returns.
        TextView right = topbar.addRightTextButton("搜索", R.id.rightid);
        right.setTextColor(Color.parseColor("#666666"));
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvType.setText("所有故障类别");
        right.setOnClickListener(v -> {
            // An empty box shows a prompt and sends no request. Text made only of spaces still
            // counts as a keyword, because TextUtils.isEmpty checks only the length.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                Toast.makeText(context, "请输入关键字", Toast.LENGTH_SHORT).show();
            } else {
                initData(1);
            }

        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repair_order_list_search;
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_repair_order_list;
    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    @Override
    protected void initData(int p) {
        // The keyword is read from etSearch each time this is called, so loading a later page uses
        // whatever the box holds at that moment. The category id is empty until categories load,
        // or while the all entry is chosen.
        new OrderDisposeRepairsOrderJson(asyCallBack, tposition < 0 ? "" : types.get(tposition).getId(), Integer.toString(p), etSearch.getText().toString()).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, OrderDisposeRepairsOrderJson.DataBean item) {
        helper.setText(R.id.tv_time, "报修时间：" + item.getAdd_time());
        helper.setText(R.id.tv_num, "工单编号：" + item.getOrder_num());
        helper.setText(R.id.tv_name, "设备名称：" + item.getAddress_name() + item.getEqu_title());
        helper.setText(R.id.tv_type, "故障类别：" + item.getFault_type());

        helper.setText(R.id.bt_blue, "分配");
        helper.setText(R.id.bt_orange, "立即接单");

        // In BaseViewHolder, setGone takes a visible flag, so the assign button shows only when
        // isInCharge() is true.
        helper.setGone(R.id.bt_blue, MyApplication.myInfo.isInCharge());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVerifyActivity(HomeFixOrderDetailActivity.class, new Intent().putExtra("id", item.getId()));
            }
        });

        // Opens ChoseActivity with isTurn false and request code 1024. No result handler is
        // defined in this class; if a keyword is present, onResume refreshes the results on
        // return.
        helper.getView(R.id.bt_blue).setOnClickListener(v -> startActivityForResult(new Intent(context, ChoseActivity.class).putExtra("id", item.getId()).putExtra("isTurn", false), 1024));

        helper.getView(R.id.bt_orange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If showFakeTips() returns true, the accept flow ends before the confirmation
                // dialog.
                if (showFakeTips())
                    return;
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("提示")
                        .setMessage("确认接取此维修单？")
                        .addAction("算了吧", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            // On success it shows the server's message and reloads page 1 with the
                            // current keyword and category; on failure it shows the failure text.
                            new OrderDisposeReceivingJson(new AsyCallBack<OrderDisposeReceivingJson.RespBean>() {
                                @Override
                                public void onSuccess(String t, int m, OrderDisposeReceivingJson.RespBean d) throws Exception {
                                    super.onSuccess(t, m, d);
                                    Toast.makeText(context, d.getMessage(), Toast.LENGTH_SHORT).show();
                                    initData(1);
                                }

                                @Override
                                public void onFail(String t, int m) throws Exception {
                                    super.onFail(t, m);
                                    Toast.makeText(context, t, Toast.LENGTH_SHORT).show();
                                }
                            }, item.getId()).execute(true);
                            // The dialog closes as soon as the request starts, not when it
                            // finishes.
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            }
        });

    }

    /**
     * Fetches categories only while types is empty, so a failed fetch is retried on the next tap.
     */
    @OnClick(R.id.ll_type)
    public void onViewClicked() {
        if (types.isEmpty()) {
            getTypes(true);
        } else {
            showTypeDialog();
        }
    }

    /**
     * isshow decides whether a successful load opens the picker and whether a failure shows a
     * toast. A successful load replaces types, inserts the all entry at index 0 and sets tposition
     * to 0.
     */
    private void getTypes(boolean isshow) {
        new HigherRepairsFaultTypeJson(new AsyCallBack<HigherRepairsFaultTypeJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, HigherRepairsFaultTypeJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                types = respBean.getData();
                HigherRepairsFaultTypeJson.RespBean.DataBean n = new HigherRepairsFaultTypeJson.RespBean.DataBean();
                n.setId("");
                n.setTitle("所有故障类别");
                types.add(0, n);
                tposition = 0;

                if (isshow) {
                    showTypeDialog();
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                if (isshow) {
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                }
            }
        }, MyApplication.myInfo.getUid()).execute(isshow);
    }

    private void showTypeDialog() {
        // Picking a row stores its index, shows its title on the bar and reloads page 1 straight
        // away, even when the keyword box is empty.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tposition = options1;
            tvType.setText(types.get(options1).getTitle());
            initData(1);
        })

                .isDialog(true) //设置是否显示为对话框样式
                .setLayoutRes(R.layout.dialog_select, null)
                .setLineSpacingMultiplier(2.5f)
                .setTitleBgColor(0xFFFFFFFF)
                .setDividerColor(Color.parseColor("#FFCCCCCC"))
                .setSubCalSize(14)
                .setTextXOffset(0, 0, 0)
                .isCenterLabel(true)
                .setSubmitText("确认")
                .setSubmitColor(Color.parseColor("#666666"))
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setContentTextSize(14)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(Color.parseColor("#FF464646"))
                .setTextColorOut(Color.parseColor("#FF999999"));

        // Preselects the current category; -1 and 0 both select the first row.
        OptionsPickerView<HigherRepairsFaultTypeJson.RespBean.DataBean> pickerView = optionsPickerBuilder
                .setSelectOptions(tposition > 0 ? tposition : 0, 0, 0)
                .build();
        // Passing null for the second and third levels makes a one-column picker over types.
        pickerView.setPicker(types, null, null);
        pickerView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when a keyword is present. The screen therefore starts with no request, and
        // coming back from the detail or assignment screen refreshes the current results.
        if(!TextUtils.isEmpty(etSearch.getText().toString())){
            initData(1);
        }

    }


}
