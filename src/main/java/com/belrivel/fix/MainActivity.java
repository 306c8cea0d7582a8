package com.belrivel.fix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.activity.HomeMaintainOrderDetailActivity;
import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.activity.ReportOrderDetailActivity;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.fragment.HomeFragment;
import com.belrivel.fix.fragment.MineFragment;

import java.util.List;

/**
 * Home host: the 首页 and 我的 tabs. Sends a user who is not logged in to LoginActivity, and opens the
 * order named by a push (extras type, otype, oid).
 */
public class MainActivity extends BaseActivity {

    private TextView tabHome;
    private TextView tabMine;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApplication.myInfo.isLogin()) {
            startVerifyActivity(LoginActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        tabHome = findViewById(R.id.tab_home);
        tabMine = findViewById(R.id.tab_mine);
        // After a re-creation the fragment manager has already restored both tabs.
        FragmentManager fm = getSupportFragmentManager();
        homeFragment = (HomeFragment) fm.findFragmentByTag("home");
        mineFragment = (MineFragment) fm.findFragmentByTag("mine");
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            mineFragment = new MineFragment();
            fm.beginTransaction()
                    .add(R.id.fl_content, homeFragment, "home")
                    .add(R.id.fl_content, mineFragment, "mine")
                    .commitNow();
        }
        tabHome.setOnClickListener(v -> showTab(true));
        tabMine.setOnClickListener(v -> showTab(false));
        showTab(true);
        openPushOrder(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openPushOrder(intent);
    }

    private void showTab(boolean home) {
        // The hidden tab is held at STARTED, so the shown one resumes (and reloads) each time.
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFragment : mineFragment)
                .hide(home ? mineFragment : homeFragment)
                .setMaxLifecycle(home ? homeFragment : mineFragment, Lifecycle.State.RESUMED)
                .setMaxLifecycle(home ? mineFragment : homeFragment, Lifecycle.State.STARTED)
                .commit();
        tabHome.setTextColor(home ? getResources().getColor(R.color.colorOrange) : Color.parseColor("#FF999999"));
        tabMine.setTextColor(home ? Color.parseColor("#FF999999") : getResources().getColor(R.color.colorOrange));
    }

    /**
     * otype "1" is a repair order (the worker's detail), "2" a maintenance order, "3" the
     * receiver's own repair report (the reporter's detail, where a repair is confirmed); oid is the
     * id each detail reads from its "id" extra.
     */
    private void openPushOrder(Intent intent) {
        String oid = intent.getStringExtra("oid");
        if (TextUtils.isEmpty(oid)) return;
        String otype = intent.getStringExtra("otype");
        Class<?> cls;
        if (TextUtils.equals("1", otype)) {
            cls = HomeFixOrderDetailActivity.class;
        } else if (TextUtils.equals("2", otype)) {
            cls = HomeMaintainOrderDetailActivity.class;
        } else if (TextUtils.equals("3", otype)) {
            cls = ReportOrderDetailActivity.class;
        } else {
            return;
        }
        startVerifyActivity(cls, new Intent().putExtra("id", oid));
    }

    /**
     * The avatar that MineFragment picks comes back to this activity.
     */
    @Override
    protected void resultPhotoPath(ImageView imageView, List<String> paths) {
        mineFragment.upload(paths.get(0));
    }

    /**
     * HomeFragment asks for CAMERA through this activity, so the answer is passed on to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
