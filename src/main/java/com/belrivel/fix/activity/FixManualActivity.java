/*
 * Collects a repair report from the user and submits it with RepairsIndexJson. It runs as a
 * standalone manual report, or, when the launching intent carries an "id" extra, as a report tied
 * to that id. Text, one voice clip, up to three pictures and one video can be attached; each
 * attachment is uploaded to object storage first, and only the resulting object keys go into the
 * submission. The kind of attachment being uploaded is held in the shared flag field, which is set
 * just before recording or picking and read again by postToOss and its callbacks, so it must not
 * change while a batch is still uploading. The storage client is created on the first upload from
 * settings fetched by OssJson, and uploads in a batch run one after another. Location and
 * fault-type lists are fetched on first tap and then reused by the picker dialogs.
 */
package com.belrivel.fix.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrivel.fix.MainActivity;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.bean.PicVIdeoBean;
import com.belrivel.fix.conn.ConnUrl;
import com.belrivel.fix.conn.HigherRepairsFaultTypeJson;
import com.belrivel.fix.conn.OssJson;
import com.belrivel.fix.conn.RepairsGoodsTypeJson;
import com.belrivel.fix.conn.RepairsIndexJson;
import com.belrivel.fix.util.VoicePlayer;
import com.belrivel.fix.util.VoiceRecorder;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public class FixManualActivity extends BaseActivity {

    //语音ID
    public static final int FLAG_VOICE = 0;
    //图片ID
    public static final int FLAG_PIC = 1;
    //视频ID
    public static final int FLAG_MV = 2;

    /**
     * Kind of attachment being captured or uploaded: FLAG_VOICE, FLAG_PIC or FLAG_MV. getPPath
     * picks the object key prefix from it, and the upload callback uses it to pick which list or
     * view to update.
     */
    private int flag;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_location)
    QMUILinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_type)
    QMUILinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.iv_radio_play)
    ImageView ivRadioPlay;
    @BindView(R.id.iv_radio_delete)
    ImageView ivRadioDelete;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.cb_safe)
    ImageView cbSafe;
    @BindView(R.id.ll_name)
    LinearLayoutCompat llName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_num)
    LinearLayoutCompat llNum;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.ll_location_parent)
    LinearLayoutCompat llLocationParent;

    //位置  分组
    int pposition = -1;
    //位置
    int cposition = -1;
    //类型
    int tposition = -1;

    /**
     * Location groups from RepairsGoodsTypeJson, filled by getLocation. pposition indexes this
     * list and the outer list of areaChild; it stays -1 until a location is picked, which the
     * manual submit check relies on.
     */
    List<RepairsGoodsTypeJson.RespBean.DataBean> areaParent = new ArrayList<>();
    /**
     * Fault types from HigherRepairsFaultTypeJson, filled by getTypes. tposition indexes it and
     * stays -1 until the type picker is confirmed, and both submit branches reject that value.
     */
    List<HigherRepairsFaultTypeJson.RespBean.DataBean> types = new ArrayList<>();
    /**
     * Child locations per group, built in getLocation so that areaChild.get(i) is the list
     * belonging to areaParent.get(i); cposition indexes the inner list. Both the two-level picker
     * and the location value sent on submit depend on the two lists staying aligned.
     */
    List<List<RepairsGoodsTypeJson.RespBean.DataBean.ListBean>> areaChild = new ArrayList<>();

    /**
     * Created on first playback. onStop and onDetachedFromWindow stop it and drop the reference if
     * it is playing, so the next tap fetches the instance again.
     */
    protected VoicePlayer voicePlayer;
    /**
     * Length in seconds of the last accepted recording, as returned by
     * VoiceRecorder.stopRecording; it is shown as mm:ss and sent as a string on submit.
     */
    protected int voiceLength = 0;

    //是否人工报修
    boolean isManual = false;
    //报修id
    String id;

    //录音文件地址
    String recordFilePath = "";
    //录音url
    String oSSrecordFilePath = "";

    /**
     * Storage client, null until the first upload has fetched endpoint and bucket. resultPhotoPath
     * uses this null check to decide whether to fetch the settings first.
     */
    private OSSClient oss;
    /**
     * Filled from OssJson together with bucket before oss is built; getOssUrl joins the two to
     * build display URLs for uploaded objects.
     */
    String endpoint = "";
    String bucket = "";
    private String ossurlHead;

    /**
     * Picture slots for rvPic. Unless three pictures are attached, the last entry is a placeholder
     * with an empty url that shows the add button; the upload callback inserts before it and drops
     * it when the third picture arrives.
     */
    List<PicVIdeoBean> picUrl = new ArrayList<>();
    /**
     * Single video slot for rvVideo; an empty url means no video and shows the add button. Uploads
     * replace entry 0 and deletions blank it, so entries are never added or removed.
     */
    List<PicVIdeoBean> mvUrl = new ArrayList<>();

    /**
     * Binds views, chooses between manual and online mode, builds the two attachment lists and
     * wires the submit button. The mode is decided once here from the intent, and it controls both
     * which fields are shown and which submit branch runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_manual);
        ButterKnife.bind(this);
        setUpTopBarWithTitle(topbar, "人工报修", R.mipmap.gray_back);

        // The submit button is added to the top bar in code rather than bound by ButterKnife, so
        // its click listener is attached at the end of onCreate.
        TextView rightButton = topbar.addRightTextButton("提交", R.id.rightid);
        rightButton.setTextColor(Color.parseColor("#FFE89A17"));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        // The recording time, play and delete controls stay hidden until a voice clip has been
        // uploaded. The voice upload callback shows them, and the delete action hides them again.
        tvRadio.setVisibility(View.GONE);
        ivRadioPlay.setVisibility(View.GONE);
        ivRadioDelete.setVisibility(View.GONE);


        // The phone number is prefilled from the login data but stays editable, and it is
        // validated again on submit.
        etPhone.setText(MyApplication.logInfo.getLoginMobile());
        // Manual mode is chosen only when there is no "id" extra. An online report instead carries
        // that id and a "title" extra for the top bar.
        isManual = !getIntent().hasExtra("id");
        if (isManual) {
            //人工报修信息
            llName.setVisibility(View.VISIBLE);
            llNum.setVisibility(View.VISIBLE);
            llLocationParent.setVisibility(View.VISIBLE);
        } else {
            id = getIntent().getStringExtra("id");
            QMUIQQFaceView tvTitle = topbar.setTitle(getIntent().getStringExtra("title"));
            tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // Selecting the title view is what lets MARQUEE ellipsizing scroll a long title.
            tvTitle.setSelected(true);
            //在线报修信息
            llName.setVisibility(View.GONE);
            llNum.setVisibility(View.GONE);
            llLocationParent.setVisibility(View.GONE);
        }

        // Each list starts with just its placeholder, so both rows first show only the add button.
        picUrl.add(new PicVIdeoBean(""));
        mvUrl.add(new PicVIdeoBean("", true));

        rvPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each picture row shows either the add placeholder or an uploaded picture; convert
        // decides by whether the item's url is empty.
        rvPic.setAdapter(new BaseQuickAdapter<PicVIdeoBean, BaseViewHolder>(R.layout.item_take_picture_video, picUrl) {
            @Override
            protected void convert(BaseViewHolder helper, PicVIdeoBean item) {
                if (TextUtils.isEmpty(item.getUrl())) {
                    Glide.with(context).load(R.drawable.lylist_add_pic).into((ImageView) helper.getView(R.id.img));
                    helper.setVisible(R.id.add_sign, false);
                    helper.getView(R.id.del).setVisibility(View.GONE);
                    helper.getView(R.id.img).setOnClickListener(v -> {
                        // flag is set before the chooser opens, so the picked files are uploaded
                        // under the picture prefix and land in picUrl.
                        flag = FLAG_PIC;
                        isCrop = false;
                        // The limit passed is how many more pictures fit. With picUrl size 1
                        // (placeholder only) it is 3, after one picture it is 2, and after two it
                        // is 1. The placeholder is gone at three pictures, so this is never
                        // reached with 0.
                        showChosedialog(helper.getView(R.id.img), 4 - picUrl.size());
                    });
                } else {
                    // Thumbnails are loaded from storage with an image processing parameter that
                    // asks for a copy resized to a width of 70 dp, in pixels.
                    Glide.with(context).load(getOssUrl(item.getUrl()) + "?x-oss-process=image/resize,w_" + QMUIDisplayHelper.dpToPx(70)).into((ImageView) helper.getView(R.id.img));
                    helper.getView(R.id.del).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img).setOnClickListener(v -> {
                        // Builds the full-size URL list from the non-placeholder entries and finds
                        // the tapped one by url. Example: with entries a, b and the placeholder,
                        // tapping b gives a list of two URLs and index 1.
                        int index = 0;
                        List<String> bigImagesList = new ArrayList<>();
                        for (int i = 0; i < picUrl.size(); i++) {
                            if (!TextUtils.isEmpty(picUrl.get(i).getUrl())) {
                                if (TextUtils.equals(picUrl.get(i).getUrl(), item.getUrl())) {
                                    index = bigImagesList.size();
                                }
                                bigImagesList.add(getOssUrl(picUrl.get(i).getUrl()));
                            }
                        }
                        viewPic(bigImagesList, index);
                    });
                }
                // The delete button is hidden on the placeholder, so only picture rows can reach
                // this confirmation.
                helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new QMUIDialog.MessageDialogBuilder(context).setTitle("提示")
                                .setMessage("确定删除?")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确认", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The placeholder has no delete button, so the removed row
                                        // always holds a picture. If the list was at the
                                        // three-picture cap it had no placeholder; one is appended
                                        // again, after the removal is announced, so the add button
                                        // comes back.
                                        picUrl.get(helper.getAdapterPosition()).setUrl("");
                                        picUrl.remove(helper.getAdapterPosition());
                                        // Each getAdapterPosition call here runs before
                                        // notifyItemRemoved, so all three read the same index.
                                        notifyItemRemoved(helper.getAdapterPosition());
                                        if (!TextUtils.isEmpty(picUrl.get(picUrl.size() - 1).getUrl())) {
                                            picUrl.add(new PicVIdeoBean(""));
                                            notifyItemInserted(picUrl.size() - 1);
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                });
            }
        });

        rvVideo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The video row works like the picture row, but with a single slot and a play action
        // instead of a gallery.
        rvVideo.setAdapter(new BaseQuickAdapter<PicVIdeoBean, BaseViewHolder>(R.layout.item_take_picture_video, mvUrl) {
            @Override
            protected void convert(BaseViewHolder helper, PicVIdeoBean item) {
                if (TextUtils.isEmpty(item.getUrl())) {
                    Glide.with(context).load(R.drawable.lylist_add_video).into((ImageView) helper.getView(R.id.img));
                    helper.setVisible(R.id.add_sign, false);
                    helper.getView(R.id.del).setVisibility(View.GONE);
                    helper.getView(R.id.img).setOnClickListener(v -> {
                        flag = FLAG_MV;
                        isCrop = false;
                        // Recording starts only if storage, audio and camera permissions are all
                        // granted. Otherwise they are requested, and onRequestPermissionsResult
                        // resumes with recordVideo.
                        if (checkVideoRecordPermission(true)) {
                            recordVideo();
                        }
                    });
                } else {
                    helper.setVisible(R.id.video_sign, true);
                    // The thumbnail is a snapshot frame made by the storage service's video
                    // processing, 70 dp wide in pixels and returned as PNG. A white placeholder
                    // shows while it loads.
                    Glide.with(context).load(getOssUrl(item.getUrl()) + "?x-oss-process=video/snapshot,t_0,m_fast,w_" + QMUIDisplayHelper.dpToPx(70)
                            + ",f_png,ar_auto").placeholder(R.color.colorWhite).into((ImageView) helper.getView(R.id.img));
                    helper.getView(R.id.del).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img).setOnClickListener(v -> {
                        // mvUrl holds exactly one entry, so entry 0 is the tapped video.
                        viewVideo(getOssUrl(mvUrl.get(0).getUrl()));
                    });

                }


                helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new QMUIDialog.MessageDialogBuilder(context).setTitle("提示")
                                .setMessage("确定删除?")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确认", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The slot is blanked rather than removed, so the same row
                                        // turns back into the add placeholder and getMvInfo
                                        // returns empty.
                                        mvUrl.get(helper.getAdapterPosition()).setUrl("");
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                }).create().show();

                    }
                });
            }
        });

        // Validation runs top to bottom and stops at the first failure with a toast; the request
        // is sent only when every check passes.
        rightButton.setOnClickListener(v -> {
                    // When showFakeTips() returns true, nothing is validated or sent.
                    if (showFakeTips()) return;

                    if (isManual) {
                        // Manual mode checks, in order: a name is present; the device number is
                        // either empty or free of Chinese characters; a phone number is present
                        // and is 11 characters starting with "1"; a location is chosen; a fault
                        // type is chosen; and at least one kind of content is given.
                        if (TextUtils.isEmpty(etName.getText().toString()))
                            Toast.makeText(context, etName.getHint(), Toast.LENGTH_SHORT).show();
                        else if (!TextUtils.isEmpty(etNum.getText().toString()) && !matchDeviceNum(etNum.getText().toString())) {
                            Toast.makeText(context, "请输入正确的设备编号", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(etPhone.getText().toString()))
                            Toast.makeText(context, etPhone.getHint(), Toast.LENGTH_SHORT).show();
                        else if (etPhone.getText().toString().length() != 11 || !etPhone.getText().toString().startsWith("1")) {
                            // Only length and first character are checked. An 11-character value
                            // that starts with "1" passes, while a 10-character value or one
                            // starting with "2" is rejected.
                            Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        } else if (pposition < 0) {
                            Toast.makeText(context, "请选择设备地址", Toast.LENGTH_SHORT).show();
                        } else if (tposition < 0) {
                            Toast.makeText(context, "请选择故障类别", Toast.LENGTH_SHORT).show();
                        } else if (isInputInfoEmpty()) {
                            Toast.makeText(context, "文字，语音，图片，视频请至少输入一项", Toast.LENGTH_SHORT).show();
                        } else {
                            // Manual submission sends the chosen child's pid and id joined by a
                            // comma as the location, and the safety switch as "2" when selected
                            // and "1" otherwise. It also sends the comma-joined picture keys, the
                            // video key, the voice key, the device number, the name and the voice
                            // length in seconds.
                            new RepairsIndexJson(new AsyCallBack<RepairsIndexJson.RespBean>() {

                                @Override
                                public void onSuccess(String toast, int what, RepairsIndexJson.RespBean respBean) throws Exception {
                                    super.onSuccess(toast, what, respBean);
                                    Toast.makeText(FixManualActivity.this, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    // On success the user is taken to MainActivity and this screen
                                    // is closed. On failure only a toast is shown, so the form
                                    // stays filled and can be sent again.
                                    startVerifyActivity(MainActivity.class);
                                    finish();
                                }

                                @Override
                                public void onFail(String error, int what) throws Exception {
                                    super.onFail(error, what);
                                    Toast.makeText(FixManualActivity.this, error, Toast.LENGTH_SHORT).show();
                                }
                            }, etPhone.getText().toString(), areaChild.get(pposition).get(cposition).getPid() + "," + areaChild.get(pposition).get(cposition).getId()
                                    , types.get(tposition).getId(), cbSafe.isSelected() ? "2" : "1", etProblem.getText().toString()
                                    , getPicurlInfo(), getMvInfo(), oSSrecordFilePath, etNum.getText().toString(), etName.getText().toString(), Integer.toString(voiceLength)).execute(true);
                        }
                    } else {
                        // Online mode skips the hidden name, device number and location fields,
                        // and sends the id from the intent instead.
                        if (TextUtils.isEmpty(etPhone.getText().toString()))
                            Toast.makeText(context, etPhone.getHint(), Toast.LENGTH_SHORT).show();
                        else if (etPhone.getText().toString().length() != 11 || !etPhone.getText().toString().startsWith("1")) {
                            Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        } else if (tposition < 0) {
                            Toast.makeText(context, "请选择故障类别", Toast.LENGTH_SHORT).show();
                        } else if (isInputInfoEmpty()) {
                            Toast.makeText(context, "文字，语音，图片，视频请至少输入一项", Toast.LENGTH_SHORT).show();
                        } else {
                            new RepairsIndexJson(new AsyCallBack<RepairsIndexJson.RespBean>() {

                                @Override
                                public void onSuccess(String toast, int what, RepairsIndexJson.RespBean respBean) throws Exception {
                                    super.onSuccess(toast, what, respBean);
                                    Toast.makeText(FixManualActivity.this, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    startVerifyActivity(MainActivity.class);
                                    finish();
                                }

                                @Override
                                public void onFail(String error, int what) throws Exception {
                                    super.onFail(error, what);
                                    Toast.makeText(FixManualActivity.this, error, Toast.LENGTH_SHORT).show();
                                }
                            }, etPhone.getText().toString(), types.get(tposition).getId(), cbSafe.isSelected() ? "2" : "1", etProblem.getText().toString(),
                                    getPicurlInfo(), getMvInfo(), oSSrecordFilePath, id, Integer.toString(voiceLength)).execute(true);
                        }
                    }

                }
        );
    }

    /**
     * 设备编号不能含汉字
     */
    private boolean matchDeviceNum(String content) {
        try {
            // The pattern needs one or more characters, none of them in the range U+4E00 to U+9FA5
            // (the common CJK ideographs). "AB-12" matches, while any value containing a Chinese
            // character does not. An empty string does not match either, which is why the caller
            // checks for emptiness first.
            return content.matches("^[^\u4E00-\u9FA5]+$");
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * True only when all four are empty: the text, the uploaded voice key, the picture keys and
     * the video key. A voice clip counts only once its upload has set oSSrecordFilePath.
     */
    private boolean isInputInfoEmpty() {

        return TextUtils.isEmpty(etProblem.getText().toString())
                && TextUtils.isEmpty(oSSrecordFilePath)
                && TextUtils.isEmpty(getPicurlInfo())
                && TextUtils.isEmpty(getMvInfo());


    }

    /**
     * Comma-joined object keys with the placeholder skipped. Example: two pictures give
     * "repairPicture/1/a.jpg,repairPicture/1/b.jpg" for user 1, and none gives "".
     */
    private String getPicurlInfo() {
        StringBuffer sb = new StringBuffer();
        for (PicVIdeoBean p :
                picUrl) {
            if (!TextUtils.isEmpty(p.getUrl())) {
                // A comma goes before every key except the first, judged by whether anything has
                // been appended yet.
                if (!TextUtils.isEmpty(sb)) sb.append(",");
                sb.append(p.getUrl());
            }
        }
        return sb.toString();
    }

    /**
     * Returns the single video slot's key, which is empty when no video is attached. mvUrl always
     * has entry 0, because nothing ever removes it.
     */
    private String getMvInfo() {
        return mvUrl.get(0).getUrl();
    }

    private void recordVideo() {
        if (showFakeTips()) return;
        // The recorder screen reports its file through onActivityResult under request code 996,
        // with the path in the "path" extra.
        startActivityForResult(new Intent(this, RecorderVideoActivity.class), 996);
    }

    @OnClick({R.id.ll_location, R.id.ll_type, R.id.iv_record, R.id.iv_radio_play, R.id.iv_radio_delete, R.id.cb_safe})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cb_safe:
                // The safety switch's state lives only in the view's selected flag, which submit
                // reads directly.
                cbSafe.setSelected(!cbSafe.isSelected());
                break;
            case R.id.iv_radio_delete:
                new QMUIDialog.MessageDialogBuilder(context).setTitle("提示")
                        .setMessage("确定删除?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Clearing both paths removes the clip from playback and from what
                                // submit sends.
                                recordFilePath = "";
                                oSSrecordFilePath = "";
                                tvRadio.setVisibility(View.GONE);
                                ivRadioPlay.setVisibility(View.GONE);
                                ivRadioDelete.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                        }).create().show();

                break;
            case R.id.iv_radio_play:
                // Playback uses the local file, not the uploaded copy, and does nothing when no
                // clip exists. A second tap while playing stops playback instead of restarting it.
                if (!TextUtils.isEmpty(recordFilePath)) {
                    if (voicePlayer == null)
                        voicePlayer = VoicePlayer.getInstance(context);
                    if (voicePlayer.isPlaying()) {
                        voicePlayer.stop();
                        return;
                    }
                    // Elapsed time from the player is posted to the UI thread before it updates
                    // the label.
                    voicePlayer.play(recordFilePath, displayTime -> runOnUiThread(() -> {
                        if (tvRadio != null)
                            tvRadio.setText(displayTime);
                    }), finish -> {
                        ivRadioPlay.setSelected(false);
                        // When playback ends, the label returns to the full length: voiceLength 75
                        // becomes 75000 ms and formats as "01:15".
                        tvRadio.setText(new SimpleDateFormat("mm:ss", Locale.CHINA).format(voiceLength * 1000));
                    });
                    ivRadioPlay.setSelected(true);
                }
                break;
            case R.id.iv_record:
                //录音
                if (showFakeTips()) return;
                // If permissions are missing, they are requested with code 1100, and the dialog
                // opens from onRequestPermissionsResult once they are granted.
                if (checkRecordPermission(true)) {
                    showRecordDialog();
                }

                break;
            case R.id.ll_location:
                // Both lists are fetched on the first tap and the picker opens when they arrive;
                // later taps reuse the cached lists.
                if (areaParent.isEmpty())
                    getLocation(true);
                else
                    showLocationDialog();
                break;
            case R.id.ll_type:
                if (types.isEmpty())
                    getTypes(true);
                else
                    showTypeDialog();
                break;
        }
    }

    /**
     * Loads location groups and their children, then opens the picker when show is true. show is
     * also passed to execute, and it decides whether a failure is reported with a toast.
     */
    private void getLocation(boolean show) {
        new RepairsGoodsTypeJson(new AsyCallBack<RepairsGoodsTypeJson.RespBean>() {

            @Override
            public void onSuccess(String toast, int what, RepairsGoodsTypeJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, what, respBean);
                areaParent = respBean.getData();
                // Children are appended in group order, so areaChild.get(i) belongs to
                // areaParent.get(i). The click handler calls this only while areaParent is empty,
                // so the appends start from an empty areaChild.
                for (RepairsGoodsTypeJson.RespBean.DataBean b :
                        areaParent) {
                    areaChild.add(b.getList());
                }

                // An empty response leaves areaParent empty, so the next tap fetches again instead
                // of opening an empty picker.
                if (areaParent.isEmpty())
                    Toast.makeText(FixManualActivity.this, "无可用设备地址", Toast.LENGTH_SHORT).show();
                else {
                    if (show) {
                        showLocationDialog();
                    }
                }

            }

            @Override
            public void onFail(String error, int what) throws Exception {
                super.onFail(error, what);
                if (show)
                    Toast.makeText(FixManualActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }).execute(show);
    }

    /**
     * Loads fault types into types and opens the type picker when show is true; a failure is
     * toasted only when show is true.
     */
    private void getTypes(boolean show) {
        new HigherRepairsFaultTypeJson(new AsyCallBack<HigherRepairsFaultTypeJson.RespBean>() {

            @Override
            public void onSuccess(String toast, int what, HigherRepairsFaultTypeJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, what, respBean);
                types = respBean.getData();
                if (show) {
                    showTypeDialog();
                }
            }

            @Override
            public void onFail(String error, int what) throws Exception {
                super.onFail(error, what);
                if (show)
                    Toast.makeText(FixManualActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }).execute(show);
    }

    /**
     * Shows a bottom sheet where holding the button records and releasing it stops. A clip longer
     * than zero seconds is kept and passed to resultPhotoPath with flag set to FLAG_VOICE, which
     * uploads it.
     */
    private void showRecordDialog() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.myTransparentDialog);
        View view = getLayoutInflater().inflate(R.layout.bsd_record, null);
        ImageButton image = view.findViewById(R.id.iv_press);
        TextView tips = view.findViewById(R.id.tips);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        TextView time = view.findViewById(R.id.time);
        // With a clip already recorded, the hint offers a re-record. A new recording replaces
        // recordFilePath when it stops and oSSrecordFilePath when its upload succeeds.
        if (!TextUtils.isEmpty(recordFilePath)) {
            tips.setText("点击重录");
            tv_tips.setText("点击重录");
        } else {
            tips.setText("长按开始　最长120秒");
            tv_tips.setText("长按开始　最长120秒");
        }

        // A fresh recorder is made for each dialog; its handler and the touch listener below share
        // it.
        VoiceRecorder voiceRecorder = new VoiceRecorder();
        voiceRecorder.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages from the recorder carry elapsed seconds in what. At 120 the recording
                // is stopped here as if the button had been released, so the limit holds even
                // while the finger stays down.
                int seconds = msg.what;
                time.setText(seconds + "''");
                if (seconds >= 120) {
                    if (voiceRecorder != null && voiceRecorder.isRecording()) {
                        int length = stopRecording(voiceRecorder);
                        // The result of stopRecording is read this way: a positive length in
                        // seconds is a usable clip, -1 is reported as missing record permission,
                        // and anything else as too short.
                        if (length > 0) {
                            voiceLength = length;
                            recordFilePath = voiceRecorder.getVoiceFilePath();
                            flag = FLAG_VOICE;
                            resultPhotoPath(null, Arrays.asList(recordFilePath));
                        } else if (length == -1) {
                            Toast.makeText(context, "无录音权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "录音时间太短", Toast.LENGTH_SHORT).show();
                        }
                        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
                }
            }
        });
        image.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The sheet cannot be dismissed while recording; ACTION_UP makes it
                    // cancellable again.
                    mBottomSheetDialog.setCancelable(false);
                    mBottomSheetDialog.setCanceledOnTouchOutside(false);
                    tips.setText("松开完成");
                    tv_tips.setText("松开完成");
                    try {
                        // Any clip that is playing is stopped first, so playback and recording do
                        // not run together.
                        VoicePlayer player = VoicePlayer.getInstance(context);
                        if (player.isPlaying()) {
                            player.stop();
                        }
                        startRecording(voiceRecorder);
                    } catch (Exception e) {
                        mBottomSheetDialog.dismiss();
                        Toast.makeText(context, "请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mBottomSheetDialog.setCancelable(true);
                    mBottomSheetDialog.setCanceledOnTouchOutside(true);
                    // The stop is skipped when the recorder reports it is no longer recording, as
                    // after the 120-second stop in the handler.
                    if (voiceRecorder.isRecording()) {
                        int length = stopRecording(voiceRecorder);
                        if (length > 0) {
                            voiceLength = length;
                            recordFilePath = voiceRecorder.getVoiceFilePath();
                            flag = FLAG_VOICE;
                            resultPhotoPath(null, Arrays.asList(recordFilePath));
                        } else if (length == -1) {
                            Toast.makeText(context, "无录音权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "录音时间太短", Toast.LENGTH_SHORT).show();
                        }
                        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
                    break;
            }
            // Returning false leaves the event to the button's own touch handling as well.
            return false;
        });
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    /**
     * 停止录音
     */
    private int stopRecording(VoiceRecorder voiceRecorder) {
        // Returns the recorder's result unchanged; callers treat it as seconds, with -1 meaning no
        // permission.
        return voiceRecorder.stopRecording();
    }

    /**
     * On failure the partial recording is discarded and a toast is shown. The exception is not
     * passed on, so the touch handler's own catch does not run.
     */
    private void startRecording(VoiceRecorder voiceRecorder) {
        try {
            voiceRecorder.startRecording(context);
        } catch (Exception e) {
            e.printStackTrace();
            if (voiceRecorder != null)
                voiceRecorder.discardRecording();
            Toast.makeText(context, "录音失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two-level picker over areaParent and areaChild; confirming stores both indexes and shows the
     * group and child titles joined by "-".
     */
    private void showLocationDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            pposition = options1;
            //返回的分别是三个级别的选中位置
            cposition = option2;
            tvLocation.setText(areaParent.get(options1).getTitle() + "-" + areaChild.get(pposition).get(cposition).getTitle());
        }).isDialog(true)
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
                .setTextColorOut(Color.parseColor("#FF999999"))
                .setSelectOptions(pposition <= 0 ? 0 : pposition, cposition <= 0 ? 0 : cposition, 0)
                .build();
        // setSelectOptions maps the unset -1 to 0, so the first opening starts at the first group
        // and child, and later openings start at the previous choice. No third level is given.
        pvOptions.setPicker(areaParent, areaChild, null);
        pvOptions.show();
    }

    /**
     * Single-level picker over types; confirming stores tposition and shows the chosen type's
     * title.
     */
    private void showTypeDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tposition = options1;
            //返回的分别是三个级别的选中位置
            tvType.setText(types.get(options1).getTitle());
        }).isDialog(true)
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
                .setTextColorOut(Color.parseColor("#FF999999"))
                .setSelectOptions(tposition <= 0 ? 0 : tposition, 0, 0)
                .build();
        // Only the first level is given. The picker starts at tposition, or at 0 while tposition
        // is still -1.
        pvOptions.setPicker(types, null, null);
        pvOptions.show();
    }

    /**
     * Stops any clip that is playing when the window goes away; like onStop, it drops voicePlayer
     * only if it was playing.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }


    /**
     * Collects each missing permission among storage write, storage read and audio recording.
     * Returns true when none is missing; otherwise it requests them with code 1100 when request is
     * true, and returns false.
     */
    private boolean checkRecordPermission(boolean request) {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
            //未获得录音权限,请求权限
        }

        if (permissions.isEmpty()) {
            return true;
        } else {
            if (request) {
                String[] strings = new String[permissions.size()];
                for (int i = 0; i < permissions.size(); i++) {
                    strings[i] = permissions.get(i);
                }
                ActivityCompat.requestPermissions(this, strings, 1100);
            }
            return false;
        }
    }

    /**
     * Same as checkRecordPermission plus CAMERA, requested with code 1096 for video recording.
     */
    private boolean checkVideoRecordPermission(boolean request) {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
            //未获得录音权限,请求权限
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
            //未获得相机权限,请求权限
        }

        if (permissions.isEmpty()) {
            return true;
        } else {
            if (request) {
                String[] strings = new String[permissions.size()];
                for (int i = 0; i < permissions.size(); i++) {
                    strings[i] = permissions.get(i);
                }
                ActivityCompat.requestPermissions(this, strings, 1096);
            }
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the system dialog, each action is checked again without requesting. It continues
        // only when all its permissions were granted, and a refusal leads to no further prompt
        // from here.
        if (requestCode == 1100) {
            //录音权限
            if (checkRecordPermission(false)) {
                showRecordDialog();
            }
        } else if (requestCode == 1096) {
            if (checkVideoRecordPermission(false)) {
                recordVideo();
            }
        }
    }


    private String getOssUrl(String url) {
        return "https://" + bucket + "." + endpoint.replace("https://", "") + "/" + url;
    }


    /**
     * Upload entry point for attachments. It overrides BaseActivity's method, and this class calls
     * it for a stopped voice clip and for a recorded video. The first call fetches endpoint and
     * bucket, builds the client and then starts the batch; later calls start at once.
     */
    @Override
    protected void resultPhotoPath(ImageView imageView, List<String> path) {
        if (oss == null) {
            new OssJson(new AsyCallBack<OssJson.RespBean>() {
                @Override
                public void onSuccess(String toast, int what, OssJson.RespBean respBean) throws Exception {
                    super.onSuccess(toast, what, respBean);
                    endpoint = respBean.getData().getEndpoint();
                    bucket = respBean.getData().getBucket();
                    // Credentials come from the auth server at ConnUrl.AUTHSERVERURL. The client
                    // uses 15 s connect and socket timeouts, at most 8 concurrent requests and 2
                    // retries.
                    OSSAuthCredentialsProvider stsProvider = new OSSAuthCredentialsProvider(ConnUrl.AUTHSERVERURL);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                    conf.setSocketTimeout(15 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(8); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数

                    oss = new OSSClient(getApplicationContext(), endpoint, stsProvider, conf);
                    // The upload waits for these settings, so the first batch starts only after
                    // this request succeeds. On failure nothing is uploaded and oss stays null, so
                    // the next call fetches the settings again.
                    postToOss(path, 0);
                }

                @Override
                public void onFail(String error, int what) throws Exception {
                    super.onFail(error, what);
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            }).execute(true);
        } else {
            postToOss(path, 0);
        }

    }

    /**
     * Uploads files.get(position) and starts position + 1 from its completion, so a batch runs
     * strictly one file at a time in list order. position must be a valid index; the chain stops
     * after the last index.
     */
    private void postToOss(List<String> files, int position) {
        String t = "";
        if (flag == FLAG_VOICE) {
            t = "正在上传语音";
        } else if (flag == FLAG_MV) {
            t = "正在上传视频";
        } else {
            // Picture uploads show their progress, so the second of three reads "正在上传2/3"; voice
            // and video uploads show a fixed text.
            t = "正在上传" + (position + 1) + "/" + files.size();
        }
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(t).create();
        dialog.show();
        String path = files.get(position);
        File file = new File(path);
        // The object key is the flag's prefix, the user's uid and the local file name. Example: a
        // picture whose path ends in "/a.jpg", for uid 7, becomes "repairPicture/7/a.jpg".
        String OssPath = getPPath() + "/" + MyApplication.myInfo.getUid() + "/" + file.getName();
        PutObjectRequest put = new PutObjectRequest(bucket, OssPath, path);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Progress is only logged; the dialog shows no percentage.
            Log.d("PutObject", "当前大小: " + currentSize + " 总大小: " + totalSize);
        });
        // The completion callbacks run off the main thread, so every list and view change and each
        // follow-up upload is posted with runOnUiThread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = OssPath;
                // flag is read here, when the upload completes, so it must still hold the same
                // kind that built this key.
                switch (flag) {
                    case FLAG_VOICE:
                        runOnUiThread(() -> {
                            oSSrecordFilePath = url;
                            tvRadio.setVisibility(View.VISIBLE);
                            ivRadioPlay.setVisibility(View.VISIBLE);
                            ivRadioDelete.setVisibility(View.VISIBLE);
                            tvRadio.setText(new SimpleDateFormat("mm:ss").format(voiceLength * 1000));
                        });
                        break;
                    case FLAG_PIC: {
                        PicVIdeoBean picVIdeoBean = new PicVIdeoBean(url);
                        runOnUiThread(() -> {
                            // Inserts before the placeholder. With [a, placeholder], adding b
                            // gives [a, b, placeholder], size 3, and announces index 1. Adding c
                            // then gives size 4, so the placeholder at index 3 is dropped and the
                            // list redrawn, leaving three pictures and no add button.
                            picUrl.add(picUrl.size() - 1, picVIdeoBean);
                            if (picUrl.size() <= 3) {
                                rvPic.getAdapter().notifyItemInserted(picUrl.size() - 2);
                            } else {
                                picUrl.remove(3);
                                rvPic.getAdapter().notifyDataSetChanged();
                            }
                        });
                    }
                    break;
                    case FLAG_MV: {
                        PicVIdeoBean picVIdeoBean = new PicVIdeoBean(url, true);
                        runOnUiThread(() -> {
                            // A new video replaces entry 0, whether it held the placeholder or an
                            // earlier video.
                            mvUrl.set(0, picVIdeoBean);
                            rvVideo.getAdapter().notifyDataSetChanged();
                        });
                    }
                    break;
                }
                // The loading dialog is closed before the next file starts, so only one dialog is
                // shown at a time.
                runOnUiThread(() -> {
                    SafeDialogHandle.safeDismissDialog(dialog);
                    if (position != files.size() - 1)
                        postToOss(files, position + 1);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed file still lets the batch continue with the next one; the failure is
                // reported only by a toast, and nothing is added to the lists.
                runOnUiThread(() -> {
                    SafeDialogHandle.safeDismissDialog(dialog);
                    if (position != files.size() - 1)
                        postToOss(files, position + 1);
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    // The message numbers files from 1 and includes the service's error code; for
                    // the second file it reads "第2个上传失败，错误代码：" followed by the code.
                    String message = "第" + (position + 1) + "个上传失败，错误代码：" + serviceException.getErrorCode();
                    // 回调不在主线程，提示需切回主线程
                    runOnUiThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
                } else {
                    runOnUiThread(() -> Toast.makeText(context, "第" + (position + 1) + "个上传失败", Toast.LENGTH_SHORT).show());
                }
            }
        });
    }


    /**
     * Key prefix for the current flag; the default branch returns an empty prefix.
     */
    private String getPPath() {
        switch (flag) {
            case FLAG_VOICE:
                return "repairVoice";
            case FLAG_PIC:
                return "repairPicture";
            case FLAG_MV:
                return "repairVideo";
            default:return "";
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the recorded video's path from the "path" extra when request 996 ends with
        // RESULT_OK. flag was already set to FLAG_MV when the add-video slot was tapped, so
        // resultPhotoPath uploads the file into the video slot.
        if (requestCode == 996 && resultCode == RESULT_OK) {
            resultPhotoPath(null, Arrays.asList(data.getStringExtra("path")));
        }
    }


}
