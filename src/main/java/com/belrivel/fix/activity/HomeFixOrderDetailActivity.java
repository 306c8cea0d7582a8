/*
 * Shows one repair order, loaded by the "id" intent extra, across three tabs (report, receive,
 * fix) and a bottom button bar whose actions depend on the order status and on whether the
 * signed-in user is in charge. initData sends the detail request. Its success callback fills every
 * view and stores status, zd_num, zg_num and the media URLs in fields, then calls setUpTab and
 * setUpButtons, which read those fields, so both must run after the fields are set. Buttons open
 * other screens or send accept and grade requests, and a successful request, a RESULT_OK return
 * from ChoseActivity or any onResume reloads the whole order through initData. A "mine" extra
 * hides the media sections and the whole button bar.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.HigherIntegralSetJson;
import com.belrivel.fix.conn.HigherMaintainGradeJson;
import com.belrivel.fix.conn.OrderDisposeReceivingJson;
import com.belrivel.fix.conn.RepairsOrderdetailsJson;
import com.belrivel.fix.util.VoicePlayer;
import com.belrivel.fix.view.PjDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Relies on BaseActivity for context, setUpTopBarWithTitle, startVerifyActivity and showFakeTips.
 */
public class HomeFixOrderDetailActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tab_report)
    ImageView tabReport;
    @BindView(R.id.tab_receive)
    ImageView tabReceive;
    @BindView(R.id.tab_fix)
    ImageView tabFix;
    @BindView(R.id.ll_top)
    LinearLayoutCompat llTop;
    @BindView(R.id.ll_middle)
    LinearLayoutCompat llMiddle;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat llBottom;
    @BindView(R.id.ll_buttons)
    FrameLayout llButtons;
    @BindView(R.id.empty)
    QMUIEmptyView empty;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_device_location)
    TextView tvDeviceLocation;
    @BindView(R.id.tv_reporter_name)
    TextView tvReporterName;
    @BindView(R.id.iv_reporter_avatar)
    ImageView ivReporterAvatar;
    @BindView(R.id.tv_trouble_type)
    TextView tvTroubleType;
    @BindView(R.id.tv_is_safe_type)
    TextView tvIsSafeType;
    @BindView(R.id.tv_trouble_describe)
    TextView tvTroubleDescribe;
    @BindView(R.id.iv_reporter_call)
    ImageView ivReporterCall;
    @BindView(R.id.ll_trouble_describe)
    QMUILinearLayout llTroubleDescribe;
    @BindView(R.id.ll_radio)
    QMUILinearLayout llRadio;
    @BindView(R.id.iv_radio_play)
    ImageView ivRadioPlay;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_video)
    QMUILinearLayout llVideo;
    @BindView(R.id.ll_pic)
    QMUILinearLayout llPic;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.iv_receive_avatar)
    ImageView ivReceiveAvatar;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_receive_type)
    TextView tvReceiveType;
    @BindView(R.id.ll_zd)
    QMUILinearLayout llZd;
    @BindView(R.id.tv_zd_name)
    TextView tvZdName;
    @BindView(R.id.iv_zd_avatar)
    QMUIRadiusImageView2 ivZdAvatar;
    @BindView(R.id.tv_fix_describe)
    TextView tvFixDescribe;
    @BindView(R.id.tv_supplement_content)
    TextView tvSupplementContent;
    @BindView(R.id.ll_fix_describe)
    QMUILinearLayout llFixDescribe;
    @BindView(R.id.tv_fixer_name)
    TextView tvFixerName;
    @BindView(R.id.tv_time_duration)
    TextView tvTimeDuration;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.iv_fixer_avatar)
    ImageView ivFixerAvatar;
    @BindView(R.id.ll_fix)
    LinearLayoutCompat llFix;
    @BindView(R.id.iv_grade_avatar)
    ImageView ivGradeAvatar;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.tv_grade_time)
    TextView tvGradeTime;
    @BindView(R.id.tv_grade_duration)
    TextView tvGradeDuration;
    @BindView(R.id.ll_grade)
    LinearLayoutCompat llGrade;
    @BindView(R.id.tv_supplement)
    TextView tvSupplement;
    @BindView(R.id.ll_report)
    LinearLayoutCompat llReport;
    @BindView(R.id.ll_receive)
    LinearLayoutCompat llReceive;
    @BindView(R.id.viewPager)
    LinearLayoutCompat viewPager;
    /**
     * Read from the "mine" extra; when true, voice, video and pictures stay hidden and
     * setUpButtons hides the whole button bar.
     */
    boolean isMine;
    @BindView(R.id.bt_blue)
    QMUIRoundButton btBlue;
    @BindView(R.id.bt_yellow)
    QMUIRoundButton btYellow;
    @BindView(R.id.ll_two_button)
    LinearLayoutCompat llTwoButton;
    @BindView(R.id.bt_single)
    QMUIRoundButton btSingle;


    /**
     * ButterKnife.bind must come before any view is touched, or every bound field is still null.
     * The screen starts on the report tab with only llTop shown, and the receive and fix sections
     * stay hidden until setUpTab reveals them from the status.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fix_order_detail);
        ButterKnife.bind(this);
        setUpTopBarWithTitle(topbar, "报修单详情", R.mipmap.gray_back);
        // Set before initData because the response callback and the media click handlers read
        // isMine.
        isMine = getIntent().getBooleanExtra("mine", false);
        tabReport.setSelected(true);
        llFix.setVisibility(View.GONE);
        llReceive.setVisibility(View.GONE);
        llReport.setVisibility(View.VISIBLE);
        llTop.setVisibility(View.VISIBLE);
        llMiddle.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        initData();
    }

    /**
     * Copied from the response in initData and read by setUpButtons to decide between the assign
     * and transfer labels; a value of "0" counts as none left.
     */
    String zd_num;
    String zg_num;

    /**
     * Every reload goes through here: fetch the order by the "id" extra and redraw the whole
     * screen from the result.
     */
    final void initData() {
        new RepairsOrderdetailsJson(new AsyCallBack<RepairsOrderdetailsJson.RespBean>() {
            @Override
            public void onStart(int t) throws Exception {
                super.onStart(t);
                // While loading, the empty view shows its loading state and the buttons are
                // hidden, so no action can be fired against data that is about to change.
                empty.show(true);
                llButtons.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String toast, int what, RepairsOrderdetailsJson.RespBean bean) throws Exception {
                super.onSuccess(toast, what, bean);
                RepairsOrderdetailsJson.RespBean.DataBean item = bean.getData();
                tvTime.setText(item.getAdd_time());
                tvOrderNum.setText(item.getOrder_num());
                tvDeviceName.setText(item.getEqu_title());
                tvDeviceNum.setText(item.getEqu_num());
                tvDeviceLocation.setText(item.getGt_id());
                tvDeviceLocation.setText(item.getGt_id());
                tvReporterName.setText(item.getBx_username());
                Glide.with(context).load(item.getBx_avatar()).placeholder(R.mipmap.fake_avatar).into(ivReporterAvatar);
                tvTroubleType.setText(item.getFault_type());
                // A sq value of "2" shows 是, with (待评分) added when safety_id is empty. Any other
                // value, including null, shows 否.
                tvIsSafeType.setText(TextUtils.equals("2", item.
                        getSq()) ? "是" + (TextUtils.isEmpty(item.getSafety_id()) ? "(待评分)" : "") : "否");
                tvTroubleDescribe.setText(item.getContent());
                // Captured as a final local for the anonymous listener; when the number is empty,
                // tapping the call icon does nothing.
                final String tel = item.getBx_tel();
                ivReporterCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(tel)) {
                            new QMUIDialog.MessageDialogBuilder(context)
                                    .setTitle("提示")
                                    .setMessage("确定拨打电话?")
                                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                        }
                                    }).addAction("确认", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // The call is placed only after the confirm action, never on
                                    // the first tap.
                                    UtilApp.call(tel);
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }

                    }
                });
                // The description box is hidden entirely when the order has no text.
                if (!TextUtils.isEmpty(item.getContent())) {//故障描述
                    llTroubleDescribe.setVisibility(View.VISIBLE);
                } else {
                    llTroubleDescribe.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getVoice()) && !isMine) {//语音
                    voiceUrl = item.getVoice();
                    // The length in seconds is turned into milliseconds and formatted as
                    // minutes:seconds, so a length of 65 becomes 65000 and shows as 01:05.
                    tvRadio.setText(new SimpleDateFormat("mm:ss", Locale.CHINA)
                            .format(Double.parseDouble(item.getLength()) * 1000));
                    ivRadioPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isMine) {
                                return;
                            }
                            if (!TextUtils.isEmpty(voiceUrl)) {
                                // The player is fetched lazily on the first tap and dropped again
                                // in onStop and onDetachedFromWindow, so a later tap fetches it
                                // again.
                                if (voicePlayer == null) {
                                    voicePlayer = VoicePlayer.getInstance(context);
                                }
                                if (voicePlayer.isPlaying()) {
                                    voicePlayer.stop();
                                } else {
                                    // Progress text can arrive off the main thread, so it is
                                    // posted with runOnUiThread, and the null check covers a view
                                    // that has gone by then.
                                    voicePlayer.play(voiceUrl, text -> runOnUiThread(() -> {
                                        if (tvRadio != null) {
                                            tvRadio.setText(text);
                                        }
                                    }), iMediaPlayer -> {
                                        // On completion the play icon is deselected and the label
                                        // goes back to the total length, using the same formatting
                                        // as above.
                                        ivRadioPlay.setSelected(false);
                                        tvRadio.setText(new SimpleDateFormat("mm:ss", Locale.CHINA)
                                                .format(Double.parseDouble(item.getLength()) * 1000));
                                    });
                                    ivRadioPlay.setSelected(true);
                                }
                            }
                        }
                    });
                    llRadio.setVisibility(View.VISIBLE);
                } else {
                    llRadio.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getVideo()) && !isMine) {//视频
                    videoUrl = item.getVideo();
                    rvVideo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // The adapter gets a one-element list holding the single video URL.
                    rvVideo.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_take_picture_video, Arrays.asList(item.getVideo())) {
                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            helper.setVisible(R.id.video_sign, true);
                            // The query suffix asks the server for a still frame of the video,
                            // 70dp wide in pixels, to use as the thumbnail.
                            Glide.with(context).load(item + "?x-oss-process=video/snapshot,t_0,m_fast,w_" + QMUIDisplayHelper.dpToPx(70) + ",f_png,ar_auto")
                                    .placeholder(R.color.colorWhite).into((ImageView) helper.getView(R.id.img));
                            helper.getView(R.id.del).setVisibility(View.GONE);
                            helper.getView(R.id.add_sign).setVisibility(View.GONE);
                            helper.getView(R.id.img).setOnClickListener(v -> {
                                if (isMine) {
                                    return;
                                }
                                viewVideo(item);
                            });
                        }
                    });
                    llVideo.setVisibility(View.VISIBLE);
                } else {
                    llVideo.setVisibility(View.GONE);
                }
                // Pictures are shown only for a non-empty list and when isMine is false; picUrl
                // keeps the list for the click handler below.
                if (!item.getPicture().isEmpty() && !isMine) {//图片
                    picUrl = item.getPicture();
                    rvPic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    rvPic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_take_picture_video, picUrl) {
                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            // The query suffix asks for a copy resized to 70dp in pixels instead
                            // of the full image.
                            Glide.with(context).load(item + "?x-oss-process=image/resize,w_" + QMUIDisplayHelper.dpToPx(70)).into((ImageView) helper.getView(R.id.img));
                            helper.getView(R.id.del).setVisibility(View.GONE);
                            helper.getView(R.id.add_sign).setVisibility(View.GONE);
                            helper.getView(R.id.img).setOnClickListener(v -> {
                                if (isMine) {
                                    return;
                                }
                                // Builds the viewer list without empty URLs and finds the tapped
                                // one's position in that list. With picUrl ["a", "", "b"] and "b"
                                // tapped, urls becomes ["a", "b"] and index is 1, because urls
                                // held one entry when "b" matched. If the same URL appears twice,
                                // the last match wins.
                                List<String> urls = new ArrayList<>();
                                int index = 0;
                                for (int i = 0; i < picUrl.size(); i++) {
                                    if (!TextUtils.isEmpty(picUrl.get(i))) {
                                        if (TextUtils.equals(picUrl.get(i), item)) {
                                            index = urls.size();
                                        }
                                        urls.add(picUrl.get(i));
                                    }
                                }
                                viewPic(urls, index);
                            });
                        }
                    });
                    llPic.setVisibility(View.VISIBLE);
                } else {
                    llPic.setVisibility(View.GONE);
                }
                tvReceiveName.setText(item.getWx_username());
                tvReceiveTime.setText(item.getWx_time());
                // The label comes from the status when it is 2, 3 or 4, and otherwise from the
                // transfer and assignment ids and times; see getreceivetype.
                tvReceiveType.setText(getreceivetype(item.getStatus(), item.getZd_id(), item.getZg_id(), item.getZg_time(), item.getZd_time()));

                Glide.with(context).load(item.getWx_avatar()).placeholder(R.mipmap.fake_avatar).into(ivReceiveAvatar);
                // The transfer row depends on the label just set, so it appears only when
                // getreceivetype returned 转单.
                if (TextUtils.equals("转单", tvReceiveType.getText().toString())) {
                    llZd.setVisibility(View.VISIBLE);
                    tvZdName.setText(item.getZd_username());
                    Glide.with(context).load(item.getZd_avatar()).placeholder(R.mipmap.fake_avatar).into(ivZdAvatar);
                } else {
                    llZd.setVisibility(View.GONE);
                }
                tvFixDescribe.setText(item.getWx_content());
                tvSupplementContent.setText(item.getBc_content());
                // The supplement heading and text are shown or hidden together, based on whether
                // bc_content is empty.
                if (TextUtils.isEmpty(item.getBc_content())) {
                    tvSupplementContent.setVisibility(View.GONE);
                    tvSupplement.setVisibility(View.GONE);
                } else {
                    tvSupplementContent.setVisibility(View.VISIBLE);
                    tvSupplement.setVisibility(View.VISIBLE);
                }
                tvFixerName.setText(item.getWx_username());
                tvTimeDuration.setText(item.getTime());
                tvFinishTime.setText(item.getEnd_time());
                Glide.with(context).load(item.getWx_avatar()).placeholder(R.mipmap.fake_avatar).into(ivFixerAvatar);
                tvGradeTime.setText(item.getPj_time());
                tvGradeDuration.setText(item.getPj_content());
                tvGradeName.setText(item.getPj_username());
                Glide.with(context).load(item.getPj_avatar()).placeholder(R.mipmap.fake_avatar).into(ivGradeAvatar);
                // Stored before setUpButtons runs below, because its assign and transfer choice
                // reads them.
                zg_num = item.getZg_num();
                zd_num = item.getZd_num();

                // setUpTab parses the status into st, and both setUpButtons and the grade check
                // below depend on it, so this order matters.
                setUpTab(item.getStatus());
                setUpButtons();

                // The grade section appears only at status 7 and only for a user in charge.
                if (st == 7 && MyApplication.myInfo.isInCharge()) {
                    llGrade.setVisibility(View.VISIBLE);
                } else {
                    llGrade.setVisibility(View.GONE);
                }
                empty.hide();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // On failure the empty view stays up with the server's message instead of the
                // loading state.
                empty.show("提示", toast);
            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                super.onEnd(toast, what);
            }
        }, getIntent().getStringExtra("id")).execute(false);
    }

    private void setUpTab(String status) {
        // Only turns sections on: status 2 or more shows the receive section, and 5 or more also
        // shows the fix section. Status 3 reveals receive but not fix. Hiding is done once in
        // onCreate.
        st = Integer.parseInt(status);
        if (st > 1) {
            llReceive.setVisibility(View.VISIBLE);
        }
        if (st > 4) {
            llFix.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parsed order status. It stays 0 until the first response, so setUpButtons hides the bar if a
     * tab is tapped before data arrives.
     */
    int st;

    /**
     * Returns the receive label. Statuses "2", "3" and "4" map straight to 自主接单, 派单 and 转单. Any
     * other status falls through to the id and time checks below.
     */
    private String getreceivetype(String status, String zd_id, String zg_id, String zg_time, String zd_time) {
        switch (status) {
            case "2":
                return "自主接单";
            case "3":
                return "派单";
            case "4":
                return "转单";
        }
//        1.当zd_id为空时,zg_id传值则为派单
        if (TextUtils.isEmpty(zd_id)) {
            if (TextUtils.isEmpty(zg_id)) {
                return "自主接单";
            } else {
                return "派单";
            }
        }
//        2.当zd_id有值时,zg_id传值时:判断zg_time和zd_time进行比较:
        else {
            if (!TextUtils.isEmpty(zg_id)) {
                // Times are compared as numbers. With zg_time "20" and zd_time "10" the result is
                // 派单, and equal times fall to 转单.
                if (Double.parseDouble(zg_time) > Double.parseDouble(zd_time)) {
                    return "派单";
                } else {
                    return "转单";
                }
            } else {
                return "转单";
            }
        }
    }


    /**
     * All three tabs share one handler: clear every selection and section, then select and show
     * only the tapped one.
     */
    @OnClick({R.id.tab_report, R.id.tab_receive, R.id.tab_fix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_report:
            case R.id.tab_receive:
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
                // Re-run after a tab switch; the buttons depend only on st and the stored fields,
                // not on which tab is open.
                setUpButtons();
                break;
        }
    }

    /**
     * Picks which buttons show and what they do from st, the user's in-charge flag and the stored
     * zd_num and zg_num. Each branch sets visibility for the single button and the two-button row,
     * because earlier calls may have left either one visible.
     */
    private void setUpButtons() {
        if (isMine) {
            llButtons.setVisibility(View.GONE);
            return;
        }
        // Status 1 offers accepting the order, and also assigning it when the user is in charge.
        if (st == 1) {
            llButtons.setVisibility(View.VISIBLE);

            // One accept listener serves both the single button and the yellow button. It stops
            // early when showFakeTips() returns true, and otherwise asks for confirmation before
            // sending the accept request.
            View.OnClickListener listener = view -> {
                if (showFakeTips()) {
                    return;
                }
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("确认接取此报修单？")
                        .setMessage("每个报修单只有1次转单机会")
                        .addAction("算了吧", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            //接单
                            new OrderDisposeReceivingJson(new AsyCallBack<OrderDisposeReceivingJson.RespBean>() {
                                @Override
                                public void onSuccess(String toast, int what,
                                                      OrderDisposeReceivingJson.RespBean bean) throws Exception {
                                    super.onSuccess(toast, what, bean);
                                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                                    // After a successful accept the order is reloaded, so st
                                    // changes and the buttons are rebuilt.
                                    initData();
                                }

                                @Override
                                public void onFail(String toast, int what) throws Exception {
                                    super.onFail(toast, what);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }, getIntent().getStringExtra("id")).execute(true);

                            // The dialog closes right after the request is sent, without waiting
                            // for the reply.
                            dialog.dismiss();
                        })
                        .create().show();
            };
            // Users not in charge get one accept button. Users in charge get assign (blue) and
            // accept (yellow).
            if (!MyApplication.myInfo.isInCharge()) {
                btSingle.setVisibility(View.VISIBLE);
                btSingle.setText("立即接单");
                btSingle.setOnClickListener(listener);
            } else {
                btSingle.setVisibility(View.GONE);
                llTwoButton.setVisibility(View.VISIBLE);
                btBlue.setText("分　配");
                btYellow.setText("立即接单");
                btYellow.setOnClickListener(listener);
                // Opens ChoseActivity with isTurn false. Request code 1024 is the one
                // onActivityResult checks before reloading.
                btBlue.setOnClickListener(v -> startActivityForResult(new Intent(context, ChoseActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("isTurn", false), 1024));
            }

        } else if (st == 2 || st == 3 || st == 4) {//维修 分配 或者 转单
            // Statuses 2, 3 and 4 all share this repair listener, which passes only the order id
            // to FixActivity.
            View.OnClickListener listener = v -> startVerifyActivity(FixActivity.class,
                    new Intent().putExtra("id", getIntent().getStringExtra("id"))
                    );
            llButtons.setVisibility(View.VISIBLE);
            // A person in charge, or a worker whose order still has a transfer chance, gets two
            // buttons except at status 4, which leaves only the single repair button.
            if ((MyApplication.myInfo.isInCharge() || !TextUtils.equals("0", zd_num)) && st !=4) {
                llTwoButton.setVisibility(View.VISIBLE);
                btSingle.setVisibility(View.GONE);
                btYellow.setText("维　修");
                btYellow.setOnClickListener(listener);
                // Declared without a value and assigned exactly once in each branch, so the lambda
                // below can capture it.
                boolean turn;
                // Worked cases: in charge at status 2 gives assign; in charge at 3 with zg_num not
                // "0" gives assign; in charge at 3 with only zd_num not "0" gives transfer; not in
                // charge with zd_num not "0" gives transfer. A null zd_num does not equal "0", so
                // it counts as not "0" here.
                if (MyApplication.myInfo.isInCharge() && st == 2) {
                    btBlue.setText("分　配");
                    turn = false;
                } else if (MyApplication.myInfo.isInCharge() && st == 3 && !TextUtils.equals("0", zg_num)) {
                    btBlue.setText("分　配");
                    turn = false;
                } else if (MyApplication.myInfo.isInCharge() && st == 3 && !TextUtils.equals("0", zd_num)) {
                    btBlue.setText("转　单");
                    turn = true;
                } else if (!MyApplication.myInfo.isInCharge() && !TextUtils.equals("0", zd_num)) {
                    btBlue.setText("转　单");
                    turn = true;
                } else {
                    // In any other case the blue button keeps whatever text it already had, and it
                    // opens ChoseActivity in assign mode.
                    turn = false;
                }
                // ChoseActivity gets the order id and the transfer flag chosen above, and returns
                // to onActivityResult with request code 1024.
                btBlue.setOnClickListener(v -> startActivityForResult(new Intent(context, ChoseActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("isTurn", turn), 1024));

            } else {
                // At status 4, or for a worker with zd_num "0", only the single repair button
                // shows.
                llTwoButton.setVisibility(View.GONE);
                btSingle.setVisibility(View.VISIBLE);
                btSingle.setText("维　修");
                btSingle.setOnClickListener(listener);
            }


        } else if (st == 5) {
            // Status 5 offers a supplement. It sends FixActivity the bc flag plus the repair and
            // supplement texts currently on screen, under content and bccontent.
            llButtons.setVisibility(View.VISIBLE);
            btSingle.setVisibility(View.VISIBLE);
            llTwoButton.setVisibility(View.GONE);
            btSingle.setText("补充");
            btSingle.setOnClickListener(v -> startVerifyActivity(FixActivity.class,
                    new Intent().putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("bc", true)
                            .putExtra("content", tvFixDescribe.getText().toString())
                            .putExtra("bccontent", tvSupplementContent.getText().toString())));
        } else if (st == 6) {//评级
            // The grade button shows only when the caller passed ishigh true; otherwise the bar is
            // hidden at this status.
            boolean isHigh = getIntent().getBooleanExtra("ishigh", false);
            if (isHigh) {
                llButtons.setVisibility(View.VISIBLE);
                btSingle.setVisibility(View.VISIBLE);
                llTwoButton.setVisibility(View.GONE);
                btSingle.setText("评级");
                btSingle.setOnClickListener(v -> showPjDialog());
            } else {
                llButtons.setVisibility(View.GONE);
            }
        } else {
            // Covers status 0 before loading, status 7 and any other value: no buttons.
            llButtons.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the grading settings first, then builds PjDialog from them; confirming in the dialog
     * hands the entered content to pj.
     */
    private void showPjDialog() {
        new HigherIntegralSetJson(new AsyCallBack<HigherIntegralSetJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int what, HigherIntegralSetJson.RespBean bean) throws Exception {
                super.onSuccess(toast, what, bean);
                PjDialog dialog = new PjDialog(context, new PjDialog.DialogListener() {
                    @Override
                    public void affirm(String content) {
                        pj(content);
                    }
                }, bean.getData(), "维修");
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(HomeFixOrderDetailActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).execute(true);

    }

    /**
     * Asks for a final confirmation, then sends the grade for this order id with the given content
     * and reloads the order on success. Nothing is sent when showFakeTips() returns true.
     */
    private void pj(String content) {
        if(showFakeTips()){
            return;
        }
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage("提交后内容不可修改哦")
                .setTitle("确认提交？")
                .addAction("再看看", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    // The dialog closes before the request starts, so a second tap cannot send the
                    // grade twice from the same dialog.
                    dialog.dismiss();
                    new HigherMaintainGradeJson(new AsyCallBack<HigherMaintainGradeJson.RespBean>() {
                        @Override
                        public void onSuccess(String toast, int what, HigherMaintainGradeJson.RespBean bean) throws Exception {
                            super.onSuccess(toast, what, bean);
                            Toast.makeText(HomeFixOrderDetailActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            initData();
                        }

                        @Override
                        public void onFail(String toast, int what, Object data) throws Exception {
                            super.onFail(toast, what, data);
                            Toast.makeText(HomeFixOrderDetailActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }, getIntent().getStringExtra("id"), content).execute(true);
                })
                .create().show();
    }


    /**
     * Runs on first display as well, right after onCreate's own load, and on every return to the
     * screen, so changes made in other screens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a launch with request code 1024, which is used for
        // ChoseActivity, triggers a reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1024) {
                initData();
            }
        }
    }

    /**
     * Fetched on the first play tap and set back to null when playback is stopped in onStop or
     * onDetachedFromWindow.
     */
    private VoicePlayer voicePlayer;
    String voiceUrl;
    String videoUrl;
    List<String> picUrl;

    /**
     * Stops playback that is still running and drops the player. A player that is not playing is
     * kept.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }

    /**
     * Same cleanup as onDetachedFromWindow, so audio does not keep playing once the screen is no
     * longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }
}
