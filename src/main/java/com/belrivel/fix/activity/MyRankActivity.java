/*
 * Shows the user's own ranking on three pages, one per tab, in a ViewPager2 whose swiping is
 * turned off, so the three tab TextViews are the only way to change page. A tab click marks one
 * tab as selected and moves the pager. The pager's page callback then marks the same tab from the
 * new position, which keeps the tab state and the page in step whichever side moves first. The
 * submit button opens RankActivity through startVerifyActivity.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.fragment.MyRankFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 我的排行
 */
public class MyRankActivity extends BaseActivity {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_report)
    TextView tabReport;
    @BindView(R.id.tab_fix)
    TextView tabFix;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.viewPgaer)
    ViewPager2 viewPgaer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rank);
        // This has to run after setContentView and before any field is used below, because it
        // fills the @BindView fields; until it runs, tabAll and viewPgaer are null.
        ButterKnife.bind(this);
        setUpTopBarWithTitle(topbar, "排行榜", R.mipmap.gray_back);
        // Matches the pager's starting position 0, so the first tab looks selected before any page
        // change is reported.
        tabAll.setSelected(true);
        // With user input off, swiping cannot change the page; only setCurrentItem in
        // onViewClicked does.
        viewPgaer.setUserInputEnabled(false);
        viewPgaer.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 to 2 become the 1-based string arguments "1" to "3"; for example,
                // the report tab at position 1 passes "2".
                return MyRankFragment.newInstance(Integer.toString(position + 1));
            }

            @Override
            public int getItemCount() {
                // Fixed at three, one page per tab; both the page callback and the click handler
                // assume positions 0, 1 and 2.
                return 3;
            }
        });
        viewPgaer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each flag is worked out again from the position, so exactly one tab ends up
                // selected.
                tabAll.setSelected(position == 0);
                tabReport.setSelected(position == 1);
                tabFix.setSelected(position == 2);
            }
        });
    }

    @OnClick({R.id.tab_all, R.id.tab_report, R.id.tab_fix, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_all:
            case R.id.tab_fix:
            case R.id.tab_report:
                // The clicked id sets exactly one flag, and the if-chain below reads the flags
                // back; for example, clicking tab_report gives false/true/false and page 1.
                tabAll.setSelected(view.getId() == R.id.tab_all);
                tabReport.setSelected(view.getId() == R.id.tab_report);
                tabFix.setSelected(view.getId() == R.id.tab_fix);
                if (tabAll.isSelected()) {
                    // Passing false jumps straight to the page without the smooth-scroll
                    // animation.
                    viewPgaer.setCurrentItem(0, false);
                } else {
                    if (tabReport.isSelected()) {
                        viewPgaer.setCurrentItem(1, false);
                    } else {
                        viewPgaer.setCurrentItem(2, false);
                    }
                }
                break;
            case R.id.bt_submit:
                // Opens the full ranking screen through the base class helper.
                startVerifyActivity(RankActivity.class);
                break;
        }
    }
}
