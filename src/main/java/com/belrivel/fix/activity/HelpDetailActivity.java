/*
 * Shows one help entry: the "ask" and "answer" intent extras fill two text views under a top bar
 * with a back icon. HelpListActivity starts this screen with those two extras.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.ask)
    TextView ask;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_help_detail);

        setUpTopBarWithTitle(topbar, "详情", R.mipmap.gray_back);

        // A missing extra yields null, which setText displays as empty text.
        ask.setText(getIntent().getStringExtra("ask"));
        answer.setText(getIntent().getStringExtra("answer"));
    }
}
