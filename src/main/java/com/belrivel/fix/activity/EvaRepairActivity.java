/*
 * Splits repair orders for rating into two pages, not yet rated and finished, on a ViewPager2 that
 * cannot be swiped. Each page holds one fragment, created with status "1" or "2". Only tab taps
 * move the pager, and since there is no page-change callback, the click handler sets the tab
 * selection itself. setUpNum is public so other code can pass in a list response, and it writes
 * the two counts into the badges next to the tabs.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.HigherRepairsListJson;
import com.belrivel.fix.fragment.HomeEvaRepairFinishFragment;
import com.belrivel.fix.fragment.HomeEvaRepairUnEvaFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EvaRepairActivity extends BaseActivity {
    @BindView(R.id.tab_un_eva)
    TextView tabUnEva;
    @BindView(R.id.tv_un_eva_num)
    QMUIRoundButton tvUnEvaNum;
    @BindView(R.id.tab_finish)
    TextView tabFinish;
    @BindView(R.id.tv_finish_num)
    QMUIRoundButton tvFinishNum;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.viewPgaer)
    ViewPager2 viewPgaer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_repair);
        ButterKnife.bind(this);
        setUpTopBarWithTitle(topbar, "报修评分", R.mipmap.gray_back);
        tabUnEva.setSelected(true);

        viewPgaer.setUserInputEnabled(false);
        viewPgaer.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return HomeEvaRepairUnEvaFragment.newInstance("1");
                    case 1:
                        return HomeEvaRepairFinishFragment.newInstance("2");
                    default:
                        return new HomeEvaRepairUnEvaFragment();
                }
            }
        });
    }

    @OnClick({R.id.tab_un_eva, R.id.tab_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_un_eva:
            case R.id.tab_finish:
                // Both tabs are set from the clicked id, so exactly one is selected; the page then
                // follows the selection, so tapping tab_finish selects it and shows page 1.
                tabUnEva.setSelected(view.getId() == R.id.tab_un_eva);
                tabFinish.setSelected(view.getId() == R.id.tab_finish);
                if (tabUnEva.isSelected()) {
                    viewPgaer.setCurrentItem(0, false);
                } else if (tabFinish.isSelected()) {
                    viewPgaer.setCurrentItem(1, false);
                }
                break;
        }
    }

    public void setUpNum(BaseListResp<HigherRepairsListJson.DataBean> info) {
        // info itself must be non-null; a null list leaves both badges as they are.
        if (info.getList() == null) {
            return;
        }
        // getOne feeds the not-yet-rated badge and getTwo feeds the finished badge.
        setUpNumWithTextview(info.getList().getOne(),tvUnEvaNum);
        setUpNumWithTextview(info.getList().getTwo(),tvFinishNum);
    }

    // Hides the badge when the count is missing or zero
    private void setUpNumWithTextview(String num,TextView tv) {
        // For example, null or "0" hides the badge, while "12" sets its text to 12 and shows it;
        // any other string, even "00", is shown as it is.
        if (num==null||num.equals("0")){
            tv.setVisibility(View.GONE);
        }else {
            tv.setText(num);
            tv.setVisibility(View.VISIBLE);
        }
    }
}
