/*
 * Runs in one of two modes, picked once from the "search" intent extra. In normal mode the tab row
 * is shown and a four-page ViewPager2 holds one MyHomeReportFragment per status "1" to "4", with
 * count badges on the tabs. A search icon in that mode reopens this same activity in search mode.
 * Search mode hides the tabs, shows the keyword field, and builds one page with status "0" only
 * after a non-empty keyword is submitted. Tab clicks and onPageSelected keep the pager and the tab
 * selection in step.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.RepairsOrderListJson;
import com.belrivel.fix.fragment.MyHomeReportFragment;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MyHomeReportActivity extends BaseActivity {

    @BindView(R.id.tab_no_hand_out)
    TextView tabNoHandOut;
    @BindView(R.id.tv_no_hand_out_num)
    QMUIRoundButton tvNoHandOutNum;
    @BindView(R.id.tab_hand_out)
    TextView tabHandOut;
    @BindView(R.id.tv_hand_out_num)
    QMUIRoundButton tvHandOutNum;
    @BindView(R.id.tab_finish)
    TextView tabFinish;
    @BindView(R.id.tv_finish_num)
    QMUIRoundButton tvFinishNum;
    @BindView(R.id.tab_eva)
    TextView tabEva;
    @BindView(R.id.tv_eva_num)
    QMUIRoundButton tvEvaNum;
    @BindView(R.id.viewPgaer)
    ViewPager2 viewPgaer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_tabs)
    QMUILinearLayout llTabs;
    /**
     * Set once in onCreate. Both the pager adapter and setUpNum read it later, so it must not
     * change after the pager is built.
     */
    boolean isSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_report);
        ButterKnife.bind(this);
        isSearch = getIntent().getBooleanExtra("search", false);
        // Search mode keeps an empty title, because the keyword field takes the place of the tabs.
        String title = "";
        if (isSearch) {
            llTabs.setVisibility(View.GONE);
        } else {
            title = "我的报修";
        }
        setUpTopBarWithTitle(topbar, title, R.mipmap.gray_back);
        if (!isSearch) {
            etSearch.setVisibility(View.GONE);
            topbar.addRightImageButton(R.mipmap.title_search, R.id.rightid).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a new copy of this activity rather than switching mode in place, so
                    // the normal list stays underneath.
                    startVerifyActivity(MyHomeReportActivity.class, new Intent().putExtra("search", true));
                }
            });
            setUpdata();
        } else {
            etSearch.setVisibility(View.VISIBLE);
            TextView textView = topbar.addRightTextButton("搜索", R.id.rightid);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    // Passing "0" hides each badge, so counts from an earlier search do not linger
                    // while the new one loads.
                    setUpNumWithTextview("0", tvNoHandOutNum);
                    setUpNumWithTextview("0", tvHandOutNum);
                    setUpNumWithTextview("0", tvFinishNum);
                    setUpNumWithTextview("0", tvEvaNum);
                    setUpdata();
                } else {
                    Toast.makeText(context, "请输入关键字", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void setUpdata() {
        tabNoHandOut.setSelected(true);
        // Swiping is turned off, so the page only changes through the tab clicks in onViewClicked.
        viewPgaer.setUserInputEnabled(false);
        viewPgaer.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // A page's status is its position plus one, so position 0 gets "1" and position 3
                // gets "4". Search mode always uses "0". The keyword is read when the fragment is
                // created.
                return MyHomeReportFragment.newInstance(isSearch ? "0" : Integer.toString(position + 1), etSearch.getText().toString());
            }

            @Override
            public int getItemCount() {
                // One page in search mode and four otherwise, matching the four tabs handled in
                // onPageSelected and onViewClicked.
                return isSearch ? 1 : 4;
            }
        });
        viewPgaer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Exactly one tab is marked selected for positions 0 to 3. In search mode only
                // position 0 exists, and its tab row is hidden anyway.
                tabNoHandOut.setSelected(position == 0);
                tabHandOut.setSelected(position == 1);
                tabFinish.setSelected(position == 2);
                tabEva.setSelected(position == 3);
            }
        });
    }

    @OnClick({R.id.tab_no_hand_out, R.id.tab_hand_out, R.id.tab_finish, R.id.tab_eva})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_no_hand_out:
                // Passing false for smoothScroll jumps straight to the page instead of animating
                // through the pages in between.
                viewPgaer.setCurrentItem(0, false);
                break;
            case R.id.tab_hand_out:
                viewPgaer.setCurrentItem(1, false);
                break;
            case R.id.tab_finish:
                viewPgaer.setCurrentItem(2, false);
                break;
            case R.id.tab_eva:
                viewPgaer.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Fills the four tab badges from the counts carried in a list response. It does nothing in
     * search mode or when the response has no list.
     */
    public void setUpNum(BaseListResp<RepairsOrderListJson.DataBean> t) {
        if (isSearch || t.getList() == null) {
            return;
        }
        setUpNumWithTextview(t.getList().getOne(), tvNoHandOutNum);
        setUpNumWithTextview(t.getList().getTwo(), tvHandOutNum);
        setUpNumWithTextview(t.getList().getThree(), tvFinishNum);
        setUpNumWithTextview(t.getList().getFour(), tvEvaNum);
    }

    private void setUpNumWithTextview(String string, TextView textView) {
        // A null or "0" count hides the badge. Any other string, for example "3", is shown as is,
        // with no numeric parsing.
        if (string == null || string.equals("0")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(string);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
