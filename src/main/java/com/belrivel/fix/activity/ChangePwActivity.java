/*
 * Lets a signed-in user change their password. The submit handler checks the three fields in a
 * fixed order and stops at the first problem with a toast. Otherwise it sends the old value, the
 * new value and the confirmation through MycenterPswEditJson. On success it clears
 * MyApplication.myInfo, opens LoginActivity and finishes MainActivity, SettingActivity and this
 * screen, so the user has to sign in again; on failure it only shows the server's toast.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.fix.MainActivity;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.MycenterPswEditJson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;

public class ChangePwActivity extends BaseActivity {
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_pw_new)
    EditText etPwNew;
    @BindView(R.id.et_pw_new_ensure)
    EditText etPwNewEnsure;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
        setUpTopBarWithTitle(topbar, "修改密码", R.mipmap.gray_back);
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Checks run top to bottom and only the first failure is reported, using that field's hint
        // as the message; for example, a filled old password with a new password of "abc12" (5
        // characters) passes the empty check but fails the length check below.
        if (TextUtils.isEmpty(etPw.getText().toString())) {
            Toast.makeText(context, etPw.getHint(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etPwNew.getText().toString())) {
            Toast.makeText(context, etPwNew.getHint(), Toast.LENGTH_SHORT).show();
        } else if (etPwNew.getText().toString().length()<6) {
            Toast.makeText(context, etPwNew.getHint(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etPwNewEnsure.getText().toString())) {
            Toast.makeText(context, etPwNewEnsure.getHint(), Toast.LENGTH_SHORT).show();
        }else if (!TextUtils.equals(etPwNew.getText().toString(),etPwNewEnsure.getText().toString())){
            Toast.makeText(context,"两次密码输入不一致",Toast.LENGTH_SHORT).show();
        } else {
            // When showFakeTips() returns true the request is not sent, even though every field
            // passed.
            if (showFakeTips()){
                return;
            }
            new MycenterPswEditJson(new AsyCallBack<MycenterPswEditJson.RespBean>() {
                @Override
                public void onSuccess(String toast, int what, MycenterPswEditJson.RespBean respBean) throws Exception {
                    super.onSuccess(toast, what, respBean);
                    Toast.makeText(ChangePwActivity.this, respBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // User info is cleared before LoginActivity is started; MainActivity and
                    // SettingActivity are then finished through MyApplication along with this
                    // screen, leaving the login screen in front.
                    MyApplication.myInfo.clear();
                    startVerifyActivity(LoginActivity.class);
                    MyApplication.INSTANCE.finishActivity(MainActivity.class);
                    MyApplication.INSTANCE.finishActivity(SettingActivity.class);
                    finish();
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    super.onFail(toast, what);
                    Toast.makeText(ChangePwActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            },etPw.getText().toString(),etPwNew.getText().toString(),etPwNewEnsure.getText().toString()).execute(true);
        }
    }
}
