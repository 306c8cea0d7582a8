/*
 * Shows a four-page screen of work order lists with a tab row above a ViewPager2 and a count badge
 * beside each tab. Swiping is turned off, so pages change only through tab clicks,
 * onActivityResult or code that calls setCurrentItem. A page-change callback keeps exactly one tab
 * selected to match the current page. setUpNum is public so other code can push the four counts
 * in, and it hides a badge whose count is null or "0".
 */
package com.belrivel.fix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.OrderDisposeMyOrderJson;
import com.belrivel.fix.fragment.HomeOrderEvaListFragment;
import com.belrivel.fix.fragment.HomeOrderFinishListFragment;
import com.belrivel.fix.fragment.HomeOrderFixListFragment;
import com.belrivel.fix.fragment.HomeOrderMaintainListFragment;
import com.belrivel.fix.fragment.MyHomeReportFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HomeMyOrderActivity extends BaseActivity {

    /**
     * Count badges, one per tab in the same order as the pages; setUpNum fills them.
     */
    @BindView(R.id.tv_no_hand_out_num)
    QMUIRoundButton tvNoHandOutNum;
    @BindView(R.id.tv_hand_out_num)
    QMUIRoundButton tvHandOutNum;
    @BindView(R.id.tv_finish_num)
    QMUIRoundButton tvFinishNum;
    @BindView(R.id.tv_eva_num)
    QMUIRoundButton tvEvaNum;
    @BindView(R.id.tab_no_hand_out)
    TextView tabNoHandOut;
    @BindView(R.id.tab_hand_out)
    TextView tabHandOut;
    @BindView(R.id.tab_finish)
    TextView tabFinish;
    @BindView(R.id.tab_eva)
    TextView tabEva;
    @BindView(R.id.viewPgaer)
    ViewPager2 viewPgaer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_my_order);
        // Top bar with a title and back icon, set up through a BaseActivity helper.
        setUpTopBarWithTitle(topbar,"我的工单",R.mipmap.gray_back);

        // The first tab is selected by hand because the page-change callback is registered only
        // after this line.
        tabNoHandOut.setSelected(true);
        // Disables swipe paging so the current page and the selected tab change only through code
        // paths in this class.
        viewPgaer.setUserInputEnabled(false);
        // FragmentStateAdapter creates page fragments on demand; with getItemCount at 4, only
        // positions 0 to 3 are requested.
        viewPgaer.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    switch (position){
                        case 0:
                            return new HomeOrderFixListFragment();
                        case 1:
                            return new HomeOrderMaintainListFragment();
                        case 2:
                            return new HomeOrderFinishListFragment();
                        case 3:
                            return new HomeOrderEvaListFragment();
                    }
                    return new MyHomeReportFragment();
                }

                        @Override
                        public int getItemCount() {
                            return 4;
                        }
                    }

        );
        // Setting selected on all four tabs, not only the new one, ensures the previously selected
        // tab is cleared, for example moving from page 0 to page 2 turns tab 0 off and tab 2 on.
        viewPgaer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabNoHandOut.setSelected(position == 0);
                tabHandOut.setSelected(1 == position);
                tabFinish.setSelected(2 == position);
                tabEva.setSelected(3 == position);
            }
        });
    }

    /**
     * Each tab maps to a fixed page index; false skips the smooth scroll so the page switches at
     * once, and the callback above then updates the tab state.
     */
    @OnClick({R.id.tab_no_hand_out, R.id.tab_hand_out, R.id.tab_finish, R.id.tab_eva})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_no_hand_out:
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
     * Does nothing when the response holds no list, so the badges keep their earlier state. Counts
     * one to four map to the four tabs in order.
     */
    public void setUpNum(BaseListResp<OrderDisposeMyOrderJson.DataBean> list){
        if (list.getList() != null){
            setUpNumWithTextview(list.getList().getOne(),tvNoHandOutNum);
            setUpNumWithTextview(list.getList().getTwo(),tvHandOutNum);
            setUpNumWithTextview(list.getList().getThree(),tvFinishNum);
            setUpNumWithTextview(list.getList().getFour(),tvEvaNum);
        }
    }

    /**
     * Compares the text exactly, so "0" hides the badge but "00" or " 0" would be shown as is; for
     * example "5" is displayed and made visible.
     */
    private void setUpNumWithTextview(String num, TextView tv){
        if (num == null || num.equals("0")){
            tv.setVisibility(View.GONE);
        }else {
            tv.setText(num);
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 2048 switches to the fourth page without animation;
        // any other result leaves the page unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2048){//需要评价的订单列表
            viewPgaer.setCurrentItem(3,false);
        }
    }
}
