/*
 * Shows a permissions notice containing two tappable titles that open the user agreement and the
 * privacy policy in WebActivity. Cancel and confirm buttons report to a listener and then close
 * the dialog. onCreate assembles the notice from plain text and two styled link spans. The text
 * view is given a link movement method so those spans receive taps.
 */
package com.belrivel.fix.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.activity.WebActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PolicyDialog extends AlertDialog {
    /**
     * Assigned only by the two-argument constructor, and both link handlers start activities with
     * it, so the dialog is meant to be built through that constructor.
     */
    Context context;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_cancel)
    QMUIRoundButton btCancel;
    @BindView(R.id.bt_ok)
    QMUIRoundButton btOk;
    /**
     * May be null; each button branch checks it before calling.
     */
    private DialogListener listener;

    public PolicyDialog(Context context, DialogListener listener) {
        this(context);
        this.listener = listener;
        this.context=context;

    }

    protected PolicyDialog(Context context) {
        super(context, R.style.myTransparentDialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_policy);
        ButterKnife.bind(this);

        // Each span runs from 0 to the string's length, so every character of the bracketed title
        // is part of the tap target.
        SpannableString deleteText = new SpannableString("《用户协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {//这里的view为TextView，可以设置点击事件
                Intent intent =new Intent(context, WebActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "http://app.example/index.php/api/Mycenter/user_agreement");
                context. startActivity(intent);
            }
            // Gives the link a fixed color and removes the underline; without this override the
            // span would take the text view's link color and underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {//改变文本的颜色
                ds.setColor(Color.parseColor("#FFBC3A"));
                ds.setUnderlineText(false);//设置无下划线
            }
        };
        deleteText.setSpan(clickableSpan , 0, deleteText.length() ,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);    //设置文字点击事件

        SpannableString deleteText2 = new SpannableString("《隐私政策》");
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {//这里的view为TextView，可以设置点击事件
                Intent intent =new Intent(context, WebActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "http://app.example/index.php/api/Mycenter/food_policy");
                context. startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {//改变文本的颜色
                ds.setColor(Color.parseColor("#FFBC3A"));
                ds.setUnderlineText(false);//设置无下划线
            }
        };
        deleteText2.setSpan(clickableSpan2 , 0, deleteText2.length() ,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);    //设置文字点击事件

        // A plain full stop placed after the two links.
        String deleteText3 = "。";


        // Without LinkMovementMethod the text view does not pass touches to ClickableSpan, so the
        // links would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance()) ;//支持点击事件
        // A transparent highlight, so no tint flashes behind a tapped link.
        tvContent.setHighlightColor(Color.TRANSPARENT);//去除背景高亮颜色


        CharSequence charSequence = TextUtils.concat("\u3000\u3000我们会在征得您的同意后开启以下权限，"+
                "您可以在设备系统“设置”里面进行相关权限信息管理：\n" +
                "\u3000\u3000为了给您提供精准的本地服务，" +
                "我们会申请使用您的位置；" +
                "\n\u3000\u3000为了给您提供最新的平台消息，" +
                "我们会申请使用推送权限；" +
                "\n\u3000\u3000为了让您更换头像和上传成果，" +
                "我们会申请使用您的相册和相机权限。" +
                "\n\n\u3000\u3000更多详细信息，请你点击查看完整版App", deleteText, deleteText2, deleteText3);

        tvContent.setText(charSequence);

    }



    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onViewClicked(View view) {
        // Each button notifies the listener first and then closes, so the listener runs while the
        // dialog is still showing.
        switch (view.getId()) {
            case R.id.bt_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
            case R.id.bt_ok:
                if (listener != null) {
                    listener.affirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * affirm follows the confirm button and cancel the cancel button; a dismissal by any other
     * route calls neither.
     */
    public interface DialogListener {
        void affirm();

        void cancel();
    }

}
