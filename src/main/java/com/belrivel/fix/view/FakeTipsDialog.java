/*
 * Shows a dialog in the transparent dialog style with a cancel and a confirm button. Its views are
 * bound in onCreate once the layout is set. Confirm opens ApplyActivity and then closes the
 * dialog; cancel only closes it.
 */
package com.belrivel.fix.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.activity.ApplyActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FakeTipsDialog extends AlertDialog {
    Context context;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_cancel)
    QMUIRoundButton btCancel;
    @BindView(R.id.bt_ok)
    QMUIRoundButton btOk;

    public FakeTipsDialog(Context context) {
        super(context, R.style.myTransparentDialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_fake_tips);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout it inflates; until then the view fields stay null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                Intent intent =new Intent(getContext(), ApplyActivity.class);
                getContext(). startActivity(intent);
                // The dialog closes only after startActivity returns, so it stays on screen if
                // that call throws.
                dismiss();
                break;
        }
    }
}
