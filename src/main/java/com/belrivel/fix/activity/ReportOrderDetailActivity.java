/*
 * Shows the details of one repair order, whose id arrives as the "id" intent extra, across three
 * tabbed sections: report, acceptance and repair. initData fetches the order and fills every
 * section, and from the numeric status it decides which tabs and which confirm button to show. Tab
 * clicks switch which panel is visible. setUpButtons reads the status that setUpTab stores in st.
 * Confirming the order posts a request and then calls initData again to refresh the page. One
 * shared voice player plays the reporter's audio and is stopped when the activity stops or
 * detaches.
 */
package com.belrivel.fix.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.belrivel.fix.conn.RepairsAffirmJson;
import com.belrivel.fix.conn.RepairsOrderdetailsJson;
import com.belrivel.fix.util.VoicePlayer;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ReportOrderDetailActivity extends BaseActivity {

    @BindView(R.id.empty)
    QMUIEmptyView empty;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tab_report)
    ImageView tabReport;
    @BindView(R.id.tab_receive)
    ImageView tabReceive;
    @BindView(R.id.tab_fix)
    ImageView tabFix;
    @BindView(R.id.ll_report)
    LinearLayoutCompat llReport;
    @BindView(R.id.ll_receive)
    LinearLayoutCompat llReceive;
    @BindView(R.id.ll_fix)
    LinearLayoutCompat llFix;
    @BindView(R.id.ll_top)
    LinearLayoutCompat llTop;
    @BindView(R.id.ll_middle)
    LinearLayoutCompat llMiddle;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat llBottom;
    @BindView(R.id.ll_buttons)
    FrameLayout llButtons;
    @BindView(R.id.bt_single)
    QMUIRoundButton btSingle;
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
    @BindView(R.id.iv_reporter_avatar)
    ImageView ivReporterAvatar;
    @BindView(R.id.tv_reporter_name)
    TextView tvReporterName;
    @BindView(R.id.iv_reporter_call)
    ImageView ivReporterCall;
    @BindView(R.id.tv_trouble_type)
    TextView tvTroubleType;
    @BindView(R.id.tv_is_safe_type)
    TextView tvIsSafeType;
    @BindView(R.id.tv_trouble_describe)
    TextView tvTroubleDescribe;
    @BindView(R.id.ll_trouble_describe)
    QMUILinearLayout llTroubleDescribe;
    @BindView(R.id.iv_radio_play)
    ImageView ivRadioPlay;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.ll_radio)
    QMUILinearLayout llRadio;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_video)
    QMUILinearLayout llVideo;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.ll_pic)
    QMUILinearLayout llPic;
    @BindView(R.id.iv_receive_avatar)
    ImageView ivReceiveAvatar;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_receive_type)
    TextView tvReceiveType;
    @BindView(R.id.ll_zd)
    QMUILinearLayout llZd;
    @BindView(R.id.iv_zd_avatar)
    QMUIRadiusImageView2 ivZdAvatar;
    @BindView(R.id.tv_zd_name)
    TextView tvZdName;
    @BindView(R.id.tv_fix_describe)
    TextView tvFixDescribe;
    @BindView(R.id.ll_fix_describe)
    QMUILinearLayout llFixDescribe;
    @BindView(R.id.tv_supplement_content)
    TextView tvSupplementContent;
    @BindView(R.id.tv_supplement)
    TextView tvSupplement;
    @BindView(R.id.iv_fixer_avatar)
    ImageView ivFixerAvatar;
    @BindView(R.id.tv_fixer_name)
    TextView tvFixerName;
    @BindView(R.id.tv_time_duration)
    TextView tvTimeDuration;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;

    /**
     * Order status parsed by setUpTab on each successful load. It stays 0 until the first load
     * succeeds, so setUpButtons does nothing before then.
     */
    int st;
    /**
     * Picture URLs from the last load. Each picture click handler reads this field to build the
     * preview list.
     */
    List<String> picUrl;
    String videoUrl;
    String voiceUrl;
    @BindView(R.id.viewPager)
    LinearLayoutCompat viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_order_detail);
        ButterKnife.bind(this);
        // The title text means "repair order details".
        setUpTopBarWithTitle(topbar, "报修单详情", R.mipmap.gray_back);
        // Start on the report tab: only its tab control and its top panel are visible. The
        // acceptance and repair tab controls stay hidden until setUpTab learns the status.
        tabReport.setSelected(true);
        llFix.setVisibility(View.GONE);
        llReceive.setVisibility(View.GONE);
        llReport.setVisibility(View.VISIBLE);
        llTop.setVisibility(View.VISIBLE);
        llMiddle.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);

        initData();
    }

    private void initData() {
        // Loads the order by the intent's "id". Each successful load overwrites every field,
        // listener and adapter below, so calling this again after a confirm gives a full refresh.
        new RepairsOrderdetailsJson(new AsyCallBack<RepairsOrderdetailsJson.RespBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                // The loading state covers the content, and the buttons stay hidden until
                // setUpButtons decides on them for the new status.
                empty.show(true);
                llButtons.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String toast, int what, RepairsOrderdetailsJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, what, respBean);
                RepairsOrderdetailsJson.RespBean.DataBean item = respBean.getData();
                //报修
                tvTime.setText(item.getAdd_time());
                tvOrderNum.setText(item.getOrder_num());
                tvDeviceName.setText(item.getEqu_title());
                tvDeviceNum.setText(item.getEqu_num());
                tvDeviceLocation.setText(item.getGt_id());
                tvDeviceLocation.setText(item.getGt_id());
                tvReporterName.setText(item.getBx_username());
                Glide.with(context).load(item.getBx_avatar())
                        .placeholder(R.mipmap.fake_avatar)
                        .into(ivReporterAvatar);

                tvTroubleType.setText(item.getFault_type());

                // Shows yes ("是") only when sq is "2", and adds "(待评分)", pending rating, when
                // safety_id is empty. For example, sq "2" with an empty safety_id shows "是(待评分)";
                // any other sq shows "否".
                tvIsSafeType.setText(TextUtils.equals(item.getSq(), "2") ? "是" + (TextUtils.isEmpty(item.getSafety_id()) ? "(待评分)" : "") : "否");

                tvTroubleDescribe.setText(item.getContent());
                // Captured once per load. With an empty number the call icon does nothing on
                // click; otherwise a dialog asks before dialing.
                String tel = item.getBx_tel();
                ivReporterCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(tel)) {
                            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
                            builder
                                    .setTitle("提示")
                                    .setMessage("确定拨打电话?")
                                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .addAction("确认", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            // Dials only after the user picks the confirm action
                                            // ("确认"); the cancel action just closes the dialog.
                                            UtilApp.call(tel);
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                    }
                });
                // The description panel is shown only when there is text to show.
                if (!TextUtils.isEmpty(item.getContent())) {
                    llTroubleDescribe.setVisibility(View.VISIBLE);
                } else {
                    llTroubleDescribe.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getVoice())) {
                    voiceUrl = item.getVoice();
                    // getLength is read as seconds and scaled to milliseconds, because
                    // SimpleDateFormat formats a Number as epoch milliseconds. For example, "75.4"
                    // becomes 75400 and shows as "01:15".
                    tvRadio.setText(new SimpleDateFormat("mm:ss", Locale.CHINA).format(Double.parseDouble(item.getLength()) * 1000));
                    ivRadioPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping toggles playback. If audio is playing it stops; otherwise it
                            // starts this URL and marks the icon selected.
                            if (!TextUtils.isEmpty(voiceUrl)) {
                                if (voicePlayer == null) {
                                    // The player is fetched lazily on the first tap. onStop and
                                    // onDetachedFromWindow clear this field, so a later tap
                                    // fetches the instance again.
                                    voicePlayer = VoicePlayer.getInstance(context);
                                }
                                if (voicePlayer.isPlaying()) {
                                    voicePlayer.stop();
                                } else {
                                    // The first callback reports elapsed time and posts it to the
                                    // UI thread; the null check guards a view that may already be
                                    // unbound. The second callback runs when playback ends and
                                    // restores the icon and the full duration text.
                                    voicePlayer.play(voiceUrl, time -> runOnUiThread(() -> {
                                        if (tvRadio != null) {
                                            tvRadio.setText(time);
                                        }
                                    }), player -> {
                                        ivRadioPlay.setSelected(false);
                                        tvRadio.setText(new SimpleDateFormat("mm:ss", Locale.CHINA).format(Double.parseDouble(item.getLength()) * 1000));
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
                if (!TextUtils.isEmpty(item.getVideo())) {
                    videoUrl = item.getVideo();
                    rvVideo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // There is only ever one video, so the adapter wraps it in a one-item list and
                    // shows the video marker on that item.
                    rvVideo.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_take_picture_video, Arrays.asList(item.getVideo())) {
                        @Override
                        protected void convert(BaseViewHolder helper, String url) {
                            helper.setVisible(R.id.video_sign, true);
                            // Appends a processing query to the URL so the host returns a still
                            // PNG frame from the start of the video instead of the video itself.
                            // Its width is 70dp converted to pixels.
                            Glide.with(context).load(url + "?x-oss-process=video/snapshot,t_0,m_fast,w_" + QMUIDisplayHelper.dpToPx(70) + ",f_png,ar_auto").placeholder(R.color.colorWhite).into((ImageView) helper.getView(R.id.img));
                            // The shared item layout has delete and add markers; they are hidden
                            // here so the items only display media.
                            helper.getView(R.id.del).setVisibility(View.GONE);
                            helper.getView(R.id.add_sign).setVisibility(View.GONE);
                            helper.getView(R.id.img).setOnClickListener(v -> {
                                viewVideo(url);
                            });
                        }
                    });
                    llVideo.setVisibility(View.VISIBLE);
                } else {
                    llVideo.setVisibility(View.GONE);
                }
                // Any non-empty list shows the picture row, even if some entries are empty
                // strings. Those empty entries are dropped only when building the preview.
                if (!item.getPicture().isEmpty()) {
                    picUrl = item.getPicture();
                    rvPic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    rvPic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_take_picture_video, picUrl) {

                        @Override
                        protected void convert(BaseViewHolder helper, String url) {
                            // Requests a server-resized copy 70dp wide in pixels instead of the
                            // full image.
                            Glide.with(context).load(url + "?x-oss-process=image/resize,w_" + QMUIDisplayHelper.dpToPx(70)).into((ImageView) helper.getView(R.id.img));
                            helper.getView(R.id.del).setVisibility(View.GONE);
                            helper.getView(R.id.add_sign).setVisibility(View.GONE);
                            helper.getView(R.id.img).setOnClickListener(v -> {
                                // Builds the preview list without empty URLs and finds where the
                                // tapped picture lands in that filtered list. For example, with
                                // [a, "", b], tapping b gives [a, b] and position 1. If a URL
                                // appears twice, the last match wins.
                                List<String> arrays = new ArrayList<>();
                                int position = 0;
                                for (int i = 0; i < picUrl.size(); i++) {
                                    if (!TextUtils.isEmpty(picUrl.get(i))) {
                                        if (TextUtils.equals(picUrl.get(i), url)) {
                                            position = arrays.size();
                                        }
                                        arrays.add(picUrl.get(i));
                                    }
                                }
                                viewPic(arrays, position);
                            });
                        }
                    });
                    llPic.setVisibility(View.VISIBLE);
                } else {
                    llPic.setVisibility(View.GONE);
                }
                //接单
                tvReceiveName.setText(item.getWx_username());
                tvReceiveTime.setText(item.getWx_time());
                // Works out how the order was taken: self-accepted, dispatched or transferred.
                // getreceivetype explains the rules.
                tvReceiveType.setText(getreceivetype(item.getStatus(), item.getZd_id(), item.getZg_id(), item.getZg_time(), item.getZd_time()));
                Glide.with(context).load(item.getWx_avatar())
                        .placeholder(R.mipmap.fake_avatar)
                        .into(ivReceiveAvatar);
                // Compares the displayed label with the exact string getreceivetype returns for a
                // transfer. Changing that return value without changing this check would hide the
                // transferred-from row.
                if (TextUtils.equals("转单", tvReceiveType.getText().toString())) {
                    llZd.setVisibility(View.VISIBLE);
                    tvZdName.setText(item.getZd_username());
                    Glide.with(context).load(item.getZd_avatar())
                            .placeholder(R.mipmap.fake_avatar)
                            .into(ivZdAvatar);
                } else {
                    llZd.setVisibility(View.GONE);
                }

                tvFixDescribe.setText(item.getWx_content());
                tvSupplementContent.setText(item.getBc_content());
                // The supplement label and its text are shown or hidden together, only when there
                // is supplement content.
                if (TextUtils.isEmpty(item.getBc_content())) {
                    tvSupplementContent.setVisibility(View.GONE);
                    tvSupplement.setVisibility(View.GONE);
                } else {
                    tvSupplementContent.setVisibility(View.VISIBLE);
                    tvSupplement.setVisibility(View.VISIBLE);
                }
                //维修
                tvFixerName.setText(item.getWx_username());
                tvTimeDuration.setText(item.getTime());
                tvFinishTime.setText(item.getEnd_time());
                Glide.with(context).load(item.getWx_avatar())
                        .placeholder(R.mipmap.fake_avatar)
                        .into(ivFixerAvatar);

                // The tab visibility must be set before setUpButtons runs, because setUpButtons
                // reads st, which only setUpTab assigns.
                setUpTab(item.getStatus());
                setUpButtons();


                // Hiding the loading view happens last, so the content appears only after every
                // section is filled.
                empty.hide();
            }

            @Override
            public void onFail(String fail, int what) throws Exception {
                super.onFail(fail, what);
                // On failure the empty view shows the server's message and the content stays
                // covered.
                empty.show("提示", fail);
            }

            @Override
            public void onEnd(String json, int what) throws Exception {
                super.onEnd(json, what);
            }
        }, getIntent().getStringExtra("id")).execute(false);
    }

    /**
     * Status must be an integer string, or parseInt throws. Above 1 reveals the acceptance tab and
     * above 4 the repair tab. For example, status "3" shows report and acceptance only. The views
     * are never hidden again on a reload.
     */
    private void setUpTab(String status) {
        st = Integer.parseInt(status);
        if (st > 1) {
            llReceive.setVisibility(View.VISIBLE);
        }
        if (st > 4) {
            llFix.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Statuses 2, 3 and 4 map straight to self-accepted ("自主接单"), dispatched ("派单") and
     * transferred ("转单"). Any other status is inferred from the ids. With no transfer id, a
     * dispatch id means dispatched and none means self-accepted. With a transfer id, it is
     * dispatched only if a dispatch id exists and its time is later. For example, zg_time "200"
     * and zd_time "150" give dispatched; equal times give transferred.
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
        if (TextUtils.isEmpty(zd_id)) {
            if (TextUtils.isEmpty(zg_id)) {
                return "自主接单";
            } else {
                return "派单";
            }
        } else {
            // The numeric comparison runs only when zg_id is non-empty, so zg_time is parsed only
            // in that case. zd_time is parsed alongside it.
            if (!TextUtils.isEmpty(zg_id) && Double.parseDouble(zg_time) > Double.parseDouble(zd_time)) {
                return "派单";
            } else {
                return "转单";
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback and drops the reference so a later tap gets the player again. If nothing
        // is playing, the reference is kept.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops any playing audio, the same way a detach does.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }

    /**
     * Shared by the play handler and the two lifecycle hooks. It is null until the first play tap.
     */
    private VoicePlayer voicePlayer;

    /**
     * All three tabs share one branch: first clear every selection and hide every panel, then show
     * the panel and highlight the tab that was clicked. Exactly one panel is visible afterwards.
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
                // Re-applies the button for the current status. The button does not depend on
                // which tab is open, so this only repeats the state set at load.
                setUpButtons();
                break;

        }
    }

    /**
     * Status 5 shows an active confirm button. Any status above 5 shows a gray, inert "已确认"
     * (confirmed) button. Lower statuses leave the button area as it is; after a load it is
     * hidden, because onStart hid it.
     */
    private void setUpButtons() {
        if (st == 5) {
            llButtons.setVisibility(View.VISIBLE);
            btSingle.setVisibility(View.VISIBLE);
            btSingle.setText("确　认");
            btSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When showFakeTips() returns true, the click stops here and no dialog opens.
                    if (showFakeTips()) return;
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
                    builder
                            .setTitle("提示")
                            .setMessage("是否确认?")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("确认", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Posts the confirmation for the same order id. On success it
                                    // shows the server message and reloads, so the tabs and this
                                    // button pick up the new status. On failure it only shows a
                                    // toast and the page stays unchanged.
                                    new RepairsAffirmJson(new AsyCallBack<RepairsAffirmJson.RespBean>() {
                                        @Override
                                        public void onSuccess(String toast, int what, RepairsAffirmJson.RespBean respBean) throws Exception {
                                            super.onSuccess(toast, what, respBean);
                                            Toast.makeText(ReportOrderDetailActivity.this, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                                            initData();
                                        }

                                        @Override
                                        public void onFail(String fail, int what) throws Exception {
                                            super.onFail(fail, what);
                                            Toast.makeText(ReportOrderDetailActivity.this, fail, Toast.LENGTH_SHORT).show();

                                        }
                                    }, getIntent().getStringExtra("id")).execute(true);
                                    // The dialog closes right away; the result arrives later
                                    // through the callbacks above.
                                    dialog.dismiss();
                                }
                            }).create().show();

                }
            });
        } else if (st > 5) {
            llButtons.setVisibility(View.VISIBLE);
            btSingle.setVisibility(View.VISIBLE);
            btSingle.setText("已确认");
            // Assumes the button background is a QMUI round drawable. Its fill turns gray, and the
            // click listener is removed so the confirmed state cannot be submitted again.
            QMUIRoundButtonDrawable qb = (QMUIRoundButtonDrawable) btSingle.getBackground();
            qb.setBgData(ColorStateList.valueOf(Color.GRAY));
            btSingle.setOnClickListener(null);
        }
    }

}
