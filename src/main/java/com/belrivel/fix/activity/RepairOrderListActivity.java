/*
 * Shows a paged list of repair orders, optionally filtered by fault category. Each row can open
 * the order detail, open an assignment screen, or accept the order after a confirmation dialog.
 * ListActivity calls initData(p) with a page number, and the response goes to its shared
 * asyCallBack; every refresh made here asks for page 1. Fault categories are fetched on the first
 * tap on the category bar, and the index stored in tposition picks the category id sent with each
 * list request. The list is reloaded in onResume, so coming back from any screen launched here
 * refreshes it.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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

public class RepairOrderListActivity extends ListActivity<OrderDisposeRepairsOrderJson.DataBean> {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    QMUILinearLayout llType;

    /**
     * Fault categories shown in the picker. The list stays empty until getTypes succeeds; after
     * that, index 0 is an all-categories entry that this class builds itself with an empty id.
     */
    List<HigherRepairsFaultTypeJson.RespBean.DataBean> types = new ArrayList<>();

    /**
     * Index into types. The value -1 means no categories are loaded yet, and both -1 and 0 make
     * initData send an empty category id.
     */
    int tposition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The search icon opens RepairOrderListSearchActivity through startVerifyActivity.
        View right = topbar.addRightImageButton(R.mipmap.title_search, R.id.rightid);
        tvType.setText("所有故障类别");
        right.setOnClickListener(v -> startVerifyActivity(RepairOrderListSearchActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repair_order_list;
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_repair_order_list;
    }

    @Override
    protected String getTopTitle() {
        return "报修单列表";
    }

    @Override
    protected void initData(int p) {
        // p is the page number, sent as a string, and the keyword argument is always empty on this
        // screen. For example, with tposition 2 the request carries types.get(2).getId(); with
        // tposition -1 it carries an empty id.
        new OrderDisposeRepairsOrderJson(asyCallBack, tposition < 0 ? "" : types.get(tposition).getId(), Integer.toString(p), "").execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, OrderDisposeRepairsOrderJson.DataBean item) {
        helper.setText(R.id.tv_time, "报修时间：" + item.getAdd_time());
        helper.setText(R.id.tv_num, "工单编号：" + item.getOrder_num());
        helper.setText(R.id.tv_name, "设备名称：" + item.getAddress_name() + item.getEqu_title());
        helper.setText(R.id.tv_type, "故障类别：" + item.getFault_type());

        helper.setText(R.id.bt_blue, "分配");
        helper.setText(R.id.bt_orange, "立即接单");

        // In BaseViewHolder, setGone takes a visible flag, so the assign button shows only for
        // users whose isInCharge() is true and is removed from the layout for everyone else.
        helper.setGone(R.id.bt_blue, MyApplication.myInfo.isInCharge());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVerifyActivity(HomeFixOrderDetailActivity.class, new Intent().putExtra("id", item.getId()));
            }
        });
        // Opens ChoseActivity for this order with isTurn false and request code 1024. No result
        // handler is defined in this class, so the list refresh on return comes from onResume.
        helper.getView(R.id.bt_blue).setOnClickListener(v -> startActivityForResult(new Intent(context, ChoseActivity.class).putExtra("id", item.getId()).putExtra("isTurn", false), 1024));

        helper.getView(R.id.bt_orange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If showFakeTips() returns true, the accept flow stops before any dialog appears.
                if (showFakeTips())
                    return;
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("提示")
                        .setMessage("确认接取此维修单？")
                        .addAction("算了吧", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            // Accepts the order by id. On success it shows the server's message
                            // and reloads page 1 so the order's new state is read again; on
                            // failure it shows the failure text.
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
                            // The dialog closes as soon as the request starts, without waiting for
                            // the result.
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            }
        });

    }

    /**
     * Categories are fetched only while types is empty; later taps reuse the cached list. If a
     * fetch fails, types stays empty and the next tap tries again.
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
     * toast, and it is also passed to execute. The server list replaces types and the all entry
     * goes in at index 0. tposition is reset to 0, so after a load the filter still sends the same
     * empty id as before.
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
        // The picker has a single level, so only options1 is used. Picking row 2, for example,
        // stores tposition 2, puts that category's title on the bar and reloads page 1 filtered by
        // its id.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(RepairOrderListActivity.this, (options1, options2, options3, v) -> {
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

        // Preselects the current category. A tposition of -1 (never loaded) or 0 (the all entry)
        // both select the first row.
        OptionsPickerView<HigherRepairsFaultTypeJson.RespBean.DataBean> pickerView = optionsPickerBuilder
                .setSelectOptions(tposition > 0 ? tposition : 0, 0, 0)
                .build();
        // types is the only level; passing null for the second and third levels makes a one-column
        // picker.
        pickerView.setPicker(types, null, null);
        pickerView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again each time the screen returns to the
        // foreground, reloading page 1 with the current filter.
        initData(1);
    }
}
