/*
 * Loads one repair order by the "id" intent extra and fills a detail screen with its fields, the
 * reporter's phone number, a voice clip, a video strip and a picture strip. It then shows either
 * the safety rating block or the accept/reject buttons. onCreate binds the views and calls
 * initData, and swipe-to-refresh calls initData again. The request callbacks write every view and
 * re-attach every click listener on each load. submit posts the chosen status and reloads through
 * initData on success. picUrl, voiceUrl, tel and voicePlayer are fields so that click handlers and
 * lifecycle methods read the values from the latest load.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.HigherRepairsGradeJson;
import com.belrivel.fix.conn.RepairsOrderdetailsJson;
import com.belrivel.fix.util.VoicePlayer;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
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
 * Every view field is injected by ButterKnife.bind in onCreate, so none of them may be used before
 * that call.
 */
public class HomeEvaRepairDetailActivity extends BaseActivity {
    @BindView(R.id.iv_reporter_call)
    ImageView ivReporterCall;
    @BindView(R.id.empty)
    QMUIEmptyView empty;
    @BindView(R.id.bt_accept)
    QMUIRoundButton btAccept;
    @BindView(R.id.bt_reject)
    QMUIRoundButton btReject;
    @BindView(R.id.ll_button)
    LinearLayoutCompat llButton;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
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
    @BindView(R.id.ll_trouble_describe)
    QMUILinearLayout llTroubleDescribe;
    @BindView(R.id.ll_pic)
    QMUILinearLayout llPic;
    @BindView(R.id.tv_eva_name)
    TextView tvEvaName;
    @BindView(R.id.tv_eva_time)
    TextView tvEvaTime;
    @BindView(R.id.tv_eva_result)
    TextView tvEvaResult;
    @BindView(R.id.ll_eva)
    LinearLayout llEva;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.iv_eva_avatar)
    ImageView ivEvaAvatar;
    /**
     * Set on each load that has pictures; the picture click handler reads it at tap time to build
     * the list it hands to the viewer.
     */
    List<String> picUrl;
    /**
     * Assigned only when the loaded order has a voice clip; the play handler checks it again
     * before starting playback.
     */
    String voiceUrl;
    String videoUrl;
    /**
     * Read by the call dialog when it is confirmed, so the number dialed is the one from the most
     * recent successful load.
     */
    String tel;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.iv_radio_play)
    ImageView ivRadioPlay;
    @BindView(R.id.ll_radio)
    QMUILinearLayout llRadio;
    @BindView(R.id.ll_video)
    QMUILinearLayout llVideo;
    /**
     * Created lazily on the first play tap through VoicePlayer.getInstance, and set back to null
     * when onStop or onDetachedFromWindow stops a clip that is playing.
     */
    private VoicePlayer voicePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_eva_repair_detail);
        // Must come after setContentView and before initData, because the request callbacks write
        // straight into the bound views.
        ButterKnife.bind(this);
        setUpTopBarWithTitle(topbar, "报修单详情", R.mipmap.gray_back);
        initData();
        // A pull-to-refresh repeats the whole load; onStart skips the full-screen loading view
        // while the spinner is already showing.
        refreshLayout.setOnRefreshListener(this::initData);
    }

    /**
     * Sends the detail request for the intent's "id". The onSuccess callback rebuilds all content,
     * onFail puts the error into the empty view, and onEnd stops the refresh spinner.
     */
    private void initData() {
        new RepairsOrderdetailsJson(new AsyCallBack<RepairsOrderdetailsJson.RespBean>() {
            @Override
            public void onStart(int i) throws Exception {
                super.onStart(i);
                // The blocking loading state is only for loads not started by a swipe, so a
                // refresh keeps the old content visible.
                if (!refreshLayout.isRefreshing())
                    empty.show(true);
            }

            @Override
            public void onSuccess(String toast, int code, RepairsOrderdetailsJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, code, respBean);
                // The data object is used without a null check, so every field below comes from
                // this one response.
                RepairsOrderdetailsJson.RespBean.DataBean item = respBean.getData();
                tvTime.setText(item.getAdd_time());
                tvOrderNum.setText(item.getOrder_num());
                tvDeviceName.setText(item.getEqu_title());
                tvDeviceNum.setText(item.getEqu_num());
                tvDeviceLocation.setText(item.getGt_id());
                tvReporterName.setText(item.getBx_username());
                Glide.with(context)
                        .load(item.getBx_avatar())
                        .placeholder(R.mipmap.fake_avatar)
                        .into(ivReporterAvatar);
                tvTroubleType.setText(item.getFault_type());
                // sq "2" marks a safety-related fault; without a safety rating (empty or "0") it is
                // still awaiting a score
                String isRisk = "";
                // For example, sq "2" with safety_id "0" shows the pending label, sq "2" with
                // safety_id "15" shows the plain yes, and any other sq shows no.
                if (TextUtils.equals(item.getSq(), "2")) {
                    if (TextUtils.isEmpty(item.getSafety_id()) || TextUtils.equals("0", item.getSafety_id())) {
                        isRisk = "是(待评分)";
                    } else {
                        isRisk = "是";
                    }
                } else {
                    isRisk = "否";
                }
                tvIsSafeType.setText(isRisk);
                tvTroubleDescribe.setText(item.getContent());

                tel = item.getBx_tel();
                // The listener is set again on every load but reads the tel field only when
                // tapped.
                ivReporterCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no phone number the tap does nothing; otherwise the call is placed
                        // only after the user confirms.
                        if (!TextUtils.isEmpty(tel)) {
                            new QMUIDialog.MessageDialogBuilder(context)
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
                                            UtilApp.call(tel);
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                    }
                });

                // The description box is hidden when the content is empty, although its text was
                // already set above.
                if (!TextUtils.isEmpty(item.getContent())) {
                    llTroubleDescribe.setVisibility(View.VISIBLE);
                } else {
                    llTroubleDescribe.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getVoice())) {
                    voiceUrl = item.getVoice();
                    // The length is parsed as seconds and multiplied to milliseconds for the mm:ss
                    // format, so "65" gives 65000 and shows "01:05". A blank or non-numeric length
                    // makes parseDouble throw here.
                    tvRadio.setText(new SimpleDateFormat("mm:ss", Locale.CHINA).format(Double.parseDouble(item.getLength()) * 1000));

                    ivRadioPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(voiceUrl)) {
                                if (voicePlayer == null) {
                                    voicePlayer = VoicePlayer.getInstance(context);
                                }

                                // Tapping toggles playback: a playing clip is stopped, otherwise
                                // the clip starts with a progress callback and a completion
                                // callback.
                                if (voicePlayer.isPlaying()) {
                                    voicePlayer.stop();
                                } else {
                                    // Progress text is posted through runOnUiThread because the
                                    // view may only be changed on the main thread, and tvRadio is
                                    // null-checked before use.
                                    voicePlayer.play(voiceUrl, content -> runOnUiThread(() -> {
                                        if (tvRadio != null) {
                                            tvRadio.setText(content);
                                        }
                                    }), mp -> {
                                        // On completion the play icon is deselected and the label
                                        // goes back from the running progress to the full clip
                                        // length.
                                        ivRadioPlay.setSelected(false);
                                        tvRadio.setText(new SimpleDateFormat("mm:ss", Locale.CHINA).format(Double.parseDouble(item.getLength()) * 1000));
                                    });
                                    // The selected state marks the icon as playing until the
                                    // completion callback clears it.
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
                    rvVideo.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    // The adapter wraps the single video URL in a one-item list; inside convert,
                    // the name item refers to that URL string, not the order.
                    rvVideo.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_take_picture_video, Arrays.asList(item.getVideo())) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder helper, String item) {
                            helper.setVisible(R.id.video_sign, true);
                            // thumbnail taken from the first video frame by the OSS snapshot process
                            Glide.with(context)
                                    .load(item + "?x-oss-process=video/snapshot,t_0,m_fast,w_" + QMUIDisplayHelper.dpToPx(70) + ",f_png,ar_auto")
                                    .placeholder(R.color.colorWhite)
                                    .into((ImageView) helper.getView(R.id.img));
                            // The delete and add markers from the shared item layout are hidden
                            // because this screen only displays media.
                            helper.getView(R.id.del).setVisibility(View.GONE);
                            helper.getView(R.id.add_sign).setVisibility(View.GONE);
                            helper.getView(R.id.img).setOnClickListener(v -> {
                                viewVideo(item);
                            });
                        }
                    });
                    llVideo.setVisibility(View.VISIBLE);
                } else {
                    llVideo.setVisibility(View.GONE);
                }

                // The picture list is expected to be non-null; an empty list hides the whole
                // picture row.
                if (!item.getPicture().isEmpty()) {
                    picUrl = item.getPicture();
                    rvPic.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    rvPic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_take_picture_video, picUrl) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                            Glide.with(context)
                                    .load(s + "?x-oss-process=image/resize,w_" + QMUIDisplayHelper.dpToPx(70))
                                    .into((ImageView) baseViewHolder.getView(R.id.img));
                            baseViewHolder.getView(R.id.del).setVisibility(View.GONE);
                            baseViewHolder.getView(R.id.add_sign).setVisibility(View.GONE);
                            baseViewHolder.getView(R.id.img).setOnClickListener(v -> {
                                // skip empty urls and keep the clicked picture's position in the filtered list
                                List<String> list = new ArrayList<>();
                                // For example, with picUrl ["a", "", "b"] and "b" tapped, list
                                // becomes ["a", "b"] and index becomes 1. With duplicate URLs,
                                // index ends at the last match. When nothing matches, index stays
                                // 0.
                                int index = 0;
                                for (int i = 0; i < picUrl.size(); i++) {
                                    if (!TextUtils.isEmpty(picUrl.get(i))) {
                                        if (TextUtils.equals(picUrl.get(i), s)) {
                                            index = list.size();
                                        }
                                        list.add(picUrl.get(i));
                                    }
                                }
                                viewPic(list, index);
                            });
                        }
                    });
                    llPic.setVisibility(View.VISIBLE);
                } else {
                    llPic.setVisibility(View.GONE);
                }

                // This uses the same rated test as the label above, so a rated order shows the
                // rater's name, time, result and avatar, and the accept/reject buttons are hidden.
                if (!TextUtils.isEmpty(item.getSafety_id()) && !TextUtils.equals("0", item.getSafety_id())) {
                    llEva.setVisibility(View.VISIBLE);
                    llButton.setVisibility(View.GONE);
                    tvEvaName.setText(item.getSafety_username());
                    tvEvaTime.setText(item.getSafety_time());
                    tvEvaResult.setText(item.getSafety_content());
                    Glide.with(context)
                            .load(item.getSafety_avatar())
                            .placeholder(R.mipmap.fake_avatar)
                            .into(ivEvaAvatar);
                } else {
                    llEva.setVisibility(View.GONE);
                    // An unrated order shows the buttons, and their listeners are bound again on
                    // each load.
                    llButton.setVisibility(View.VISIBLE);

                    btAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accept sends status "2" and reject sends status "1"; both go through
                            // submit, which reloads after success.
                            submit("2");
                        }
                    });

                    btReject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submit("1");
                        }
                    });
                }

                // The loading view is hidden only after every section has been filled and its
                // visibility set.
                empty.hide();
            }

            @Override
            public void onFail(String errMsg, int errCode) throws Exception {
                super.onFail(errMsg, errCode);
                // On failure the empty view shows the error message over the content area.
                empty.show("提示", errMsg);
            }

            @Override
            public void onEnd(String msg, int code) throws Exception {
                super.onEnd(msg, code);
                // The check avoids calling setRefreshing when no swipe started this load.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, getIntent().getStringExtra("id")).execute(false);
    }

    @OnClick({R.id.iv_reporter_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reporter_call:
                break;
        }
    }

    /**
     * Sends the chosen status for the same order id. When showFakeTips() returns true, nothing is
     * sent. On success it shows the server's message and calls initData, so the layout can switch
     * to the rated view. On failure it only shows the error text.
     */
    private void submit(String status) {
        if (showFakeTips()) {
            return;
        }

        new HigherRepairsGradeJson(new AsyCallBack<HigherRepairsGradeJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int code, HigherRepairsGradeJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, code, respBean);
                Toast.makeText(context, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                initData();
            }

            @Override
            public void onFail(String errMsg, int errCode) throws Exception {
                super.onFail(errMsg, errCode);
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
        }, getIntent().getStringExtra("id"),status).execute(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is stopped and dropped only if it is playing; an idle player is kept for the
        // next tap.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping in onStop keeps a clip from playing on after the screen is no longer visible,
        // and nulling the field makes the next tap get the player again.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }
}
