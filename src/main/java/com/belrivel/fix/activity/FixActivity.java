/*
 * Repair screen that sends one text input to the order-repairs request for the order id in the
 * launching intent. The boolean extra "bc" selects a supplementary mode: the input is prefilled
 * from "bccontent" and gets a different hint. On submit in that mode, the intent's "content" extra
 * is sent as the main text and the input goes as the third argument. On success the server message
 * is shown and the screen closes. On failure only the error is shown.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.OrderDisposeRepairsJson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;

public class FixActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_fix);

        setUpTopBarWithTitle(topbar, "维修", R.mipmap.gray_back);

        // If the "bc" extra is missing it defaults to false, which gives the plain mode.
        if (getIntent().getBooleanExtra("bc",false)) {
            etContent.setText(getIntent().getStringExtra("bccontent"));
            etContent.setHint("请输入补充内容");
        }

    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Empty input shows the field's current hint, which in supplementary mode is the one set
        // in onCreate.
        if (TextUtils.isEmpty(etContent.getText().toString())){
            Toast.makeText(context, etContent.getHint(), Toast.LENGTH_SHORT).show();
        }else {

            // Nothing is sent when showFakeTips() returns true.
            if (showFakeTips()) return;

            // Plain mode sends the typed text as the content and an empty string as the third
            // argument.
            if (!getIntent().getBooleanExtra("bc",false)) {
                new OrderDisposeRepairsJson(new AsyCallBack<OrderDisposeRepairsJson.RespBean>(){
                    @Override
                    public void onSuccess(String toast, int type, OrderDisposeRepairsJson.RespBean out) throws Exception {
                        super.onSuccess(toast, type, out);
                        Toast.makeText(FixActivity.this, out.getMessage(), Toast.LENGTH_SHORT).show();
                        FixActivity.this.finish();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(FixActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }, getIntent().getStringExtra("id"),etContent.getText().toString(),"").execute(true);
            }else {
                // Supplementary mode takes the main content from the "content" extra rather than
                // the edited field. If that extra is missing, getStringExtra yields null and null
                // is passed on.
                new OrderDisposeRepairsJson(new AsyCallBack<OrderDisposeRepairsJson.RespBean>(){
                    @Override
                    public void onSuccess(String toast, int type, OrderDisposeRepairsJson.RespBean out) throws Exception {
                        super.onSuccess(toast, type, out);
                        Toast.makeText(FixActivity.this, out.getMessage(), Toast.LENGTH_SHORT).show();
                        FixActivity.this.finish();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(FixActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }, getIntent().getStringExtra("id"),getIntent().getStringExtra("content"),etContent.getText().toString()).execute(true);
            }
        }
    }
}
