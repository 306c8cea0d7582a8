/*
 * Lets the user pick a feedback category and submit free text with it. Categories load once in
 * onCreate without showing the picker. Tapping the type row opens the picker if the list is
 * filled; otherwise it refetches with isshow true, so the picker opens when the data arrives. The
 * picker writes the chosen index into position, and the submit handler reads it to look up the
 * category's id. position is the only link between the two steps, so it must stay a valid index
 * into types.
 */
package com.belrivel.fix.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.MycenterFeedbackJson;
import com.belrivel.fix.conn.MycenterFeedbackTypeJson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    QMUILinearLayout llType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Starts empty so the isEmpty checks work before the first response arrives; each successful
     * fetch replaces the whole list.
     */
    List<MycenterFeedbackTypeJson.RespBean.DataBean> types = new ArrayList<>();
    /**
     * -1 means no category has been chosen yet, and submit refuses to send while it is negative.
     */
    private int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        setUpTopBarWithTitle(topbar, "意见反馈", R.mipmap.gray_back);
        // Silent prefetch: a failure shows no toast here, but an empty result still does.
        getType(false);
    }


    private void getType(boolean isshow) {
        new MycenterFeedbackTypeJson(new AsyCallBack<MycenterFeedbackTypeJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, MycenterFeedbackTypeJson.RespBean s) throws Exception {
                super.onSuccess(toast, type, s);
                types = s.getData();
                // The picker opens only when this call came from a tap (isshow) and there is
                // something to show; an empty list shows a toast in both modes.
                if (!types.isEmpty() && isshow) {
                    showTypeDialog();
                } else if (types.isEmpty()) {
                    Toast.makeText(FeedBackActivity.this, "无可选类型", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Failures are reported only for the fetch started by a tap, so the startup load
                // stays quiet.
                if (isshow) {
                    Toast.makeText(FeedBackActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }
        }).execute(true);
    }


    @OnClick({R.id.ll_type, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                if (!types.isEmpty()) {
                    showTypeDialog();
                } else {
                    getType(true);
                }
                break;
            case R.id.bt_submit:
                // Checks run in order: a category, then non-empty text, then showFakeTips. The
                // first check that fails stops the submit.
                if (position < 0) {
                    Toast.makeText(context, "请选择反馈类型", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(etContent.getText().toString())) {
                        Toast.makeText(context, "请输入您的建议和意见", Toast.LENGTH_SHORT).show();
                    } else {
                        if(showFakeTips()){
                            return;
                        }
                        new MycenterFeedbackJson(new AsyCallBack<MycenterFeedbackJson.RespBean>() {
                            @Override
                            public void onSuccess(String toast, int type, MycenterFeedbackJson.RespBean s) throws Exception {
                                super.onSuccess(toast, type, s);
                                // On success the server's message is shown, and the form is left
                                // as it was.
                                Toast.makeText(FeedBackActivity.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(FeedBackActivity.this, toast, Toast.LENGTH_SHORT).show();
                            }
                        }, etContent.getText().toString(), Integer.toString(types.get(position).getTypeid())).execute(true);
                    }
                }
                break;
        }
    }

    private void showTypeDialog() {
        // options1 is the index in types of the confirmed row; it becomes the key used at submit,
        // and its title labels the row. The picker opens on the last choice: position > 0 ?
        // position : 0 maps the unset -1 to row 0, and row 0 stays 0.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            position = options1;
            tvType.setText(types.get(options1).getTitle());
        }).isDialog(true)
                .setLayoutRes(R.layout.dialog_select, null)
                .setLineSpacingMultiplier(2.5f)
                .setTitleBgColor(Color.WHITE)
                .setDividerColor(Color.parseColor("#FFCCCCCC"))
                .setSubCalSize(14)
                .setTextXOffset(0, 0, 0)
                .isCenterLabel(true)
                .setSubmitText("确认")
                .setSubmitColor(Color.parseColor("#666666"))
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setContentTextSize(14)
                .setSelectOptions(position > 0 ? position : 0, 0, 0)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(Color.parseColor("#FF464646"))
                .setTextColorOut(Color.parseColor("#FF999999"))
                .build();

        // Only one column is filled; the null lists leave the second and third columns empty.
        pvOptions.setPicker(types, null, null);
        pvOptions.show();
    }
}
