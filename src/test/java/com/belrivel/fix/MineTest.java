/*
 * Robolectric tests of the "mine" tab and the settings screen, run against a test server whose
 * database is read and changed directly. They cover the profile, a company switch, avatar upload,
 * points, rankings, password change, the experience account, feedback, help, clearing the cache,
 * the legal pages and update checks. Helpers log in, switch tabs, open screens, and force list
 * layout so that rows can be read. Results are checked both on screen and in server.db.
 */
package com.belrivel.fix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.fix.activity.ChangePwActivity;
import com.belrivel.fix.activity.FeedBackActivity;
import com.belrivel.fix.activity.HelpDetailActivity;
import com.belrivel.fix.activity.HelpListActivity;
import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.activity.MyRankActivity;
import com.belrivel.fix.activity.MyScoreActivity;
import com.belrivel.fix.activity.RankActivity;
import com.belrivel.fix.activity.SettingActivity;
import com.belrivel.fix.activity.WebActivity;
import com.belrivel.fix.view.FakeTipsDialog;
import com.zcx.helper.app.AppApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends ServerTestBase {

    /**
     * Every test account shares one password; login leaves the main screen, and the mine tab is
     * selected afterwards.
     */
    private MainActivity mine(String mobile) {
        MainActivity main = login(mobile, "123456", 0);
        click(main, R.id.tab_mine);
        return main;
    }

    private SettingActivity settings(String mobile) {
        click(mine(mobile), R.id.iv_setting);
        return (SettingActivity) started(SettingActivity.class);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * getChildAt only sees rows that have been laid out, so the list is measured and laid out
     * exactly at 1080 by 20000 px, after its adapter holds at least count items.
     */
    private RecyclerView rows(View root, int count) {
        RecyclerView rv = root.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private Db.User user(String mobile) {
        // get throws when no user has this mobile, which fails the test.
        return server.db.users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().get();
    }

    @Test
    public void profileShowsUserJobCompanyAndRoles() {
        MainActivity main = mine("13800000003");
        waitFor(() -> text(main, R.id.tv_name).equals("赵刚"));
        assertEquals(":主管", text(main, R.id.tv_permissions));
        assertEquals(":维修主管", text(main, R.id.tv_job));
        assertEquals("滨河科技有限公司", text(main, R.id.tv_cpmpany));
        assertEquals("工程部", text(main, R.id.tv_group));
        assertEquals("二号楼", text(main, R.id.tv_area));
        // This account's profile also shows the order entry.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_order).getVisibility());
    }

    @Test // The mine tab follows a company switch on the home tab
    public void mineTabShowsCompanyPickedOnHome() {
        MainActivity main = mine("13800000001");
        waitFor(() -> ":行政专员".equals(text(main, R.id.tv_job)));
        click(main, R.id.tab_home);
        click(main, R.id.tv_company_name);
        // The company picker opens asynchronously.
        waitFor(() -> picker() != null);
        pick(1);
        waitFor(() -> "东湖物业服务有限公司".equals(text(main, R.id.tv_company_name)));
        click(main, R.id.tab_mine);
        // Back on the mine tab, the job and group reload for the picked company.
        waitFor(() -> ":业主代表".equals(text(main, R.id.tv_job)));
        assertEquals("业主委员会", text(main, R.id.tv_group));
    }

    @Test
    public void avatarFromGalleryIsUploadedAndSet() throws Exception {
        MainActivity main = mine("13800000001");
        pickAvatar(main);
        toast("头像修改成功");
        String key = user("13800000001").avatar;
        // The stored avatar is an object key, and the object under it must hold data.
        assertTrue(key, key.startsWith("avatar/1/"));
        assertTrue(server.db.objects.get(key).length > 0);
        // The user leaves while the next upload is under way (the stand-in's object store waits on this lock):
        // the avatar is set all the same.
        synchronized (server.db) {
            // The second pick runs while the test holds server.db's monitor.
            pickAvatar(main);
            // The activity is destroyed before the monitor is released.
            controller.pause().stop().destroy();
        }
        // The new key proves the upload finished after the screen was gone.
        waitFor(() -> !user("13800000001").avatar.equals(key));
    }

    /** Picks a red PNG as the avatar from the gallery. */
    private void pickAvatar(MainActivity main) throws Exception {
        click(main, R.id.avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photoAlbum).performClick();
        // The gallery intent is captured instead of being launched, so its result can be faked
        // below.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        // A small solid red bitmap is saved as a PNG, so the upload has real image data.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file's URI as if the gallery had returned it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void pointsAndHistoryAndRules() {
        click(mine("13800000002"), R.id.iv_score);
        Activity score = started(MyScoreActivity.class);
        // Balance 13 is 15 earned minus 2 spent, as the next line states.
        waitFor(() -> text(score, R.id.tv_score).equals("13"));
        assertEquals("累计获得15分，支出2分", text(score, R.id.tv_score_all));
        // The first row is a month group that holds its own nested list of entries.
        View may = rows(score.getWindow().getDecorView(), 2).getChildAt(0);
        assertEquals("2025年05月（获得10分，支出0分）", text(may, R.id.tv_title));
        // rows is called on the group row, so it finds that group's nested list.
        View child = rows(may, 1).getChildAt(0);
        assertEquals("工单评级“优秀” BX202505200005", text(child, R.id.tv_title));
        assertEquals("+10", text(child, R.id.tv_score));
        click(score, R.id.rightid);
        // The rules are fetched first, so the test waits for a dialog that has a content view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_content).contains("工单评级“优秀”：+10分"));
        click(dialog.findViewById(R.id.bt_ok));
        // OK closes the dialog.
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void rankingsShowOwnRowTopRowsAndAll() {
        click(mine("13800000002"), R.id.iv_rank);
        Activity rank = started(MyRankActivity.class);
        waitFor(() -> text(rank, R.id.tv_rank_format).equals("第1名"));
        assertEquals("王强", text(rank, R.id.tv_name));
        assertEquals("13", text(rank, R.id.tv_score));
        // The top list needs at least six rows; the second row is checked by name and score.
        RecyclerView top = rows(rank.getWindow().getDecorView(), 6);
        assertEquals("钱伟", text(top.getChildAt(1), R.id.tv_name));
        assertEquals("8", text(top.getChildAt(1), R.id.tv_score));
        click(rank, R.id.bt_submit);
        Activity all = started(RankActivity.class);
        RecyclerView list = rows(all.getWindow().getDecorView(), 6);
        assertEquals("王强", text(list.getChildAt(0), R.id.tv_name));
        // Row index 2 shows rank "3", so ranks count from 1.
        assertEquals("3", text(list.getChildAt(2), R.id.tv_rank));
        assertEquals("李明", text(list.getChildAt(2), R.id.tv_name));
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        click(settings("13800000004"), R.id.ll_change_pw);
        Activity pw = started(ChangePwActivity.class);
        ((EditText) pw.findViewById(R.id.et_pw)).setText("123456");
        ((EditText) pw.findViewById(R.id.et_pw_new)).setText("654321");
        ((EditText) pw.findViewById(R.id.et_pw_new_ensure)).setText("654320");
        click(pw, R.id.bt_submit);
        // A mismatch is refused on the device before any request.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pw.findViewById(R.id.et_pw_new_ensure)).setText("654321");
        click(pw, R.id.bt_submit);
        // On success the screen finishes and the new password is stored.
        waitFor(pw::isFinishing);
        assertEquals("654321", user("13800000004").password);
        // After a change, the login screen is opened again.
        started(LoginActivity.class);
        MainActivity main = login("13800000004", "654321", 0);
        // Logging in with the new password reaches the main screen.
        assertTrue(!main.isFinishing());
    }

    @Test // Password checks in code order, then the server's refusal of a wrong old password
    public void changePasswordChecks() {
        click(settings("13800000004"), R.id.ll_change_pw);
        Activity pw = started(ChangePwActivity.class);
        // Each step fills the three fields and gives the expected toast; "12345" has 5 characters,
        // so it fails the six-character minimum like an empty new password.
        String[][] steps = {{"", "", "", "请输入旧密码"}, {"1", "", "", "请输入新密码（不少于6位）"},
                {"1", "12345", "", "请输入新密码（不少于6位）"}, {"1", "123456", "", "请再次输入新密码"}};
        int[] ids = {R.id.et_pw, R.id.et_pw_new, R.id.et_pw_new_ensure};
        for (String[] step : steps) {
            for (int i = 0; i < 3; i++) ((EditText) pw.findViewById(ids[i])).setText(step[i]);
            click(pw, R.id.bt_submit);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) pw.findViewById(R.id.et_pw_new_ensure)).setText("123456");
        click(pw, R.id.bt_submit);
        toast("原密码错误");
        // The screen stays open and the stored password is unchanged.
        assertTrue(!pw.isFinishing());
        assertEquals("123456", user("13800000004").password);
    }

    @Test // The experience account gets the tips dialog instead
    public void experienceAccountIsStopped() {
        MainActivity main = mine("13900000000");
        click(main, R.id.avatar);
        // A tap on the avatar shows the tips dialog instead of the photo choice.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FakeTipsDialog);
        click(main, R.id.iv_setting);
        click(started(SettingActivity.class), R.id.ll_change_pw);
        Activity pw = started(ChangePwActivity.class);
        for (int id : new int[]{R.id.et_pw, R.id.et_pw_new, R.id.et_pw_new_ensure}) ((EditText) pw.findViewById(id)).setText("654321");
        click(pw, R.id.bt_submit);
        // Submitting a password change also shows the tips dialog, and the stored password is
        // unchanged.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FakeTipsDialog);
        assertEquals("123456", user("13900000000").password);
    }

    @Test
    public void feedbackNeedsTypeAndTextAndIsStored() {
        click(settings("13800000001"), R.id.ll_feedback);
        Activity fb = started(FeedBackActivity.class);
        // Submitting with nothing filled in first asks for the type.
        click(fb, R.id.bt_submit);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        click(fb, R.id.ll_type);
        waitFor(() -> picker() != null);
        // The second entry is stored as typeid "2", as checked below.
        pick(1);
        assertEquals("程序错误", text(fb, R.id.tv_type));
        click(fb, R.id.bt_submit);
        assertEquals("请输入您的建议和意见", ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.et_content)).setText("扫码后页面加载慢");
        click(fb, R.id.bt_submit);
        toast("提交成功，感谢您的反馈");
        // The new feedback is the last one stored.
        Db.Feedback stored = server.db.feedbacks.get(server.db.feedbacks.size() - 1);
        assertEquals("2", stored.typeid);
        assertEquals("扫码后页面加载慢", stored.content);
    }

    @Test
    public void helpEntryOpensDetail() {
        click(settings("13800000001"), R.id.ll_help);
        Activity help = started(HelpListActivity.class);
        RecyclerView list = rows(help.getWindow().getDecorView(), 3);
        assertEquals("问：如何报修？", text(list.getChildAt(0), R.id.ask));
        // Only the first help row shows its top marker.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.top).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.top).getVisibility());
        // A click on the second row opens that entry's detail.
        list.getChildAt(1).performClick();
        Activity detail = started(HelpDetailActivity.class);
        assertEquals("如何获得积分？", text(detail, R.id.ask));
        assertTrue(text(detail, R.id.answer).startsWith("提交报修、上报安全隐患"));
    }

    @Test
    public void clearCacheEmptiesCacheFolder() throws Exception {
        // Mounted storage makes the external cache dir available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        new File(cache, "img/sub").mkdirs();
        // Five 4096-byte files, one in a subfolder two levels down, plus one in the image cache
        // below, make the shown size non-zero.
        for (String name : new String[]{"a.tmp", "b.tmp", "img/c.jpg", "img/d.jpg", "img/sub/e.jpg"})
            Files.write(new File(cache, name).toPath(), new byte[4096]);
        File images = new File(AppApplication.INSTANCE.getImageCacheFodler());
        images.mkdirs();
        Files.write(new File(images, "f.jpg").toPath(), new byte[4096]);
        SettingActivity settings = settings("13800000001");
        assertNotEquals("0K", text(settings, R.id.tv_cache));
        click(settings, R.id.ll_cache);
        dialogClick("确定清除缓存么?", "确定");
        // Both folders end up empty, including the nested subfolder.
        assertEquals(0, cache.listFiles().length);
        assertEquals(0, images.listFiles().length);
        // After clearing, the size label reads "0K".
        assertEquals("0K", text(settings, R.id.tv_cache));
    }

    @Test // Settings
    public void updateCheckSaysLatest() {
        click(settings("13800000001"), R.id.ll_update);
        toast("已是最新版");
    }

    @Test
    public void legalPagesOpenInWebActivity() {
        SettingActivity settings = settings("13800000003");
        // Entries and page names are matched by index.
        int[] entries = {R.id.ll_user_agreement, R.id.ll_privacy_policy, R.id.ll_logout};
        String[] pages = {"user_agreement", "food_policy", "logout"};
        for (int i = 0; i < entries.length; i++) {
            click(settings, entries[i]);
            WebActivity web = (WebActivity) started(WebActivity.class);
            android.webkit.WebView page = webView(web.getWindow().getDecorView());
            // Each entry loads the shared base URL followed by its page name.
            assertEquals("http://app.fixservice.example/index.php/api/Mycenter/" + pages[i], shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test // Settings, a newer optional version: 取消 closes the dialog; 立即升级 downloads and installs at once
    public void updateCheckCancelOrDownloadAndInstall() throws Exception {
        // Raising the server's version number makes the check offer a newer version.
        server.db.versions.get(0).version_id = 2;
        SettingActivity settings = settings("13800000001");
        // True once the latest dialog is showing and its view tree holds the version text.
        BooleanSupplier asked = () -> ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "首个版本") != null;
        click(settings, R.id.ll_update);
        waitFor(asked);
        Dialog check = ShadowDialog.getLatestDialog();
        dialogClick("首个版本", "取消");
        // Gives a download time to start, so its absence can be checked.
        settle(300);
        // Closed, and no download (its progress dialog) started.
        assertTrue(!check.isShowing());
        assertEquals(check, ShadowDialog.getLatestDialog());
        click(settings, R.id.ll_update);
        waitFor(asked);
        dialogClick("首个版本", "立即升级");
        // Installing starts an activity on the application, so the test waits for it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The APK MIME type marks this as the install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Files.mismatch returns -1 only when the files are identical, so the downloaded file
        // equals the test APK byte for byte.
        assertEquals(-1L, Files.mismatch(new File("stubs/app.apk").toPath(), new File(install.getData().getPath()).toPath()));
    }

    private static android.webkit.WebView webView(View v) {
        // Depth-first search that returns the first WebView found, or null.
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
