package com.belrivel.fix;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.RepairServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in server runs in-process on a free port, and the app's hosts reach it
 * through the JVM's proxy setting, as in a run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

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

    /** Builds and shows the activity that was started last, which must be of the given class. */
    protected android.app.Activity started(Class<? extends android.app.Activity> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(cls.getName()))
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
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
}
