/*
 * Displays a web page: onCreate shows the intent's "title" extra in the top bar and loads the
 * "url" extra into the MyWebview, so whoever starts it supplies both extras.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.view.MyWebview;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 功 能：web页
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.web)
    MyWebview web;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String title = getIntent().getStringExtra("title");
        setUpTopBarWithTitle(topbar, title, R.mipmap.gray_back);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
