/*
 * Calls the app's request classes directly and checks the request body the server received, the
 * parsed answer and how refusals and unknown users are handled. as stores a login and puts a
 * LoginActivity in front; each request reports to a Rec, and run waits for its onEnd and checks
 * that all callbacks came on the main thread.
 */
package com.belrivel.fix.conn;

import android.os.Looper;

import com.belrivel.fix.ServerTestBase;
import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConnTest extends ServerTestBase {

    /** Records what a request hands back; callbacks must come on the main thread, onEnd last. */
    private static class Rec<T> extends AsyCallBack<T> {
        T t;
        String fail;
        /**
         * main is ANDed on every callback, so one call off the main thread leaves it false for
         * good.
         */
        boolean end, main = true;

        @Override
        public void onSuccess(String toast, int type, T t) {
            this.t = t;
            main &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFail(String toast, int type) {
            fail = toast;
            main &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onEnd(String toast, int type) {
            // end turns true only when a success or failure came before onEnd, so run keeps
            // waiting while the request has produced no result.
            end = t != null || fail != null;
            main &= Looper.myLooper() == Looper.getMainLooper();
        }
    }

    /** A screen in front (requests run from one) and the stored login of user uid in company cid. */
    private void as(String uid, String cid) {
        // Accepting the policy keeps its notice off the front screen.
        MyApplication.policyInfo.setPolicy();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Login_Company_ListJson.RespBean.DataBean stored = new Login_Company_ListJson.RespBean.DataBean();
        stored.setUid(uid);
        stored.setCid(cid);
        MyApplication.myInfo.saveLoginInfo(stored);
    }

    private <T> Rec<T> run(Rec<T> rec) {
        waitFor(() -> rec.end);
        assertTrue(rec.main);
        return rec;
    }

    @Test
    public void requestAddsCidDropsEmptyFieldsAndParsesTheAnswer() throws Exception {
        // The stored login is uid 1 in cid 2; the request gets its cid from there, and its empty
        // last argument leaves no title in the body.
        as("1", "2");
        Rec<BaseListResp<RepairsOrderListJson.DataBean>> rec = new Rec<>();
        new RepairsOrderListJson(rec, "1", "1", "").execute(false);
        run(rec);
        JSONObject body = new JSONObject(server.db.lastBody);
        assertEquals("2", body.getString("cid"));
        assertEquals("1", body.getString("uid"));
        assertFalse(body.has("title"));
        assertEquals("200", rec.t.getCode());
        assertEquals(1, rec.t.getData().size());
        assertEquals("BX202506040009", rec.t.getData().get(0).getOrder_num());
        // The answer parses into code 200, one order and the list's count of 1.
        assertEquals("1", rec.t.getList().getOne());
    }

    @Test
    public void refusedAnswersGoToOnFailAndUnknownUserLogsOut() {
        as("1", "1");
        Rec<MycenterFeedbackJson.RespBean> refused = new Rec<>();
        new MycenterFeedbackJson(refused, "", "1").execute(true);
        run(refused);
        // A refusal from the server reaches onFail with the server's message and keeps the stored
        // login.
        assertEquals("请输入您的建议和意见", refused.fail);
        assertEquals("1", MyApplication.myInfo.getUid());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Uid 999 is not a known user: the request fails with the expired-login message, the
        // stored uid and cid become empty and LoginActivity is started.
        as("999", "1");
        Rec<LoginOrderQuantityJson.RespBean> unknown = new Rec<>();
        new LoginOrderQuantityJson(unknown).execute(false);
        run(unknown);
        assertEquals("登录信息已失效，请重新登录", unknown.fail);
        assertEquals("", MyApplication.myInfo.getUid());
        assertEquals("", MyApplication.myInfo.getCid());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginThenCompanyGivesRolesAndWrongPasswordGivesServerMessage() {
        // Plain HTTP to the stand-in is closed: the requests reach it over TLS only.
        System.setProperty("http.proxyPort", "9");
        as("", "");
        Rec<LoginIndexJson.RespBean> login = new Rec<>();
        new LoginIndexJson(login, "13800000003", "123456").execute(true);
        // This account belongs to two companies; the second is uid 3 in cid 2.
        List<LoginIndexJson.RespBean.DataItem> data = run(login).t.getData();
        assertEquals(2, data.size());
        LoginIndexJson.RespBean.DataItem second = data.get(1);
        assertEquals("3", second.getUid());
        assertEquals("2", second.getCid());
        assertEquals("东湖物业服务有限公司", second.getTitle());

        Rec<Login_Company_ListJson.RespBean> company = new Rec<>();
        new Login_Company_ListJson(company, second.getCid(), second.getUid()).execute(true);
        // The company request answers with that user's roles in cid 2.
        Login_Company_ListJson.RespBean.DataBean roles = run(company).t.getData();
        assertEquals("3", roles.getUid());
        assertEquals("2", roles.getCid());
        assertEquals("1", roles.getIs_incharge());
        assertEquals("0", roles.getIs_safety());
        assertEquals("3", roles.getTypeid());

        Rec<LoginIndexJson.RespBean> wrong = new Rec<>();
        new LoginIndexJson(wrong, "13800000003", "654321").execute(true);
        // A wrong password gives the server's message with no parsed answer.
        assertEquals("密码错误", run(wrong).fail);
        assertNull(wrong.t);
        // No log line may contain the password that was sent.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("654321")));
    }
}
