/*
 * Hosts two pages of work orders, one per rating state, behind a pair of tab labels. onCreate
 * binds views, selects the first tab and fills a ViewPager2 whose swiping is disabled. Pages
 * therefore change only through onViewClicked, which keeps the tab selection and the page index in
 * step. setUpNum is public so other code holding the list response can show each state's count as
 * a badge beside its tab.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.HigherMaintainListJson;
import com.belrivel.fix.fragment.HomeEvaOrderFinishFragment;
import com.belrivel.fix.fragment.HomeEvaOrderUnEvaFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EvaScoreActivity extends BaseActivity {


    @BindView(R.id.tab_un_eva)
    TextView tabUnEva;
    @BindView(R.id.tv_un_eva_num)
    QMUIRoundButton tvUnEvaNum;
    @BindView(R.id.tab_finish)
    TextView tabFinish;
    @BindView(R.id.viewPgaer)
    ViewPager2 viewPgaer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_finish_num)
    QMUIRoundButton tvFinishNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_score);
        ButterKnife.bind(this);

        setUpTopBarWithTitle(topbar, "工单评级", R.mipmap.gray_back);
        tabUnEva.setSelected(true);
        viewPgaer.setUserInputEnabled(false);
        viewPgaer.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the first tab's list built with argument "1", and position 1
                // gives the second tab's list with "2". Any other position falls back to a plain
                // instance built without arguments.
                switch (position) {
                    case 0:
                        return HomeEvaOrderUnEvaFragment.newInstance("1");
                    case 1:
                        return HomeEvaOrderFinishFragment.newInstance("2");
                }
                return new HomeEvaOrderUnEvaFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
    }


    @OnClick({R.id.tab_finish, R.id.tab_un_eva})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_finish:
            case R.id.tab_un_eva:
                // Both flags come from the clicked id, so exactly one tab ends up selected.
                // Clicking tab_finish gives false and then true, which moves the pager to page 1.
                tabUnEva.setSelected(view.getId() == R.id.tab_un_eva);
                tabFinish.setSelected(view.getId() == R.id.tab_finish);
                if (tabUnEva.isSelected()) {
                    // The false argument skips the scroll animation, so the page switches at once.
                    viewPgaer.setCurrentItem(0, false);
                } else if (tabFinish.isSelected()) {
                    viewPgaer.setCurrentItem(1, false);
                }
                break;
        }
    }


    public void setUpNum(BaseListResp<HigherMaintainListJson.DataBean> dataBeanBaseListResp) {
        // Without a list object neither badge is touched, and both keep whatever they showed
        // before.
        if (dataBeanBaseListResp.getList() != null){
            setUpNumWithTextview(dataBeanBaseListResp.getList().getOne(),tvUnEvaNum);
            setUpNumWithTextview(dataBeanBaseListResp.getList().getTwo(),tvFinishNum);
        }
    }

    private void setUpNumWithTextview(String number, TextView view){
        // A null count or the exact string "0" hides the badge. A count of "5" sets the text to 5
        // and makes the badge visible.
        if (number != null && !number.equals("0")){
            view.setText(number);
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

}
