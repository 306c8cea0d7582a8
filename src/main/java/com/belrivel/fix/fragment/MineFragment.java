/*
 * Shows the signed-in user's profile from the cached MyApplication.myInfo, refreshes that cache
 * from MycenterIndexJson, and opens the order, score, rank, report and setting screens or logs
 * out. Changing the avatar is a three-step chain: upload() makes sure an OSS client exists and
 * fetches endpoint, bucket and client settings through OssJson on first use. postToOss then stores
 * the file under a per-user key, and uploadAvatar reports that key to the server before showing
 * the image and reloading the profile. The endpoint, bucket and oss fields are shared by these
 * steps and stay null until the first OssJson request succeeds.
 */
package com.belrivel.fix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.activity.MyOrderListActivity;
import com.belrivel.fix.activity.MyRankActivity;
import com.belrivel.fix.activity.MyReportListActivity;
import com.belrivel.fix.activity.MyScoreActivity;
import com.belrivel.fix.activity.SettingActivity;
import com.belrivel.fix.base.BaseFragment;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.ConnUrl;
import com.belrivel.fix.conn.MyCenterAvatarJson;
import com.belrivel.fix.conn.MycenterIndexJson;
import com.belrivel.fix.conn.OssJson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;

import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public class MineFragment extends BaseFragment {
    @BindView(R.id.avatar)
    QMUIRadiusImageView2 avatar;
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.tv_name_head)
    TextView tvNameHead;
    @BindView(R.id.tv_permissions)
    TextView tvPermissions;
    @BindView(R.id.tv_permissions_head)
    TextView tvPermissionsHead;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_cpmpany)
    TextView tvCompany;
    @BindView(R.id.tv_group_head)
    TextView tvGroupHead;
    @BindView(R.id.tv_group_middle)
    TextView tvGroupMiddle;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_cpmpany_middle)
    TextView tvCpmpanyMiddle;
    @BindView(R.id.tv_job_head)
    TextView tvJobHead;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_archive_order)
    TextView tvArchiveOrder;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_settting)
    TextView tvSettting;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;
    @BindView(R.id.tv_area_head)
    TextView tvAreaHead;
    @BindView(R.id.tv_area_middle)
    TextView tvAreaMiddle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_account_type)
    TextView tvType;
    /**
     * Host activity kept from onActivityCreated; the dialogs and toasts use it.
     */
    Context context;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account_time)
    TextView tvTime;
    /**
     * Set from the OssJson response together with bucket; getOssUrl needs both, so it only works
     * after upload has fetched them.
     */
    String endpoint;
    String bucket;
    /**
     * Created once and then reused; while it is null, upload requests the OSS settings again.
     */
    OSSClient oss;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached values are drawn first so the screen is filled before the refresh answers; since
        // onResume also calls initdata, the first display sends two refresh requests.
        context = getActivity();
        this.isCrop = true;
        setUpUi();
        initdata();
    }

    private void initdata() {
        new MycenterIndexJson(new AsyCallBack<MycenterIndexJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, MycenterIndexJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                // Saving comes before setUpUi because setUpUi reads every value from myInfo rather
                // than from respBean.
                MyApplication.myInfo.saveUserInfo(respBean.getData());
                setUpUi();
            }

            @Override
            public void onFail(String t, int type) throws Exception {
                super.onFail(t, type);
                Toast.makeText(getActivity(), t, Toast.LENGTH_SHORT).show();

            }
        }).execute(false);
    }

    private void setUpUi() {
        // The account-type label uses INVISIBLE, so it keeps its space when hidden, while the
        // submit button below uses GONE and frees it.
        tvType.setVisibility(MyApplication.myInfo.isFakeAccount()?View.VISIBLE:View.INVISIBLE);

        tvName.setText(MyApplication.myInfo.getUsername());
        setUpTextview(tvPermissionsHead, tvPermissions, getPermissionString());
        setUpTextview(tvJobHead, tvJob, MyApplication.myInfo.getJobName());
        tvCompany.setText(MyApplication.myInfo.getCName());
        // The head, separator and value views of a row are always shown or hidden together, so an
        // empty group name removes the whole row.
        if (!TextUtils.isEmpty(MyApplication.myInfo.getGroupName())) {
            tvGroupHead.setVisibility(View.VISIBLE);
            tvGroupMiddle.setVisibility(View.VISIBLE);
            tvGroup.setVisibility(View.VISIBLE);
            tvGroup.setText(MyApplication.myInfo.getGroupName());
            tvGroup.setSelected(true);
        } else {
            tvGroupHead.setVisibility(View.GONE);
            tvGroupMiddle.setVisibility(View.GONE);
            tvGroup.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(MyApplication.myInfo.getAddressName())) {
            tvAreaHead.setVisibility(View.VISIBLE);
            tvAreaMiddle.setVisibility(View.VISIBLE);
            tvArea.setVisibility(View.VISIBLE);
            tvArea.setText(MyApplication.myInfo.getAddressName());
            tvArea.setSelected(true);
        } else {
            tvAreaHead.setVisibility(View.GONE);
            tvAreaMiddle.setVisibility(View.GONE);
            tvArea.setVisibility(View.GONE);
        }


        Glide.with(getActivity()).load(MyApplication.myInfo.getAvatar())
                .placeholder(R.mipmap.fake_avatar).into(avatar);
        // The order entry, both its icon and its text, is offered only to users who are in charge
        // or of the fix type.
        if (MyApplication.myInfo.isInCharge() || MyApplication.myInfo.isFixType()) {
            ivOrder.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.VISIBLE);
        } else {
            ivOrder.setVisibility(View.GONE);
            tvOrder.setVisibility(View.GONE);
        }
        btSubmit.setVisibility(MyApplication.myInfo.isFakeAccount()?View.VISIBLE:View.GONE);

    }

    /**
     * The result depends on two flags: in charge and safety gives the two labels joined by a
     * comma, safety alone gives only its label, and neither gives "", which makes setUpTextview
     * hide the permissions row.
     */
    private String getPermissionString() {
        StringBuffer stringBuffer = new StringBuffer();
        if (MyApplication.myInfo.isInCharge()) {
            stringBuffer.append("主管");
        }
        if (MyApplication.myInfo.isSafety()) {
            if (MyApplication.myInfo.isInCharge()) {
                stringBuffer.append(",安全员");

            } else {
                stringBuffer.append("安全员");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * A null or empty name hides both views; otherwise the value view gets ":" before the name, so
     * "Lead" shows as ":Lead".
     */
    private void setUpTextview(TextView tvHead, TextView tvCenter, String name) {
        if (TextUtils.isEmpty(name)) {
            tvHead.setVisibility(View.GONE);
            tvCenter.setVisibility(View.GONE);
        } else {
            tvHead.setVisibility(View.VISIBLE);
            tvCenter.setVisibility(View.VISIBLE);
            tvCenter.setText(":" + name);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }


    @OnClick({R.id.avatar, R.id.iv_order, R.id.iv_score, R.id.iv_rank, R.id.iv_report, R.id.iv_setting,R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Logout asks first; confirming clears the cached user, opens the login screen and
            // finishes the host activity.
            case R.id.bt_submit:
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("提示")
                        .setMessage("确定退出当前帐号？")
                        .addAction("取消", (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .addAction("确定", (dialog, index) -> {
                            MyApplication.myInfo.clear();
                            startVerifyActivity(LoginActivity.class);
                            getActivity().finish();
                            dialog.dismiss();
                        })
                        .create()
                        .show();
                break;
            case R.id.avatar:
                showChosedialog(avatar);
                break;
            case R.id.iv_order:
                startVerifyActivity(MyOrderListActivity.class);
                break;
            case R.id.iv_score:
                startVerifyActivity(MyScoreActivity.class);
                break;
            case R.id.iv_rank:
                startVerifyActivity(MyRankActivity.class);
                break;
            case R.id.iv_report:
                startVerifyActivity(MyReportListActivity.class);
                break;
            case R.id.iv_setting:
                startVerifyActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached data is redrawn only when a username is cached, but a refresh is requested on
        // every resume.
        if (!TextUtils.isEmpty(MyApplication.myInfo.getUsername())) {
            setUpUi();
        }
        initdata();
    }

    private String getOssUrl(String url) {
        return "https://" + bucket + "." + endpoint.replace("https://", "") + "/" + url;
    }


    /**
     * Reuses the client when it exists; otherwise the settings request goes first and the upload
     * starts from its success callback, and if that request fails oss stays null and the next call
     * tries again.
     */
    public void upload(String url) {
        if (oss == null) {
            new OssJson(new AsyCallBack<OssJson.RespBean>() {
                @Override
                public void onSuccess(String toast, int type, OssJson.RespBean respBean) throws Exception {
                    super.onSuccess(toast, type, respBean);
                    endpoint = respBean.getData().getEndpoint();
                    bucket = respBean.getData().getBucket();
                    // The STS URL goes only to the credentials provider, while the client below
                    // uses the server-supplied endpoint.
                    OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ConnUrl.AUTHSERVERURL);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                    conf.setMaxConcurrentRequest(8); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    // The application context is used so the client does not hold on to the
                    // activity.
                    oss = new OSSClient(getActivity().getApplicationContext(), endpoint, credentialProvider, conf);
                    postToOss(url, 0);
                }

                @Override
                public void onFail(String t, int type) throws Exception {
                    super.onFail(t, type);
                    Toast.makeText(context, t, Toast.LENGTH_SHORT).show();
                }
            }).execute(true);
        } else {
            postToOss(url, 0);
        }
    }

    private void postToOss(String url, int times) {
        // The loading dialog is created before the request and closed on both the success and the
        // failure path.
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传头像").create();
        dialog.show();
        // The object key is "avatar/", the user id and the local file name, so "/sdcard/a/pic.jpg"
        // of user 3 becomes "avatar/3/pic.jpg" and users' files of the same name keep apart.
        String OssPath = "avatar/" + MyApplication.myInfo.getUid() + "/" + new File(url).getName();
        // Kept here: the fragment may be detached by the time the upload answers.
        Activity activity = getActivity();

        // The request takes the bucket, the object key built above and the local file path, so url
        // must be a readable file path.
        PutObjectRequest put = new PutObjectRequest(bucket, OssPath, url);
        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) ->
                Log.d("PutObject", "当前大小: " + currentSize + " 总大小: " + totalSize));

        // Callbacks from this request arrive off the main thread, which is why every dialog, toast
        // and chained request inside them is posted through the activity.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                activity.runOnUiThread(() ->
                        {
                            SafeDialogHandle.safeDismissDialog(dialog);
                            // The server is given the object key, not a full address; getOssUrl
                            // turns the key into the address shown once the server accepts it.
                            uploadAvatar(OssPath);
                        }
                );

            }


            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                activity.runOnUiThread(() ->
                        SafeDialogHandle.safeDismissDialog(dialog)
                );
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // A service error shows the error code in its toast; a local error with no service
                // error shows only the plain failure toast.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    // 回调不在主线程，提示需切回主线程
                    activity.runOnUiThread(() ->
                            Toast.makeText(context, "上传失败，错误代码：" + serviceException.getErrorCode(), Toast.LENGTH_SHORT).show());
                } else {
                    // 异常提示
                    activity.runOnUiThread(() ->
                            Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show());

                }
            }
        });

    }

    private void uploadAvatar(String url) {
        // Reports the uploaded key to the server; on success the message it returns is shown, and
        // on failure its error text is.
        new MyCenterAvatarJson(new AsyCallBack<MyCenterAvatarJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, MyCenterAvatarJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                Toast.makeText(context, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                // The new avatar is shown right away from OSS, then the user info is reloaded so
                // the cache matches the server; a detached fragment has nothing to show.
                if (getActivity() == null) return;
                Glide.with(getActivity()).load(getOssUrl(url)).placeholder(R.mipmap.fake_avatar).into(avatar);
                initdata();
            }

            @Override
            public void onFail(String t, int type) throws Exception {
                super.onFail(t, type);
                Toast.makeText(context, t, Toast.LENGTH_SHORT).show();

            }
        }, url).execute(true);
    }
}
