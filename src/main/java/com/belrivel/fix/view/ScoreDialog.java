/*
 * Shows a text given at construction in a dialog with one OK button. The constructor only stores
 * the text; onCreate inflates the layout, binds the annotated fields, then fills the text view.
 */
package com.belrivel.fix.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Shows the rules for earning points (InfoJson's content). OK closes it.
 */
public class ScoreDialog extends AlertDialog {
    Context context;
    String content;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_ok)
    QMUIRoundButton btOk;

    public ScoreDialog(Context context, String content) {
        // Built with the app's transparent dialog style.
        super(context, R.style.myTransparentDialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        tvContent.setText(content);
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked(View view) {
        // OK only dismisses; it hands no result back.
        dismiss();
    }
}
