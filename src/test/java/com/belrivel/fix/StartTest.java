/*
 * Exercises the app's main user flows through real activities against the server object from
 * ServerTestBase, checking toasts, views, the shared login state in MyApplication and what the
 * server recorded in server.db. Each test builds the screens it needs and follows the activities
 * they start; loginScreen, hint and setText set up screens and fill or read fields. Several tests
 * depend on the server's data, such as account 13800000003 belonging to two companies where index
 * 1 is cid 2.
 */
package com.belrivel.fix;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.fix.activity.ApplyActivity;
import com.belrivel.fix.activity.FindPwActivity;
import com.belrivel.fix.activity.FixManualActivity;
import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.activity.SettingActivity;
import com.belrivel.fix.activity.WelcomeActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.push.MiPushActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestBase {

    /**
     * MainActivity must run for LoginActivity to be started, so the wait loop sets Main up as soon
     * as it is next and only succeeds once Login is next.
     */
    @Test
    public void launcherReachesLogin() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                // getNextStartedActivity consumes Main's intent, so the following peek can see
                // Login's.
                Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            }
            next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginChoosesCompanyAndShowsHome() {
        MainActivity main = login("13800000003", "123456", 1);
        // The evaluation label is only rewritten once the home data has arrived, so it marks the
        // end of loading.
        waitFor(() -> text(main, R.id.tv_eva_repair).startsWith("工单评级"));
        assertEquals("东湖物业服务有限公司", text(main, R.id.tv_company_name));
        // Company index 1 for this account is cid 2, whose home shows a repair count of 1, hides
        // the maintenance count and shows only the repair rating.
        assertEquals("2", MyApplication.myInfo.getCid());
        assertEquals("1", text(main, R.id.tv_repair_order_num));
        assertEquals(View.GONE, main.findViewById(R.id.tv_maintain_order_num).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.eva_repair).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.eva_order).getVisibility());
    }

    @Test
    public void loginRefusesEmptyMobileAndWrongPassword() {
        // A non-empty password makes loginScreen click submit, so the empty mobile is rejected
        // with the phone field's hint as the toast.
        LoginActivity login = loginScreen("", "123456");
        assertEquals(((EditText) login.findViewById(R.id.et_phone)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_pw)).setText("654321");
        login.findViewById(R.id.bt_submit).performClick();
        toast("密码错误");
        assertFalse(login.isFinishing());
        // A refused login stays on the screen and starts nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetPasswordBySmsCodeThenLogin() {
        // Both fields empty, so loginScreen only opens the screen without submitting.
        LoginActivity login = loginScreen("", "");
        login.findViewById(R.id.tv_forget).performClick();
        Activity find = started(FindPwActivity.class);
        setText(find, R.id.et_phone, "13800000002");
        find.findViewById(R.id.bt_get_code).performClick();
        // The code is read from what the server stored for this number, so the test needs no SMS.
        waitFor(() -> server.db.smsCodes.containsKey("13800000002"));
        // The send button turning into its resend countdown marks that the app has the server's
        // answer.
        waitFor(() -> text(find, R.id.bt_get_code).startsWith("重新发送"));
        setText(find, R.id.et_code, server.db.smsCodes.get("13800000002"));
        setText(find, R.id.et_pw, "abcdef");
        setText(find, R.id.et_ensure_pw, "abcdef");
        find.findViewById(R.id.bt_submit).performClick();
        waitFor(find::isFinishing);
        assertEquals("密码重置成功，请登录", ShadowToast.getTextOfLatestToast());
        // The new password works at once, and company index 0 for this account is the 滨河 company.
        MainActivity main = login("13800000002", "abcdef", 0);
        assertEquals("滨河科技有限公司", text(main, R.id.tv_company_name));
    }

    @Test
    public void findPwChecksInputInOrder() {
        // Accepting the policy first keeps its notice from covering the screen.
        MyApplication.policyInfo.setPolicy();
        Activity find = Robolectric.buildActivity(FindPwActivity.class).setup().get();
        // Each row is phone, code, password, confirmation and the expected toast; each fixes one
        // more field than the last, so the toast names the first check still failing: empty phone,
        // 10-digit phone, empty code, empty password, 5-character password, empty confirmation,
        // then a mismatch.
        String[][] steps = {{"", "", "", "", hint(find, R.id.et_phone)}, {"2380000000", "", "", "", "请输入11位手机号码"},
                {"13800000002", "", "", "", hint(find, R.id.et_code)}, {"13800000002", "1", "", "", hint(find, R.id.et_pw)},
                {"13800000002", "1", "12345", "", hint(find, R.id.et_pw)}, {"13800000002", "1", "123456", "", hint(find, R.id.et_ensure_pw)},
                {"13800000002", "1", "123456", "123457", "两次密码输入不一致"}};
        for (String[] s : steps) {
            setText(find, R.id.et_phone, s[0]);
            setText(find, R.id.et_code, s[1]);
            setText(find, R.id.et_pw, s[2]);
            setText(find, R.id.et_ensure_pw, s[3]);
            click(find.findViewById(R.id.bt_submit));
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        // A bad number is rejected on the device before any code request, so the server stores no
        // code.
        setText(find, R.id.et_phone, "2380000000");
        click(find.findViewById(R.id.bt_get_code));
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.smsCodes.isEmpty());
    }

    @Test
    public void experienceAccountAppliesForAccount() {
        // 13900000000 logs in as an experience account; the action button on the manual report
        // screen opens a tips dialog whose OK leads to the account application form.
        MainActivity main = login("13900000000", "123456", 0);
        main.findViewById(R.id.report_manual).performClick();
        Activity report = started(FixManualActivity.class);
        report.findViewById(R.id.rightid).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.bt_ok).performClick();
        Activity apply = started(ApplyActivity.class);
        setText(apply, R.id.et_name, "陈晨");
        setText(apply, R.id.et_company, "南山物业");
        setText(apply, R.id.et_phone, "13700000000");
        apply.findViewById(R.id.bt_submit).performClick();
        waitFor(apply::isFinishing);
        assertEquals("申请已提交，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        // The server records each application; this is the first one.
        assertEquals("13700000000", server.db.applications.get(0).mobile);
        assertEquals("南山物业", server.db.applications.get(0).company);
    }

    @Test
    public void switchCompanyFromHome() {
        MainActivity main = login("13800000003", "123456", 0);
        // In company index 0 the rating label carries a count of 1 and the maintenance count is
        // shown.
        waitFor(() -> text(main, R.id.tv_eva_repair).equals("工单评级(1)"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_maintain_order_num).getVisibility());
        main.findViewById(R.id.tv_company_name).performClick();
        waitFor(() -> picker() != null);
        // Choosing index 1 from the picker gives the same cid 2 state that logging in with index 1
        // gives.
        pick(1);
        waitFor(() -> text(main, R.id.tv_eva_repair).equals("工单评级"));
        assertEquals("东湖物业服务有限公司", text(main, R.id.tv_company_name));
        assertEquals("2", MyApplication.myInfo.getCid());
        assertEquals(View.GONE, main.findViewById(R.id.tv_maintain_order_num).getVisibility());
    }

    @Test
    public void logoutFromSettings() {
        MainActivity main = login("13800000002", "123456", 0);
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.iv_setting).performClick();
        Activity setting = started(SettingActivity.class);
        setting.findViewById(R.id.bt_submit).performClick();
        // Logging out needs this confirmation; afterwards the login state is cleared and both the
        // settings and home screens finish.
        dialogClick("确定退出当前帐号？", "确定");
        started(LoginActivity.class);
        assertFalse(MyApplication.myInfo.isLogin());
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushClickOpensOrder() {
        login("13800000002", "123456", 0);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MiPushActivity.class)
                .putExtra("body", "{\"extra\":{\"type\":\"1\",\"otype\":\"1\",\"oid\":\"2\"}}");
        Activity click = Robolectric.buildActivity(MiPushActivity.class, push).setup().get();
        settle(200);
        // MiPushActivity only routes: it finishes itself and starts MainActivity, then the order
        // detail.
        assertTrue(click.isFinishing());
        started(MainActivity.class);
        Activity detail = started(HomeFixOrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_order_num).length() > 0);
        assertEquals("BX202506020002", text(detail, R.id.tv_order_num));
        assertEquals("循环水泵", text(detail, R.id.tv_device_name));
    }

    @Test
    public void welcomeShowsUpdateDialogForNewerVersion() {
        // Raising the first stored version's number and note makes the welcome screen see an
        // update.
        server.db.versions.get(0).version_id = 2;
        server.db.versions.get(0).update_note = "修复若干问题";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(dialog, "更新提示") != null && withText(dialog, "修复若干问题") != null && withText(dialog, "立即升级") != null);
        // While the update dialog shows, the welcome screen neither finishes nor moves on.
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /**
     * Builds a login screen with the policy already accepted, fills both fields and submits only
     * when at least one is non-empty.
     */
    private LoginActivity loginScreen(String mobile, String password) {
        MyApplication.policyInfo.setPolicy();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.et_phone, mobile);
        setText(login, R.id.et_pw, password);
        if (!mobile.isEmpty() || !password.isEmpty()) login.findViewById(R.id.bt_submit).performClick();
        return login;
    }

    private static String hint(Activity a, int id) {
        // Expected toasts are read from the layout's hints, so they follow the hint texts.
        return ((TextView) a.findViewById(id)).getHint().toString();
    }

    private static void setText(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void policyNoticeShownUntilAccepted() {
        LoginActivity refused = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView content = notice.findViewById(R.id.tv_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        // The notice's first link opens a page activity whose url extra is the user agreement
        // address.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(content);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://app.example/index.php/api/Mycenter/user_agreement", page.getStringExtra("url"));
        // Refusing finishes the login screen and leaves the policy unaccepted, so the next login
        // screen shows the notice again.
        notice.findViewById(R.id.bt_cancel).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(MyApplication.policyInfo.getIShowPolicy());

        Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        assertTrue(MyApplication.policyInfo.getIShowPolicy());
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Once accepted, the third screen shows no notice, so the latest dialog is still the
        // second screen's, now closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
