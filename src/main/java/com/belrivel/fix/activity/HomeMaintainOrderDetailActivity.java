/*
 * Displays one maintenance order: initData fetches it by the intent's "id" extra, fills the views,
 * caches the device id and zg_num, and parses the status into st. setUpTab then reveals sections
 * and setUpButtons chooses the bottom action buttons from st, the "mine" extra and whether the
 * current user is in charge. Tab clicks swap the visible section and rebuild the buttons from the
 * cached state without refetching. Receiving, dispatching, maintaining and grading run through
 * dialogs, network requests or started activities. Successful actions and every onResume reload
 * the order, while an OK result for request 2048 closes the screen.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.HigherIntegralSetJson;
import com.belrivel.fix.conn.HigherMaintainGradeJson;
import com.belrivel.fix.conn.OrderDisposeReceivingJson;
import com.belrivel.fix.conn.RepairsOrderdetailsJson;
import com.belrivel.fix.view.PjDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;

public class HomeMaintainOrderDetailActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tab_receive)
    ImageView tabReceive;
    @BindView(R.id.tab_report)
    ImageView tabReport;
    @BindView(R.id.viewPager)
    LinearLayoutCompat viewPager;
    @BindView(R.id.tv_supplement)
    TextView tvSupplement;
    @BindView(R.id.tab_fix)
    ImageView tabFix;
    @BindView(R.id.bt_t_three)
    QMUIRoundButton btTThree;
    @BindView(R.id.bt_t_two)
    Button btTTwo;
    @BindView(R.id.bt_t_one)
    QMUIRoundButton btTOne;
    @BindView(R.id.bt_blue)
    QMUIRoundButton btBlue;
    @BindView(R.id.bt_yellow)
    QMUIRoundButton btYellow;
    @BindView(R.id.bt_single)
    QMUIRoundButton btSingle;
    @BindView(R.id.empty)
    QMUIEmptyView empty;
    @BindView(R.id.ll_top)
    LinearLayoutCompat llTop;
    @BindView(R.id.ll_middle)
    LinearLayoutCompat llMiddle;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat llBottom;
    @BindView(R.id.ll_receive)
    LinearLayoutCompat llReceive;
    @BindView(R.id.ll_report)
    LinearLayoutCompat llReport;
    @BindView(R.id.ll_fix)
    LinearLayoutCompat llFix;
    @BindView(R.id.ll_two_button)
    LinearLayoutCompat llTwoButton;
    @BindView(R.id.ll_three_button)
    LinearLayoutCompat llThreeButton;
    @BindView(R.id.ll_buttons)
    FrameLayout llButtons;
    @BindView(R.id.iv_receive_avatar)
    ImageView ivReceiveAvatar;
    @BindView(R.id.iv_fixer_avatar)
    QMUIRadiusImageView2 ivFixerAvatar;
    @BindView(R.id.iv_grade_avatar)
    QMUIRadiusImageView2 ivGradeAvatar;
    @BindView(R.id.ll_maintain_describe)
    QMUILinearLayout llMaintainDescribe;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_device_location)
    TextView tvDeviceLocation;
    @BindView(R.id.tv_maintain_type)
    TextView tvMaintainType;
    @BindView(R.id.tv_this_time)
    TextView tvThisTime;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_fix_describe)
    TextView tvFixDescribe;
    @BindView(R.id.tv_change_content)
    TextView tvChangeContent;
    @BindView(R.id.tv_run_content)
    TextView tvRunContent;
    @BindView(R.id.tv_grade_time)
    TextView tvGradeTime;
    @BindView(R.id.tv_grade_duration)
    TextView tvGradeDuration;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_receive_type)
    TextView tvReceiveType;
    /**
     * Numeric order status set by setUpTab and read by setUpButtons and the grade check. It stays
     * 0 until the first load succeeds, so a tab click before then falls into setUpButtons' default
     * branch and hides the button bar, unless isMine is set.
     */
    int st;
    /**
     * From the "mine" intent extra, defaulting to false. When true, setUpButtons ignores st and
     * shows at most a device-info button.
     */
    boolean isMine;
    @BindView(R.id.tv_fixer_name)
    TextView tvFixerName;

    @BindView(R.id.tv_time_duration)
    TextView tvTimeDuration;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.ll_grade)
    LinearLayoutCompat llGrade;


    String zd_num;
    /**
     * Compared against "0" in setUpButtons for statuses 2–4 to choose between the two-button and
     * three-button layouts; refreshed on every successful load.
     */
    String zg_num;
    /**
     * Passed as the "id" extra to DeviceActivity by the device-info button.
     */
    String device_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the bound views below are used, because the view fields
        // are filled from it.
        setContentView(R.layout.activity_home_maintain_order_detail);
        setUpTopBarWithTitle(topbar, "维护单详情", R.mipmap.gray_back);
        isMine = getIntent().getBooleanExtra("mine", false);
        tabReport.setSelected(true);
        // Initial state: only llReport and its section llTop are shown. llReceive and llFix stay
        // hidden until setUpTab reveals them according to the status.
        llFix.setVisibility(View.GONE);
        llReceive.setVisibility(View.GONE);
        llReport.setVisibility(View.VISIBLE);
        llTop.setVisibility(View.VISIBLE);
        llMiddle.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        initData();

    }


    /**
     * Loads the order named by the intent's "id" extra and redraws the whole screen from the
     * response. It is called from onCreate, onResume, after a successful receive or grade, and on
     * an OK result for request 1024.
     */
    final void initData() {
        RepairsOrderdetailsJson dataJson = new RepairsOrderdetailsJson(new AsyCallBack<RepairsOrderdetailsJson.RespBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                // Shows the loading state and hides the button bar, so no action from the previous
                // state can be tapped until setUpButtons decides again.
                empty.show(true);
                llButtons.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String toast, int what, RepairsOrderdetailsJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, what, respBean);
                RepairsOrderdetailsJson.RespBean.DataBean data = respBean.getData();
                tvOrderNum.setText(data.getOrder_num());
                tvDeviceName.setText(data.getEqu_title());
                tvDeviceNum.setText(data.getEqu_num());
                tvDeviceLocation.setText(data.getGt_id());
                // Only the value "2" gives the 巡检 label; any other type string shows 保养.
                tvMaintainType.setText(data.getType().equals("2") ? "巡检" : "保养");
                tvThisTime.setText(data.getAdd_time());
                tvLastTime.setText(data.getLast_time());
                tvReceiveName.setText(data.getWx_username());
                tvReceiveTime.setText(data.getWx_time());
                // The label depends on the status and on whether the zd_id and zg_id fields are
                // filled; getreceivetype holds the mapping.
                tvReceiveType.setText(getreceivetype(data.getStatus(), data.getZd_id(), data.getZg_id()));
                Glide.with(context).load(data.getWx_avatar()).placeholder(R.mipmap.fake_avatar).into(ivReceiveAvatar);
                tvFixDescribe.setText(data.getWx_content());
                tvChangeContent.setText(data.getWx_content1());
                tvRunContent.setText(data.getWx_content2());
                // The fixer row reuses the same wx_username and wx_avatar fields shown in the
                // receive row.
                tvFixerName.setText(data.getWx_username());
                tvTimeDuration.setText(data.getTime());
                tvFinishTime.setText(data.getEnd_time());
                Glide.with(context).load(data.getWx_avatar()).placeholder(R.mipmap.fake_avatar).into(ivFixerAvatar);
                tvGradeTime.setText(data.getPj_time());
                tvGradeDuration.setText(data.getPj_content());
                tvGradeName.setText(data.getPj_username());
                Glide.with(context).load(data.getPj_avatar()).placeholder(R.mipmap.fake_avatar).into(ivGradeAvatar);
                // Cached because setUpButtons also runs on tab clicks, which read these values
                // without a new request.
                zd_num = data.getZd_num();
                zg_num = data.getZg_num();
                device_id = data.getGid();
                // setUpTab must run first: it assigns st, which setUpButtons and the grade check
                // below both read.
                setUpTab(data.getStatus());
                setUpButtons();
                // The grade section appears only for status 7 and only to users in charge; every
                // other combination hides it.
                if (st == 7) {
                    if (MyApplication.myInfo.isInCharge()) {
                        llGrade.setVisibility(View.VISIBLE);
                    } else {
                        llGrade.setVisibility(View.GONE);
                    }
                } else {
                    llGrade.setVisibility(View.GONE);
                }
                // Hidden only after every field is filled. A failure leaves the message shown
                // instead, with the button bar still hidden from onStart.
                empty.hide();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                empty.show("提示", toast);

            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                super.onEnd(toast, what);
            }
        }, getIntent().getStringExtra("id"));
        dataJson.execute(false);
    }

    /**
     * Parses the status string, so a non-numeric value makes Integer.parseInt throw. It only ever
     * sets sections to VISIBLE. For example, "3" shows llReceive but leaves llFix hidden, while
     * "5" shows both.
     */
    private void setUpTab(String st) {

        this.st = Integer.parseInt(st);
        if (this.st > 1) {
            llReceive.setVisibility(View.VISIBLE);
        }
        if (this.st > 4) {
            llFix.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Status "2", "3" and "4" map directly to a label. Any other status falls back to the ids: a
     * non-empty zd_id gives 转单 whatever zg_id holds; an empty zd_id with a non-empty zg_id gives
     * 派单; both empty keep the initial 自主接单. For example, status "6" with zd_id empty and zg_id
     * "12" gives 派单.
     */
    private String getreceivetype(String st, String zd_id, String zg_id) {
        String type = "自主接单";
        switch (st) {
            case "2":
                type = "自主接单";
                break;
            case "3":
                type = "派单";
                break;
            case "4":
                type = "转单";
                break;
            default:
                if (TextUtils.isEmpty(zd_id)) {
                    if (!TextUtils.isEmpty(zg_id)) {
                        type = "派单";
                    }
                } else {
                    type = "转单";
                }
                break;
        }
        return type;
    }

    /**
     * Hides all three sections and deselects all three tabs, then shows one pair. tab_report maps
     * to llTop, tab_receive to llMiddle, and tab_fix to llBottom. The buttons are rebuilt from the
     * cached st and zg_num.
     */
    @OnClick({R.id.tab_receive, R.id.tab_report, R.id.tab_fix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_receive:
            case R.id.tab_report:
            case R.id.tab_fix:
                tabReport.setSelected(false);
                tabReceive.setSelected(false);
                tabFix.setSelected(false);
                llTop.setVisibility(View.GONE);
                llMiddle.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                if (view.getId() == R.id.tab_report) {
                    llTop.setVisibility(View.VISIBLE);
                    tabReport.setSelected(true);
                } else if (view.getId() == R.id.tab_receive) {
                    llMiddle.setVisibility(View.VISIBLE);
                    tabReceive.setSelected(true);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    tabFix.setSelected(true);
                }
                setUpButtons();

                break;
        }
    }


    /**
     * The bar holds three alternative layouts: btSingle, llTwoButton (btBlue and btYellow) and
     * llThreeButton (btTOne, btTTwo and btTThree). Each branch sets the visibility of the bar and
     * of the layouts it uses, then rebinds click listeners. Text set in one branch stays on the
     * button if a later branch leaves it unchanged.
     */
    private void setUpButtons() {

        // The title is built from the location and device name already shown on screen. It uses
        // request code 1024, so an OK result makes onActivityResult reload the order.
        View.OnClickListener onClickListener = view -> {
            startActivityForResult(new Intent(context, DeviceActivity.class).putExtra("id", device_id).putExtra("title", tvDeviceLocation.getText().toString() + " " + tvDeviceName.getText().toString()), 1024);
        };
        // With isMine set, the status does not matter. In-charge users get a single device-info
        // button and everyone else gets no bar.
        if (isMine) {
            llButtons.setVisibility(View.GONE);

            if (MyApplication.myInfo.isInCharge()) {
                llButtons.setVisibility(View.VISIBLE);
                llTwoButton.setVisibility(View.GONE);
                llThreeButton.setVisibility(View.GONE);
                btSingle.setVisibility(View.VISIBLE);
                btSingle.setText("查看设备信息");
                btSingle.setOnClickListener(onClickListener);
            }

            return;
        }
        switch (st) {
            // Status 1: in-charge users get three buttons (receive, ChoseActivity with isTurn
            // false, device info). Others get a single 立即接单 button.
            case 1:
                llButtons.setVisibility(View.VISIBLE);
                View.OnClickListener receiveOrderListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When showFakeTips() returns true, the click stops here and the
                        // confirmation dialog is never built.
                        if(HomeMaintainOrderDetailActivity.this.showFakeTips()){
                            return ;
                        }
                        new QMUIDialog.MessageDialogBuilder(context).setTitle("提示").setMessage("确认接取此维护单？").addAction("算了吧", (dialog, index) -> {
                            dialog.dismiss();
                        }).addAction("确定", (dialog, index) -> {
                            // On success the server message is toasted and the order reloaded,
                            // which rebuilds the buttons from the new status. On failure only a
                            // toast appears.
                            OrderDisposeReceivingJson dataJson = new OrderDisposeReceivingJson(new AsyCallBack<OrderDisposeReceivingJson.RespBean>() {
                                @Override
                                public void onSuccess(String toast, int what, OrderDisposeReceivingJson.RespBean respBean) throws Exception {
                                    super.onSuccess(toast, what, respBean);
                                    Toast.makeText(context, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    initData();
                                }

                                @Override
                                public void onFail(String toast, int what) throws Exception {
                                    super.onFail(toast, what);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }, getIntent().getStringExtra("id"));
                            dataJson.execute(true);

                            // Dismissed right after the request starts, without waiting for its
                            // result.
                            dialog.dismiss();
                        }).create().show();

                    }
                };
                if (MyApplication.myInfo.isInCharge()) {
                    btSingle.setVisibility(View.GONE);
                    llTwoButton.setVisibility(View.GONE);
                    llThreeButton.setVisibility(View.VISIBLE);
                    btTThree.setOnClickListener(receiveOrderListener);
                    btTTwo.setOnClickListener(view -> startActivityForResult(new Intent(context, ChoseActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("isTurn", false), 1024));
                    btTOne.setOnClickListener(onClickListener);
                } else {
                    btSingle.setVisibility(View.VISIBLE);
                    llTwoButton.setVisibility(View.GONE);
                    llThreeButton.setVisibility(View.GONE);
                    btSingle.setText("立即接单");
                    btSingle.setOnClickListener(receiveOrderListener);
                }


                break;
            case 2:
            case 3:
            case 4:
                // Started with request 2048: an OK result from MaintainActivity makes this screen
                // return RESULT_OK and finish.
                View.OnClickListener repairOrderListener = view -> {
                    startVerifyActivity(MaintainActivity.class, new Intent().putExtra("id", getIntent().getStringExtra("id")), 2048);


                };
                llButtons.setVisibility(View.VISIBLE);
                if (MyApplication.myInfo.isInCharge()) {
                    // Any zg_num other than "0" gives the three-button layout, including null,
                    // because TextUtils.equals is null-safe. For example, "2" shows maintain,
                    // ChoseActivity and device info, while "0" shows only device info and
                    // maintain.
                    if (!TextUtils.equals("0", zg_num)) {
                        btSingle.setVisibility(View.GONE);
                        llTwoButton.setVisibility(View.GONE);
                        llThreeButton.setVisibility(View.VISIBLE);
                        btTThree.setText("立即维护");
                        btTThree.setOnClickListener(repairOrderListener);
                        btTTwo.setOnClickListener(view -> startActivityForResult(new Intent(context, ChoseActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("isTurn", false), 1024));
                        btTOne.setOnClickListener(onClickListener);
                    } else {
                        llTwoButton.setVisibility(View.VISIBLE);
                        btSingle.setVisibility(View.GONE);
                        llThreeButton.setVisibility(View.GONE);
                        btBlue.setText("查看设备信息");
                        btYellow.setText("立即维护");
                        btYellow.setOnClickListener(repairOrderListener);
                        btBlue.setOnClickListener(onClickListener);
                    }


                } else {
                    llTwoButton.setVisibility(View.GONE);
                    llThreeButton.setVisibility(View.GONE);
                    btSingle.setVisibility(View.VISIBLE);
                    btSingle.setText("立即维护");
                    btSingle.setOnClickListener(repairOrderListener);

                }
                break;
            case 6:
                // The grading buttons appear only when the "ishigh" extra is true. Non-in-charge
                // users get one 评级 button, and in-charge users also get device info.
                if (getIntent().getBooleanExtra("ishigh",false)){
                    llButtons.setVisibility(View.VISIBLE);
                    if (!MyApplication.myInfo.isInCharge()) {
                        btSingle.setVisibility(View.VISIBLE);
                        llTwoButton.setVisibility(View.GONE);
                        llThreeButton.setVisibility(View.GONE);
                        btSingle.setText("评级");
                        btSingle.setOnClickListener(view -> showPjDialog());
                    } else {
                        llTwoButton.setVisibility(View.VISIBLE);
                        btSingle.setVisibility(View.GONE);
                        llThreeButton.setVisibility(View.GONE);
                        btBlue.setText("查看设备信息");
                        btYellow.setText("评级");
                        btYellow.setOnClickListener(view -> showPjDialog());
                        btBlue.setOnClickListener(onClickListener);
                    }
                    break;
                }
                // not opened for grading: handled like a finished order
            case 7:
                // Reached for status 7, and for status 6 without "ishigh". Only in-charge users
                // see the device-info button.
                if (MyApplication.myInfo.isInCharge()) {
                    llButtons.setVisibility(View.VISIBLE);
                    llTwoButton.setVisibility(View.GONE);
                    llThreeButton.setVisibility(View.GONE);
                    btSingle.setVisibility(View.VISIBLE);
                    btSingle.setText("查看设备信息");
                    btSingle.setOnClickListener(onClickListener);
                } else {
                    llButtons.setVisibility(View.GONE);
                }

                break;
            // Covers status 0 (nothing loaded yet), status 5 and anything above 7, all of which
            // hide the bar.
            default:
                llButtons.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fetches the grading options first and opens PjDialog only after they arrive. The dialog
     * receives the response data, and its affirm callback passes the entered content to pj. A
     * failure only toasts.
     */
    private void showPjDialog() {
        HigherIntegralSetJson json = new HigherIntegralSetJson(new AsyCallBack<HigherIntegralSetJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int what, HigherIntegralSetJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, what, respBean);
                PjDialog pjDialog = new PjDialog(context, new PjDialog.DialogListener() {
                    @Override
                    public void affirm(String content) {
                        pj(content);
                    }
                }, respBean.getData(),"维护");
                // The dialog can be dismissed by back or an outside touch without submitting
                // anything.
                pjDialog.setCancelable(true);
                pjDialog.setCanceledOnTouchOutside(true);
                pjDialog.show();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(HomeMaintainOrderDetailActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        });
        json.execute(true);
    }

    /**
     * Asks for a final confirmation, then submits the grade with the intent's order id and the
     * dialog content. On success it toasts and reloads the order.
     */
    private void pj(String content) {
        if(showFakeTips()){
            return ;
        }
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage("提交后内容不可修改哦")
                .setTitle("确认提交？")
                .addAction("再看看", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    // Dismissed before the request is built, so the request outcome is reported
                    // only by toast.
                    dialog.dismiss();
                    HigherMaintainGradeJson json = new HigherMaintainGradeJson(new AsyCallBack<HigherMaintainGradeJson.RespBean>() {
                        @Override
                        public void onSuccess(String toast, int what, HigherMaintainGradeJson.RespBean respBean) throws Exception {
                            super.onSuccess(toast, what, respBean);
                            Toast.makeText(HomeMaintainOrderDetailActivity.this, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                            initData();
                        }

                        @Override
                        public void onFail(String t, int what, Object bean) throws Exception {
                            super.onFail(t, what, bean);
                            Toast.makeText(HomeMaintainOrderDetailActivity.this, t, Toast.LENGTH_SHORT).show();
                        }
                    }, getIntent().getStringExtra("id"), content);
                    json.execute(true);
                }).create().show();
    }

    /**
     * Reloads each time the screen returns to the foreground, including right after onCreate and
     * after any activity started here returns, whatever its result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1024) {
            initData();
        } else if (resultCode == RESULT_OK && requestCode == 2048) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
