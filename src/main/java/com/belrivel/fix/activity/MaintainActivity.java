/*
 * Form that records the maintenance of one order and posts the content, the changed parts and the
 * running state through OrderDisposeMaintainJson. The views are filled by
 * MaintainActivity_ViewBinding, and the submit tap reaches onViewClicked through it. The calling
 * screen sees RESULT_OK only after the server accepts. On failure the error is toasted and the
 * form stays.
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
import com.belrivel.fix.conn.OrderDisposeMaintainJson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;

/**
 * Sends the maintenance of the order given by the "id" extra: maintenance content, replaced parts
 * and running state. On success the screen closes with RESULT_OK.
 */
public class MaintainActivity extends BaseActivity {

    /**
     * The bound fields are package-visible so MaintainActivity_ViewBinding can assign and clear
     * them.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_change_content)
    EditText etChangeContent;
    @BindView(R.id.et_run_content)
    EditText etRunContent;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_maintain);

        setUpTopBarWithTitle(topbar, "维护", R.mipmap.gray_back);
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Only the maintenance content is required; its hint is the toast.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            Toast.makeText(context, etContent.getHint(), Toast.LENGTH_SHORT).show();
        } else {

            // When showFakeTips() returns true nothing is sent. It runs after the content check,
            // so an empty form gets the hint first.
            if (showFakeTips()) return;

            new OrderDisposeMaintainJson(new AsyCallBack<OrderDisposeMaintainJson.RespBean>() {
                @Override
                public void onSuccess(String toast, int type, OrderDisposeMaintainJson.RespBean out) throws Exception {
                    super.onSuccess(toast, type, out);
                    Toast.makeText(MaintainActivity.this, out.getMessage(), Toast.LENGTH_SHORT).show();
                    // The result is set before finish so the caller's onActivityResult receives
                    // RESULT_OK.
                    setResult(RESULT_OK);
                    MaintainActivity.this.finish();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(MaintainActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }, getIntent().getStringExtra("id"), etContent.getText().toString(),
                    etChangeContent.getText().toString(), etRunContent.getText().toString()).execute(true);
        }
    }
}
