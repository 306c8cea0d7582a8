/*
 * Logs a user in with two requests: LoginIndexJson checks the mobile and password and returns the
 * companies the account belongs to, then Login_Company_ListJson logs in to one of them. An empty
 * company list stops with the server's message, a single company goes straight to the second
 * request, and more than one opens a picker. The experience flag from the first response waits in
 * a field until the second succeeds. Only then is it saved with the login info and company, and
 * MainActivity started.
 */
package com.belrivel.fix.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrivel.fix.MainActivity;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.LoginIndexJson;
import com.belrivel.fix.conn.Login_Company_ListJson;
import com.belrivel.fix.view.PolicyDialog;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

/**
 * Login: mobile and password, then the company to work in (straight in when there is only one).
 * The last mobile and password are remembered and filled in again.
 */
public class LoginActivity extends BaseActivity {

    EditText etPhone;
    EditText etPw;
    /**
     * Set from the first response's is_expe: "1" gives true, any other value, null included, gives
     * false. It is read only in loginCompany, which always runs after it has been set.
     */
    boolean experience;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etPw = findViewById(R.id.et_pw);
        // Pre-fills with the values stored after the last accepted mobile and password.
        etPhone.setText(MyApplication.logInfo.getLoginMobile());
        etPw.setText(MyApplication.logInfo.getLoginPassword());
        findViewById(R.id.bt_submit).setOnClickListener(v -> login());
        findViewById(R.id.tv_forget).setOnClickListener(v -> startVerifyActivity(FindPwActivity.class));
        findViewById(R.id.tv_apply).setOnClickListener(v -> startVerifyActivity(ApplyActivity.class));
        // The notice comes back on every start until it has been accepted once.
        if (!MyApplication.policyInfo.getIShowPolicy()) {
            PolicyDialog policyDialog = new PolicyDialog(context, new PolicyDialog.DialogListener() {
                @Override
                public void affirm() {
                    MyApplication.policyInfo.setPolicy();
                }

                @Override
                public void cancel() {
                    // Declining closes the login screen and stores nothing.
                    finish();
                }
            });
            // Not cancelable, so back cannot dismiss it; one of the dialog's two actions must be
            // chosen.
            policyDialog.setCancelable(false);
            policyDialog.show();
        }
    }

    private void login() {
        String mobile = etPhone.getText().toString();
        String password = etPw.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(context, etPhone.getHint(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, etPw.getHint(), Toast.LENGTH_SHORT).show();
        } else {
            new LoginIndexJson(new AsyCallBack<LoginIndexJson.RespBean>() {
                @Override
                public void onSuccess(String toast, int type, LoginIndexJson.RespBean respBean) throws Exception {
                    super.onSuccess(toast, type, respBean);
                    // Stored as soon as the credentials are accepted, before a company is chosen,
                    // so they are refilled next time even if the company login then fails.
                    MyApplication.logInfo.setLogMobile(mobile);
                    MyApplication.logInfo.setLogPassword(password);
                    experience = "1".equals(respBean.getIs_expe());
                    List<LoginIndexJson.RespBean.DataItem> data = respBean.getData();
                    // An account with no company gets only the message and stays on this screen.
                    if (data.isEmpty()) {
                        Toast.makeText(context, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (data.size() == 1) {
                        loginCompany(data.get(0));
                    } else {
                        showChoseCompany(data);
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                }
            }, mobile, password).execute(true);
        }
    }

    private void showChoseCompany(List<LoginIndexJson.RespBean.DataItem> data) {
        // options1 is the row index into data; the second and third columns are unused, since
        // setPicker gets null for them.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            loginCompany(data.get(options1));
        }).isDialog(true).setLayoutRes(R.layout.dialog_select_company, null)
                .setLineSpacingMultiplier(4)
                .setTitleBgColor(0X00000000)
                .setDividerColor(Color.parseColor("#FFEEEFF1"))
                .setSubCalSize(14)
                .setTextXOffset(0, 0, 0)
                .isCenterLabel(true)
                .isAlphaGradient(true)
                .setItemVisibleCount(5)
                .setSubmitText("确认")
                .setTitleText("请选择您要进入的企业")
                .setTitleSize(14)
                .setSubmitColor(Color.WHITE)
                .setCancelText("取消")
                .setCancelColor(Color.WHITE)
                .setContentTextSize(14)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(Color.parseColor("#FFE89A17"))
                .setTextColorOut(Color.parseColor("#FF999999"))
                .setOutSideCancelable(false)
                .build();
        // The raw List cast lets the DataItem list be passed where the picker expects its own item
        // type; only the first column is filled.
        pvOptions.setPicker((List) data, null, null);
        pvOptions.show();
    }

    private void loginCompany(LoginIndexJson.RespBean.DataItem company) {
        new Login_Company_ListJson(new AsyCallBack<Login_Company_ListJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, Login_Company_ListJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                // Login info, company name and picture, and the experience flag are all stored
                // before MainActivity starts, because MainActivity's onCreate sends a user who is
                // not logged in back to this screen.
                MyApplication.myInfo.saveLoginInfo(respBean.getData());
                MyApplication.myInfo.setCompany(company.getTitle(), company.getPicurl());
                MyApplication.myInfo.setLogExperience(experience);
                startVerifyActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }, company.getCid(), company.getUid()).execute(true);
    }
}
