/*
 * Collects a name, company, mobile and email for an account application and posts them through
 * ApplyJson when the button is tapped. The checks run in order and stop at the first failing
 * field, so each tap shows at most one toast, and the request is sent only when every check
 * passes. Success toasts the server's message and closes the screen; failure toasts the error text
 * and leaves the form filled for another try.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.ApplyJson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zcx.helper.http.AsyCallBack;

/**
 * Application for a full account, reached from the experience account's tips dialog. The server's
 * message is shown and the screen closes once the application is accepted.
 */
public class ApplyActivity extends BaseActivity {

    /**
     * The four inputs are looked up in onCreate and read only when submit runs.
     */
    EditText etName;
    EditText etCompany;
    EditText etPhone;
    EditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        setUpTopBarWithTitle((QMUITopBarLayout) findViewById(R.id.topbar), "申请账号", R.mipmap.gray_back);
        etName = findViewById(R.id.et_name);
        etCompany = findViewById(R.id.et_company);
        etPhone = findViewById(R.id.et_phone);
        etEmail = findViewById(R.id.et_email);
        findViewById(R.id.bt_submit).setOnClickListener(v -> submit());
    }

    /**
     * Name, company and mobile are required (each empty field toasts its hint); the email may be
     * left empty.
     */
    private void submit() {
        // The mobile is read once and reused for both the format check and the request, so the
        // value checked is the value sent.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(context, etName.getHint(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etCompany.getText().toString())) {
            Toast.makeText(context, etCompany.getHint(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, etPhone.getHint(), Toast.LENGTH_SHORT).show();
        } else if (phone.length() != 11 || !phone.startsWith("1")) {
            Toast.makeText(context, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
        } else {
            new ApplyJson(new AsyCallBack<ApplyJson.RespBean>() {
                @Override
                public void onSuccess(String toast, int type, ApplyJson.RespBean respBean) throws Exception {
                    super.onSuccess(toast, type, respBean);
                    Toast.makeText(ApplyActivity.this, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(ApplyActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }, etName.getText().toString(), etCompany.getText().toString(), phone, etEmail.getText().toString()).execute(true);
        }
    }
}
