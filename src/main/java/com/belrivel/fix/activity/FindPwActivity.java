/*
 * Password-recovery screen where the user enters a phone number, requests an SMS verification
 * code, then submits that code with a new password typed twice. Both requests go through request
 * objects driven by an AsyCallBack, and each success callback shows the server's message. A
 * successful code request also starts a 60-second countdown that relabels and disables the code
 * button. A successful reset closes the screen. The countdown is kept in the timer field so that
 * onDestroy can cancel it.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.LoginFindPswJson;
import com.belrivel.fix.conn.MessageMessageJson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;

public class FindPwActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_ensure_pw)
    EditText etEnsurePw;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_find_pw);

        setUpTopBarWithTitle(topbar, "找回密码", R.mipmap.gray_back);
    }


    @OnClick({R.id.bt_get_code, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code:

                // The button label also serves as the countdown state: while the timer runs, the
                // text reads "resend (n)", so taps during the countdown skip the request. Only the
                // exact idle label lets a request through.
                if (btGetCode.getText().equals("获取验证码")) {
                    // The number is accepted only if it has exactly 11 characters and starts with
                    // "1", e.g. 13800000000 passes, while 10 digits or a leading 0 goes to the
                    // toast in the else branch. No other character check is made.
                    if (etPhone.getText().toString().length() == 11 && etPhone.getText().toString().startsWith("1")) {
                        new MessageMessageJson(new AsyCallBack<MessageMessageJson.RespBean>() {
                            @Override
                            public void onSuccess(String toast, int type, MessageMessageJson.RespBean out) throws Exception {
                                super.onSuccess(toast, type, out);

                                Toast.makeText(FindPwActivity.this, out.getMessage(), Toast.LENGTH_SHORT).show();

                                // The countdown is created only after the server accepts the code
                                // request, so a failed send leaves the button usable. It runs for
                                // 60 000 ms in total with a tick every 1 000 ms.
                                timer = new CountDownTimer(60 * 1000, 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Integer division truncates, e.g. 59 400 ms left shows as
                                        // 59.
                                        int t = (int) (millisUntilFinished / 1000);
                                        // unbind() sets btGetCode to null, so a tick that arrives
                                        // after that is skipped here.
                                        if (btGetCode != null) {
                                            btGetCode.setText("重新发送" + "(" + t + ")");
                                            btGetCode.setEnabled(false);

                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Restoring the exact idle label is what reopens the send
                                        // path tested at the top of the bt_get_code case.
                                        btGetCode.setText("获取验证码");
                                        btGetCode.setEnabled(true);

                                    }
                                };
                                timer.start();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(FindPwActivity.this, toast, Toast.LENGTH_SHORT).show();

                            }
                        }, etPhone.getText().toString()).execute(true);
                    } else {
                        Toast.makeText(context, "请输入11位手机号码", Toast.LENGTH_SHORT).show();

                    }
                }

                break;
            case R.id.bt_submit:

                // Checks run in a fixed order and stop at the first failure, usually showing the
                // failing field's hint as the message. The phone rule matches the one used for the
                // code request.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(context, etPhone.getHint(), Toast.LENGTH_SHORT).show();

                } else if (etPhone.getText().toString().length() == 11 && etPhone.getText().toString().startsWith("1")) {
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        Toast.makeText(context, etCode.getHint(), Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.isEmpty(etPw.getText().toString())) {
                        Toast.makeText(context, etPw.getHint(), Toast.LENGTH_SHORT).show();

                    } else if (etPw.getText().toString().length() < 6) {
                        Toast.makeText(context, etPw.getHint(), Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.isEmpty(etEnsurePw.getText().toString())) {
                        Toast.makeText(context, etEnsurePw.getHint(), Toast.LENGTH_SHORT).show();

                    } else if (!TextUtils.equals(etPw.getText().toString(), etEnsurePw.getText().toString())) {
                        Toast.makeText(context, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                    } else {

                        // Phone, password, confirmation and code are sent in that order. The
                        // screen finishes only on success, so the user can correct the input after
                        // a failure.
                        new LoginFindPswJson(new AsyCallBack<LoginFindPswJson.RespBean>() {
                            @Override
                            public void onSuccess(String toast, int type, LoginFindPswJson.RespBean out) throws Exception {
                                super.onSuccess(toast, type, out);

                                Toast.makeText(FindPwActivity.this, out.getMessage(), Toast.LENGTH_SHORT).show();
                                FindPwActivity.this.finish();

                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);

                                Toast.makeText(FindPwActivity.this, toast, Toast.LENGTH_SHORT).show();

                            }
                        }, etPhone.getText().toString(), etPw.getText().toString(), etEnsurePw.getText().toString(), etCode.getText().toString()).execute(true);

                    }
                } else {
                    Toast.makeText(context, "请输入11位手机号码", Toast.LENGTH_SHORT).show();

                }

                break;
        }
    }

    /**
     * Holds the running countdown. A new one is made only after the previous one has restored the
     * idle label.
     */
    private CountDownTimer timer;
    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick/onFinish calls that would otherwise touch the button after
        // the screen is gone.
        if (timer!=null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
