/*
 * Covers the QR-code entry into the device screen. openScanner renders a code into a PNG, points
 * the qrcode.image system property at it, logs in as a second user and grants the camera request
 * through MainActivity. A known code finishes the scanner and opens DeviceActivity, whose details,
 * records tab and documents tab are then checked. An unknown code shows a message dialog instead.
 * The docs tests follow a PDF download into the external cache and on to PdfViewActivity.
 */
package com.belrivel.fix;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.fix.activity.DeviceActivity;
import com.belrivel.fix.activity.FixManualActivity;
import com.belrivel.fix.activity.PdfViewActivity;
import com.belrivel.fix.activity.ScanActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.GoodsDetailsGoodsFileJson;
import com.belrivel.fix.view.MyWebview;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void knownCodeOpensDevice() throws Exception {
        DeviceActivity dev = scanDevice();
        TextView name = dev.findViewById(R.id.tv_device_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("配电柜A", name.getText().toString());
        assertEquals("PD-2019-001", text(dev, R.id.tv_device_num));
        // The details page loads the device's goods HTML page from the server host.
        assertEquals("http://app.repair.example/goods/1.html", ((MyWebview) dev.findViewById(R.id.web)).getUrl());
        WebView page = (WebView) ((MyWebview) dev.findViewById(R.id.web)).getView();
        // Calling the WebView client directly shows that a link tap goes out as an ACTION_VIEW
        // intent instead of loading inside the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://app.repair.example/goods/2.html");
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://app.repair.example/goods/2.html", link.getDataString());
        click(dev.findViewById(R.id.bt_submit));
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(FixManualActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the scanned device id as its id extra.
        assertEquals("1", report.getStringExtra("id"));
    }

    @Test
    public void unknownCodeShowsMessageAndIsCached() throws Exception {
        openScanner("DEV-9999");
        // null accepts any dialog, as none has shown yet.
        Dialog first = waitMessage(null, "未识别的二维码，请扫描设备上的二维码");
        first.dismiss();
        server.db.devices.get(0).code = "DEV-9999"; // a new request would now open the device
        // Passing first skips the dismissed dialog; the same message shows again although the
        // server now matches, so the repeated scan is answered from the client's cache.
        waitMessage(first, "未识别的二维码，请扫描设备上的二维码");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void recordsTabListsDeviceRecords() throws Exception {
        DeviceActivity dev = scanDevice();
        // Page 1 of the pager is the records list; list waits until fragment f1 has a view.
        dev.findViewById(R.id.tab_maintain).performClick();
        RecyclerView rows = list(dev, 1);
        waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("更换老化空开，紧固接线", text(row, R.id.tv_content));
        assertEquals("维修", text(row, R.id.tv_type));
        assertEquals("王强", text(row, R.id.tv_name));
    }

    @Test
    public void docsTabDownloadsPdfOnceAndOpensIt() throws Exception {
        DeviceActivity dev = scanDevice();
        dev.findViewById(R.id.tab_doc).performClick();
        RecyclerView rows = list(dev, 2);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("配电柜A使用手册", text(rows.getChildAt(0), R.id.tv_name));
        rows.getChildAt(0).performClick();
        // The row click downloads the file first, so the activity start is waited for rather than
        // read at once.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        PdfViewActivity pdf = (PdfViewActivity) started(PdfViewActivity.class);
        // The download lands in the external cache under the file's name, and the byte comparison
        // below proves the whole file came through.
        File local = new File(dev.getExternalCacheDir(), "manual.pdf");
        assertEquals("配电柜A使用手册", pdf.getIntent().getStringExtra("String"));
        assertEquals(local.getAbsolutePath(), pdf.getIntent().getStringExtra("path"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/manual.pdf").toPath()), Files.readAllBytes(local.toPath()));
        // With the server's documents cleared, a second click can only succeed from the file
        // already on disk.
        server.db.docs.clear();
        rows.getChildAt(0).performClick();
        // No download runs this time, so the start is read straight away.
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(local.getAbsolutePath(), again.getStringExtra("path"));
    }

    // A row whose file URL has no scheme fails to download; leaving while a download runs ends it with nothing shown.
    @Test
    public void docsTabMalformedUrlFailsAndLeavingEndsDownloadQuietly() throws Exception {
        DeviceActivity dev = scanDevice();
        dev.findViewById(R.id.tab_doc).performClick();
        RecyclerView rows = list(dev, 2);
        waitFor(() -> rows.getChildCount() > 0);
        // The row data is reached through BaseListFragment's private list field so that the URL
        // can be changed in place.
        Field list = BaseListFragment.class.getDeclaredField("list");
        list.setAccessible(true);
        GoodsDetailsGoodsFileJson.DataBean doc = (GoodsDetailsGoodsFileJson.DataBean) ((List<?>) list.get(
                dev.getSupportFragmentManager().findFragmentByTag("f2"))).get(0);
        String url = doc.getFile_url();
        // A URL without a scheme makes the download fail with the toast checked below.
        doc.setFile_url("files/manual.pdf");
        rows.getChildAt(0).performClick();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        doc.setFile_url(url);
        rows.getChildAt(0).performClick();
        // The activity is destroyed while the second download runs; the file still completes, but
        // no viewer is started after it.
        controller.pause().stop().destroy();
        File local = new File(dev.getExternalCacheDir(), "manual.pdf");
        long size = new File("stubs/manual.pdf").length();
        waitFor(() -> local.length() == size);
        // Lets any posted completion callbacks run before checking that nothing was started.
        settle(500);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Scans the known code DEV-0001, waits for the scanner to finish and builds the DeviceActivity
     * it started.
     */
    private DeviceActivity scanDevice() throws Exception {
        ScanActivity scan = openScanner("DEV-0001");
        waitFor(scan::isFinishing);
        return (DeviceActivity) started(DeviceActivity.class);
    }

    /** Logs in as a worker, taps the scan entry, answers the CAMERA request through MainActivity. */
    private ScanActivity openScanner(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Paints each module black and the rest white, giving a 300x300 image the scanner can
        // decode.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File png = File.createTempFile("code", ".png");
        png.deleteOnExit();
        ImageIO.write(img, "png", png);
        System.setProperty("qrcode.image", png.getPath());
        MainActivity main = login("13800000002", "123456", 0);
        main.findViewById(R.id.report_qr).performClick();
        // The CAMERA request shows up as a started permission activity, and its grant result is
        // delivered to MainActivity by hand.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, req.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        return (ScanActivity) started(ScanActivity.class);
    }

    /**
     * Waits for a showing dialog other than not whose views contain the message, then returns it.
     */
    private Dialog waitMessage(Dialog not, String message) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != not
                && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        return ShadowDialog.getLatestDialog();
    }
}
