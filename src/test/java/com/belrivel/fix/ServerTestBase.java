package com.belrivel.fix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.InetAddresses;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.base.MyApplication;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Db;
import stubserver.RepairServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in server runs in-process on a free port, and the app's hosts reach it
 * through the JVM's proxy setting, as in a run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServerTestBase.NumericAddresses.class)
public abstract class ServerTestBase {

    /**
     * Android tells an IP literal from a host name; Robolectric's InetAddresses takes every name for one, and the OSS SDK
     * refuses an https endpoint that is an IP.
     */
    @Implements(InetAddresses.class)
    public static class NumericAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+") || address.contains(":");
        }
    }

    protected RepairServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until a post re-enables them; one left pending by an earlier test would
        // swallow every click of the later ones.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Android creates the manifest's content providers at start; Robolectric does not.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        server = RepairServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds: requests answer on background threads. */
    protected void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in on LoginActivity as a user does (the notice accepted) and, when the user works for several
     * companies, picks the one at companyIndex; returns the MainActivity that the login opens.
     */
    protected MainActivity login(String mobile, String password, int companyIndex) {
        MyApplication.policyInfo.setPolicy();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pw)).setText(password);
        login.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> login.isFinishing() || picker() != null);
        if (!login.isFinishing()) pick(companyIndex);
        waitFor(login::isFinishing);
        return (MainActivity) started(MainActivity.class);
    }

    /** The controller of the activity that started() built last, to leave it by. */
    protected ActivityController<? extends Activity> controller;

    /** Builds and shows the activity that was started last, which must be of the given class. */
    protected android.app.Activity started(Class<? extends android.app.Activity> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(cls.getName()))
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + intent);
        controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** The picker dialog (Android-PickerView stand-in) that is showing, if any. */
    protected Dialog picker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.optionspicker) != null ? dialog : null;
    }

    /** Picks the row at index in the first column of the showing picker and confirms it. */
    protected void pick(int index) {
        Dialog dialog = picker();
        ViewGroup column = dialog.findViewById(R.id.options1);
        NumberPicker wheel = column instanceof NumberPicker ? (NumberPicker) column : (NumberPicker) column.getChildAt(0);
        wheel.setValue(index);
        dialog.findViewById(R.id.btnSubmit).performClick();
    }

    /** Lets pending work (requests and posted callbacks) finish. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view and runs the main looper's due posts (ButterKnife re-enables clicks in one). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with the id under root, or null while that view is not visible. */
    protected static String text(View root, int id) {
        TextView t = root.findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
    }

    /** The text of the activity's TextView with the id, or null while it is not visible. */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The count a badge shows, "0" while it is hidden. */
    protected static String badge(Activity a, int id) {
        TextView t = a.findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "0";
    }

    /** The first TextView under v whose text (zero-width spaces dropped) is the given one, or null. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().replace("\u200B", ""))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Asserts that the latest dialog is showing with the message, then clicks its button with the label. */
    protected static void dialogClick(String message, String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        assertTrue(message, d.isShowing() && withText(root, message) != null);
        View v = withText(root, button);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    /** Waits until the latest toast reads the text. */
    protected void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of the ViewPager2 page at the index (fragment tag "f" + index), once the page has a view. */
    protected RecyclerView list(Activity a, int page) {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("f" + page)) != null && f[0].getView() != null);
        return f[0].getView().findViewById(R.id.recyclerview);
    }

    /** The row of the list under root whose TextView with the id contains the text, or null. */
    protected static View findRow(View root, int id, String text) {
        RecyclerView rv = root.findViewById(R.id.recyclerview);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Waits for the row of the list under root whose TextView with the id contains the text. */
    protected View row(View root, int id, String text) {
        View[] v = new View[1];
        waitFor(() -> (v[0] = findRow(root, id, text)) != null);
        return v[0];
    }

    /** The texts of the TextView with the id in the rows the list shows. */
    protected static List<String> texts(RecyclerView rv, int id) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) r.add(t.getText().toString());
        }
        return r;
    }

    /** The server's order with the id. */
    protected Db.Order order(int id) {
        return server.db.orders.stream().filter(o -> o.id == id).findFirst().get();
    }
}
