/*
 * Shows one device, identified by the "id" extra, across three fixed pages held in a ViewPager2
 * that cannot be swiped, so only the three tab views change the page. A tab tap jumps to its page
 * without animation. The page-change callback then marks exactly one tab as selected, which keeps
 * the tabs and the pager in step. The submit button starts FixManualActivity with this screen's
 * own intent, so its extras, including "id" and "title", are passed on.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.belrivel.fix.fragment.DeviceDocFragment;
import com.belrivel.fix.fragment.DeviceFragment;
import com.belrivel.fix.fragment.DeviceMiddleFragment;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class DeviceActivity extends BaseActivity {
    @BindView(R.id.tab_device)
    TextView tabDevice;
    @BindView(R.id.tab_maintain)
    TextView tabMaintain;
    @BindView(R.id.tab_doc)
    TextView tabDoc;
    @BindView(R.id.viewPgaer)
    ViewPager2 viewPgaer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;
    String id;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        // This class binds its views itself; every field below is used right after, so this call
        // must come before them.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        tabDevice.setSelected(true);
        setUpTopBarWithTitle(topbar, title, R.mipmap.gray_back);
        // setTitle returns the title view, which is then set to marquee and selected so a long
        // device title can scroll instead of being cut off.
        QMUIQQFaceView sv = topbar.setTitle(title);
        sv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        sv.setSelected(true);
        viewPgaer.setUserInputEnabled(false);
        viewPgaer.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 3;
            }

            @Override
            public Fragment createFragment(int position) {
                // Each page gets the same device id; with getItemCount fixed at 3, only positions
                // 0 to 2 are requested.
                switch (position) {
                    case 0:
                        return DeviceFragment.newInstance(id);
                    case 1:
                        return DeviceMiddleFragment.newInstance(id);
                    case 2:
                        return DeviceDocFragment.newInstance(id);
                    default:
                        return new DeviceDocFragment();
                }
            }
        });
        viewPgaer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Exactly one of the three tabs ends up selected; for example, position 1 selects
                // tabMaintain and clears the other two.
                tabDevice.setSelected(position == 0);
                tabMaintain.setSelected(position == 1);
                tabDoc.setSelected(position == 2);
            }
        });
    }

    @OnClick({R.id.tab_device, R.id.tab_maintain, R.id.tab_doc, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_device:
                viewPgaer.setCurrentItem(0, false);
                break;
            case R.id.tab_maintain:
                viewPgaer.setCurrentItem(1, false);
                break;
            case R.id.tab_doc:
                viewPgaer.setCurrentItem(2, false);
                break;
            case R.id.bt_submit:
                startVerifyActivity(FixManualActivity.class,getIntent());
                break;

        }
    }
}
