/*
 * Shows the full ranking on three pages, each a RankFragment, which can be changed only through
 * three tab TextViews because swiping is turned off. A tab click marks one tab and jumps the pager
 * to the matching page. The page callback marks the same tab from the position, so the tabs and
 * pages stay in step. It follows the same pattern as MyRankActivity, but has no submit button and
 * uses RankFragment.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.fragment.RankFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 全部排名
 */
public class RankActivity extends BaseActivity {

    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_report)
    TextView tabReport;
    @BindView(R.id.tab_fix)
    TextView tabFix;
    @BindView(R.id.viewPgaer)
    ViewPager2 viewPgaer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        setUpTopBarWithTitle(topbar, "全部排名", R.mipmap.gray_back);
        // Matches the pager's starting position 0.
        tabAll.setSelected(true);
        // Page changes come only from setCurrentItem in onViewClicked.
        viewPgaer.setUserInputEnabled(false);
        viewPgaer.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The position is passed as a 1-based string: position 0 gives "1" and position 2
                // gives "3".
                return RankFragment.newInstance(Integer.toString(position + 1));
            }

            @Override
            public int getItemCount() {
                // Three pages, one per tab; both listeners map the tabs to positions 0 to 2.
                return 3;
            }
        });
        viewPgaer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each flag is worked out from the position, so only the tab for the shown page is
                // selected.
                tabAll.setSelected(position == 0);
                tabReport.setSelected(position == 1);
                tabFix.setSelected(position == 2);
            }
        });
    }

    @OnClick({R.id.tab_all, R.id.tab_report, R.id.tab_fix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_all:
            case R.id.tab_fix:
            case R.id.tab_report:
                // Exactly one flag is set from the clicked id, and the checks below read the flags
                // back; for example, tab_fix gives false/false/true and falls through to page 2.
                tabAll.setSelected(view.getId() == R.id.tab_all);
                tabReport.setSelected(view.getId() == R.id.tab_report);
                tabFix.setSelected(view.getId() == R.id.tab_fix);
                if (tabAll.isSelected()) {
                    // Passing false jumps to the page without smooth scrolling.
                    viewPgaer.setCurrentItem(0, false);
                } else {
                    if (tabReport.isSelected()) {
                        viewPgaer.setCurrentItem(1, false);
                    } else {
                        viewPgaer.setCurrentItem(2, false);
                    }
                }
                break;
        }
    }
}
