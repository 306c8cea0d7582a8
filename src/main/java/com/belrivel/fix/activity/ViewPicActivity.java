/*
 * Shows a swipeable set of pictures, one PicFragment for each string passed by the launching
 * intent, starting at a requested index and keeping a "current/total" label in step with the
 * visible page. onCreate relies on its order: the array is read before the label and the adapter
 * use its length.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.fragment.PicFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 功 能：查看图片的Activity
 */
public class ViewPicActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.pic)
    ViewPager2 pic;
    @BindView(R.id.tv_position)
    QMUIRoundButton tvPosition;

    public static final String PIC = "pic";
    String[] pics;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pic);
        setUpTopBarWithTitle(topbar, "查看图片", R.mipmap.gray_back);

        // The launching intent must carry the PIC string array, while the start index falls back
        // to 0 when "position" is absent.
        pics = getIntent().getStringArrayExtra(PIC);
        position = getIntent().getIntExtra("position", 0);
        // The label is one-based, so index 2 in a five-item array shows "3/5".
        tvPosition.setText((position + 1) + "/" + pics.length);

        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return PicFragment.newInstance(pics[position]);
            }

            @Override
            public int getItemCount() {
                return pics.length;
            }
        };
        pic.setAdapter(adapter);
        // The pager jumps there without animation. The label was already set by hand above,
        // because the page callback is only registered after this call.
        pic.setCurrentItem(position, false);
        pic.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvPosition.setText((position + 1) + "/" + pics.length);
            }
        });
    }
}
