/*
 * Walks the installed app from its launcher activity through login to both home tabs, printing
 * each screen's texts and saving a picture of it. start drives the screens in the order the app
 * opens them and calls report at each stop. report settles the UI, lists the texts through the
 * recursive texts walk and hands the window to save. The one shared state is shot, which numbers
 * the pictures in the order they are taken.
 */
package com.belrivel.fix;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belrivel.fix.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start runner (not a test; run it with mvn -q test -Dtest=StartApp): the launcher, login and the two home tabs
 * against the stand-in server, printing each screen's visible texts and saving a PNG of it in target/screens/.
 * -Drobolectric.graphicsMode=NATIVE draws real pictures (x86 only). -Dserver.port=N uses a stand-in server already running on that port; -Dmobile, -Dpassword, -Dcompany (index).
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTestBase {

    /**
     * Counts the pictures taken so far; report raises it before naming a file, so the first is
     * 01-… and later ones sort in capture order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Without the property, both proxy port properties keep their earlier values; with it,
        // both plain and TLS requests use that port, as ConnTest also relies on http.proxyPort to
        // steer requests.
        String port = System.getProperty("server.port");
        if (port != null && !port.isEmpty()) {
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyPort", port);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher activity is looked up from the package manager and built by class name, so
        // whatever activity the app declares as launcher is run; asSubclass fails if that class is
        // not an Activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        report(welcome, null);
        // Peeking leaves the intent in place for started to take afterwards.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The launcher opens MainActivity first, which then sends on to LoginActivity, so they are
        // taken in that order, as in StartTest's launcher test.
        Activity main = started(MainActivity.class);
        Activity login = started(LoginActivity.class);
        report(login, ShadowDialog.getLatestDialog());
        Dialog policy = ShadowDialog.getLatestDialog();
        // The policy notice only shows while the policy has not been accepted; when it is absent
        // or already closed there is nothing to click.
        if (policy != null && policy.isShowing()) policy.findViewById(R.id.bt_ok).performClick();
        settle(100);
        ((EditText) login.findViewById(R.id.et_phone)).setText(System.getProperty("mobile", "13800000003"));
        ((EditText) login.findViewById(R.id.et_pw)).setText(System.getProperty("password", "123456"));
        login.findViewById(R.id.bt_submit).performClick();
        // An account in one company finishes login at once, while one in several gets a company
        // picker; 13800000003 has two companies, so by default the picker shows.
        waitFor(() -> login.isFinishing() || picker() != null);
        if (!login.isFinishing()) {
            report(login, picker());
            // The company property is an index into the picker, 0 by default.
            pick(Integer.parseInt(System.getProperty("company", "0")));
        }
        waitFor(login::isFinishing);
        // After login finishes, a fresh MainActivity is started; the earlier one is replaced in
        // this variable.
        main = started(MainActivity.class);
        // The longer waits give the home screen's requests time to answer before its texts are
        // read.
        settle(1500);
        report(main, null);
        main.findViewById(R.id.tab_mine).performClick();
        settle(1500);
        report(main, null);
    }

    /** Prints the screen's activity and visible texts (and those of a showing dialog) and saves its picture. */
    private void report(Activity activity, Dialog dialog) throws IOException {
        // Pending UI work runs first, so the texts and picture show the settled screen.
        settle(300);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View decor = activity.getWindow().getDecorView();
        texts(decor, "   ");
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   -- dialog " + dialog.getClass().getSimpleName());
            texts(dialog.getWindow().getDecorView(), "      ");
        }
        // With shot at 3 and name LoginActivity this gives target/screens/03-LoginActivity, which
        // then gets .png or -dialog.png.
        String png = String.format("target/screens/%02d-%s", ++shot, name);
        save(decor, png + ".png");
        // A dialog draws in its own window, not inside the activity's decor view, so it needs a
        // picture of its own.
        if (dialog != null && dialog.isShowing()) save(dialog.getWindow().getDecorView(), png + "-dialog.png");
    }

    /** Draws the view into a bitmap (the native graphics mode draws real pixels) and writes it as PNG. */
    private static void save(View view, String path) throws IOException {
        new File(path).getParentFile().mkdirs();
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out still
        // gives a 1×1 picture instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + path);
    }

    /**
     * Prints every text under v depth first with one fixed indent, so nested layouts come out as
     * one flat list.
     */
    private static void texts(View v, String indent) {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // whole.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            // An empty field shows its hint in brackets, e.g. an empty phone field prints as [hint
            // text].
            if (text.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) text = "[" + ((EditText) v).getHint() + "]";
            // Zero-width spaces are dropped and line breaks become " / ", so "A\nB" prints as one
            // line "A / B".
            if (text.length() > 0) System.out.println(indent + text.toString().replace("\u200B", "").replace("\n", " / "));
        }
        // A picker prints its choices on one line, joined by " | ".
        if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null)
            System.out.println(indent + "(picker) " + String.join(" | ", ((NumberPicker) v).getDisplayedValues()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
    }
}
