/*
 * Drives the fault-report screen end to end against the in-process repair server. Each test
 * reaches FixManualActivity in one of two ways: online opens it from a scanned device, and manual
 * opens it from the main screen. The test then fills fields through the pickers and editors,
 * attaches media and taps submit. submit waits for the activity to finish and returns the single
 * order the server stored. Assertions therefore cover both the request fields and the uploaded
 * object bytes held in server.db. record drives the press-to-talk dialog with timed touch events
 * while advancing the main looper clock.
 */
package com.belrivel.fix;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.fix.activity.DeviceActivity;
import com.belrivel.fix.activity.FixManualActivity;
import com.belrivel.fix.activity.RecorderVideoActivity;
import com.belrivel.fix.activity.ViewPicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends ServerTestBase {

    /**
     * Bytes written into the picked gallery files, later compared byte for byte with the object
     * the server stores.
     */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    // Bytes a recording gives: Robolectric's MediaRecorder and camera write nothing.
    private static final byte[] CLIP = "#!AMR\n<frames>".getBytes();

    // Scanned device, text and one gallery picture uploaded through OSS, then submitted.
    @Test
    public void reportForScannedDeviceWithPicture() throws Exception {
        FixManualActivity a = online();
        // In these tests the picker index comes back as fault_type one higher: index 1 here is
        // sent as "2", and index 2 in the manual test is sent as "3".
        chooseType(a, 1);
        ((EditText) a.findViewById(R.id.et_problem)).setText("配电柜冒烟");
        RecyclerView pics = a.findViewById(R.id.rv_pic);
        // While no picture is attached, the first row is the add button; clicking it opens the
        // source dialog, whose album entry starts a content picker for result.
        pics.getChildAt(0).findViewById(R.id.img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photoAlbum).performClick();
        File png = new File(a.getCacheDir(), "fault.png");
        Files.write(png.toPath(), PNG);
        ShadowActivity sa = shadowOf(a);
        // getNextStartedActivityForResult takes the request off the queue, and its intent is
        // handed back to receiveResult so the result matches the request code.
        Intent gallery = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        sa.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Two rows mean the uploaded picture plus the add button, which stays while more pictures
        // may be added.
        waitFor(() -> pics.getAdapter().getItemCount() == 2);
        // The thumbnail and the viewer load the uploaded picture from the object store over HTTPS.
        View row = pics.getChildAt(0);
        // Waiting for both the delete badge and a decoded bitmap lets the upload and the image
        // load finish before the row is clicked.
        waitFor(() -> row.findViewById(R.id.del).getVisibility() == View.VISIBLE && ((ImageView) row.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);
        row.findViewById(R.id.img).performClick();
        ViewPicActivity viewer = (ViewPicActivity) started(ViewPicActivity.class);
        // The viewer receives a full HTTPS URL on the bucket host, while the order below carries
        // only the object key.
        assertArrayEquals(new String[]{"https://repair-bucket.oss.repair.example/repairPicture/1/fault.png"}, viewer.getIntent().getStringArrayExtra(ViewPicActivity.PIC));
        // Every pager fragment is checked because the viewer builds its pages asynchronously; a
        // decoded bitmap in one page's pic view shows the URL was fetched through the proxy.
        waitFor(() -> viewer.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && ((ImageView) f.getView().findViewById(R.id.pic)).getDrawable() instanceof BitmapDrawable));
        Db.Order o = submit(a);
        // gid is the device id that online passed as the "1" extra.
        assertEquals(1, o.gid);
        assertEquals("2", o.fault_type);
        assertEquals("配电柜冒烟", o.content);
        assertEquals("repairPicture/1/fault.png", o.picture);
        // The store holds exactly the picked file's bytes under the key the order names.
        assertArrayEquals(PNG, server.db.objects.get("repairPicture/1/fault.png"));
    }

    // Manual report with device name, number and a two-column location.
    @Test
    public void manualReportWithLocation() {
        FixManualActivity a = manual();
        ((EditText) a.findViewById(R.id.et_name)).setText("会议室投影仪");
        ((EditText) a.findViewById(R.id.et_num)).setText("TY-01");
        // Indexes (1,1) show as the parent and child joined by a dash, while the order carries the
        // server's location id for that entry, 6, not the indexes.
        chooseLocation(a, 1, 1);
        assertEquals("二号楼-二层会议室", text(a, R.id.tv_location));
        chooseType(a, 2);
        ((EditText) a.findViewById(R.id.et_problem)).setText("无法开机");
        Db.Order o = submit(a);
        assertEquals("2", o.bx_type);
        assertEquals(6, o.location);
        assertEquals("会议室投影仪", o.equ_title);
        assertEquals("TY-01", o.equ_num);
        assertEquals("3", o.fault_type);
        assertEquals("无法开机", o.content);
    }

    // Manual report checks in the code's order: name, number, phone, location, fault type, content.
    @Test
    public void manualReportInputChecks() {
        FixManualActivity a = manual();
        // Taking the count first lets the last assertion prove that no refused submit sent an
        // order.
        int orders = server.db.orders.size();
        EditText name = a.findViewById(R.id.et_name), num = a.findViewById(R.id.et_num), phone = a.findViewById(R.id.et_phone);
        // With everything empty, the first check's toast is the name field's own hint text.
        assertEquals(name.getHint().toString(), submitToast(a));
        name.setText("水泵");
        // This number is refused, while SB-1 below is accepted and moves the failure on to the
        // phone check.
        num.setText("泵1号");
        assertEquals("请输入正确的设备编号", submitToast(a));
        num.setText("SB-1");
        // A ten-digit number starting with 2 is refused; the eleven-digit 13800000001 is accepted.
        phone.setText("2380000000");
        assertEquals("请输入正确的手机号码", submitToast(a));
        phone.setText("13800000001");
        assertEquals("请选择设备地址", submitToast(a));
        // Any location satisfies the address check, so indexes (0,0) are enough.
        chooseLocation(a, 0, 0);
        assertEquals("请选择故障类别", submitToast(a));
        chooseType(a, 0);
        // All fields are now set, but without any text, voice, picture or video the content check
        // is the last to fail.
        assertEquals("文字，语音，图片，视频请至少输入一项", submitToast(a));
        assertEquals(orders, server.db.orders.size());
    }

    // Voice: a too-short press is refused; a 3-second recording is uploaded and its length sent.
    @Test
    public void recordedVoiceIsUploadedAndTooShortRefused() throws Exception {
        // Granted on the application before the activity starts, so the recording path's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FixManualActivity a = online();
        chooseType(a, 0);
        // A 500 ms hold is under the minimum length, so only the too-short toast results.
        record(a, 500);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        // 3200 ms of looper time shows as 00:03 and is sent as length "3": whole seconds with the
        // fraction dropped.
        record(a, 3200);
        TextView length = a.findViewById(R.id.tv_radio);
        waitFor(() -> length.getVisibility() == View.VISIBLE);
        assertEquals("00:03", length.getText().toString());
        Db.Order o = submit(a);
        // The message argument prints the actual key if the repairVoice/ prefix or .amr suffix
        // check fails.
        assertTrue(o.voice, o.voice.startsWith("repairVoice/") && o.voice.endsWith(".amr"));
        assertEquals("3", o.length);
        // CLIP is what record wrote into the voice file while the press was held.
        assertArrayEquals(CLIP, server.db.objects.get(o.voice));
    }

    // Video: RecorderVideoActivity's capture comes back to the report, is uploaded and its key sent.
    @Test
    public void recordedVideoIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FixManualActivity a = online();
        chooseType(a, 0);
        RecyclerView videos = a.findViewById(R.id.rv_video);
        // The first video row is the add button, and its click starts RecorderVideoActivity for
        // result.
        videos.getChildAt(0).findViewById(R.id.img).performClick();
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        // The recorder is built from the very intent the report sent, so its result can be
        // returned under that request.
        RecorderVideoActivity rec = Robolectric.buildActivity(RecorderVideoActivity.class, open).setup().get();
        File mp4 = new File(a.getCacheDir(), "capture.mp4");
        Files.write(mp4.toPath(), CLIP);
        // The recorder's own capture request is answered with the mp4 file URI, after which the
        // recorder sets a result and finishes.
        shadowOf(rec).receiveResult(shadowOf(rec).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
        assertTrue(rec.isFinishing());
        // The recorder's result code and intent are passed back to the report by hand under the
        // original request.
        shadowOf(a).receiveResult(open, shadowOf(rec).getResultCode(), shadowOf(rec).getResultIntent());
        // The delete badge on the video row appears once the upload has finished.
        waitFor(() -> videos.getChildAt(0).findViewById(R.id.del).getVisibility() == View.VISIBLE);
        Db.Order o = submit(a);
        assertTrue(o.video, o.video.startsWith("repairVideo/") && o.video.endsWith(".mp4"));
        assertArrayEquals(CLIP, server.db.objects.get(o.video));
    }

    // Three gallery pictures picked at once all show (the add button goes); deleting one brings it back,
    // and the keys left go with the report.
    @Test
    public void threePicturesPickedAtOnceThenOneDeleted() throws Exception {
        FixManualActivity a = online();
        chooseType(a, 1);
        RecyclerView pics = a.findViewById(R.id.rv_pic);
        pics.getChildAt(0).findViewById(R.id.img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photoAlbum).performClick();
        Intent picked = new Intent();
        // The first file creates the ClipData and later files are added as items, the shape a
        // multi-select picker returns.
        for (String name : new String[]{"one.png", "two.png", "three.png"}) {
            File f = new File(a.getCacheDir(), name);
            Files.write(f.toPath(), PNG);
            if (picked.getClipData() == null) picked.setClipData(android.content.ClipData.newRawUri("", Uri.fromFile(f)));
            else picked.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(f)));
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Three rows with a delete badge on the third means three pictures and no add row.
        waitFor(() -> pics.getChildCount() == 3 && pics.getChildAt(2).findViewById(R.id.del).getVisibility() == View.VISIBLE);
        // click also idles the looper, so ButterKnife's debounce re-enables clicks before the
        // dialog button is pressed.
        click(pics.getChildAt(1).findViewById(R.id.del));
        dialogClick("确定删除?", "确认");
        // Still three rows, but the third has no badge: two pictures plus the returned add row.
        waitFor(() -> pics.getChildCount() == 3 && pics.getChildAt(2).findViewById(R.id.del).getVisibility() == View.GONE);
        // The remaining keys are joined by a comma in pick order; two.png, the deleted middle row,
        // is absent.
        assertEquals("repairPicture/1/one.png,repairPicture/1/three.png", submit(a).picture);
        assertArrayEquals(PNG, server.db.objects.get("repairPicture/1/three.png"));
    }

    /**
     * Logs in with company index 0, opens DeviceActivity with a device id and title as a scan
     * hands them over, and taps its report button.
     */
    private FixManualActivity online() {
        login("13800000001", "123456", 0);
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class).putExtra("id", "1").putExtra("title", "配电柜A");
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class, scan).setup().get();
        device.findViewById(R.id.bt_submit).performClick();
        return (FixManualActivity) started(FixManualActivity.class);
    }

    /**
     * Opens the report screen from the main screen's manual entry, with no device attached.
     */
    private FixManualActivity manual() {
        MainActivity main = login("13800000001", "123456", 0);
        main.findViewById(R.id.report_manual).performClick();
        return (FixManualActivity) started(FixManualActivity.class);
    }

    /**
     * Opens the fault-type picker, waits for its dialog to show, then picks and confirms the row
     * at index.
     */
    private void chooseType(FixManualActivity a, int index) {
        a.findViewById(R.id.ll_type).performClick();
        waitFor(() -> picker() != null);
        pick(index);
    }

    /**
     * Sets both wheels of the two-column location picker; each options view holds its NumberPicker
     * as its first child.
     */
    private void chooseLocation(FixManualActivity a, int parent, int child) {
        a.findViewById(R.id.ll_location).performClick();
        waitFor(() -> picker() != null);
        Dialog d = picker();
        ((NumberPicker) ((ViewGroup) d.findViewById(R.id.options1)).getChildAt(0)).setValue(parent);
        ((NumberPicker) ((ViewGroup) d.findViewById(R.id.options2)).getChildAt(0)).setValue(child);
        d.findViewById(R.id.btnSubmit).performClick();
    }

    /**
     * Presses the record button in the dialog, fills the voice files, advances the looper clock by
     * millis and releases with an event time millis later.
     */
    private void record(FixManualActivity a, long millis) throws Exception {
        a.findViewById(R.id.iv_record).performClick();
        View press = ShadowDialog.getLatestDialog().findViewById(R.id.iv_press);
        long t = SystemClock.uptimeMillis();
        press.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Robolectric's recorder leaves the file empty, so CLIP is written while the press holds;
        // listFiles returns null if the voice folder is absent, which fails here.
        for (File f : new File(a.getExternalCacheDir(), "voice").listFiles()) Files.write(f.toPath(), CLIP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        press.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Resetting first makes "no toast" read as null instead of a toast left over from an earlier
     * tap.
     */
    private String submitToast(FixManualActivity a) {
        ShadowToast.reset();
        a.findViewById(R.id.rightid).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The new order is the one at the old size, so exactly one order must be added per submit,
     * followed by a success toast.
     */
    private Db.Order submit(FixManualActivity a) {
        int before = server.db.orders.size();
        a.findViewById(R.id.rightid).performClick();
        waitFor(a::isFinishing);
        assertEquals(before + 1, server.db.orders.size());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("报修成功"));
        return server.db.orders.get(before);
    }
}
