// Stands in for BGAQRCode-Android's cn.bingoogolapple.qrcode.core.QRCodeView. The camera is a
// device, so the "camera frame" is the image file named by the system property "qrcode.image"
// (a PNG/JPEG path): startCamera shows it as the preview (a named file that is missing reports
// onScanQRCodeOpenCameraError; no property means no frame), and every startSpot reads it again and
// decodes it 1.5 s later (startSpot's delay in the library), calling onScanQRCodeSuccess on the
// main thread when it holds a code. The flashlight is a kept flag.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.lang.reflect.Method;

public abstract class QRCodeView extends RelativeLayout {
    private static final String IMAGE_PROPERTY = "qrcode.image";
    private static final long SPOT_DELAY = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final ScanBoxView scanBoxView;
    private final Runnable spotTask = this::spot;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlight;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Opens the "camera": shows the frame file as the preview. */
    public void startCamera() {
        if (cameraOpen) {
            return;
        }
        File frame = frameFile();
        if (frame != null && !frame.isFile()) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
        if (frame != null) {
            preview.setImageBitmap(BitmapFactory.decodeFile(frame.getPath()));
        }
    }

    /** Closes the "camera": stops recognising, hides the scan box and the preview, light off. */
    public void stopCamera() {
        spotting = false;
        handler.removeCallbacks(spotTask);
        scanBoxView.setVisibility(View.GONE);
        preview.setImageDrawable(null);
        cameraOpen = false;
        flashlight = false;
    }

    /** Starts recognising: the frame is decoded after the library's 1.5 s delay. */
    public void startSpot() {
        startCamera();
        spotting = true;
        handler.removeCallbacks(spotTask);
        handler.postDelayed(spotTask, SPOT_DELAY);
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBoxView.setVisibility(View.VISIBLE);
    }

    public void openFlashlight() {
        flashlight = true;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes one frame of pixels (ARGB, row by row); null when it holds no code. */
    protected abstract String processData(int width, int height, int[] pixels);

    private void spot() {
        if (!spotting || !cameraOpen) {
            return;
        }
        spotting = false;
        File frame = frameFile();
        if (frame == null || !frame.isFile()) {
            return;
        }
        int[][] size = new int[1][];
        int[] pixels = readPixels(frame, size);
        if (pixels == null) {
            return;
        }
        String result = processData(size[0][0], size[0][1], pixels);
        if (result != null && delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    private static File frameFile() {
        String path = System.getProperty(IMAGE_PROPERTY);
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /**
     * The frame's pixels from BitmapFactory; when that gives none (a bitmap without real pixels),
     * from javax.imageio where the runtime has it. size[0] receives {width, height}.
     */
    private static int[] readPixels(File frame, int[][] size) {
        Bitmap bitmap = BitmapFactory.decodeFile(frame.getPath());
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            if (!uniform(pixels)) {
                size[0] = new int[]{w, h};
                return pixels;
            }
        }
        try {
            Class<?> imageIO = Class.forName("javax.imageio.ImageIO");
            Object image = imageIO.getMethod("read", File.class).invoke(null, frame);
            if (image == null) {
                return null;
            }
            Class<?> type = image.getClass();
            int w = (Integer) type.getMethod("getWidth").invoke(image);
            int h = (Integer) type.getMethod("getHeight").invoke(image);
            int[] pixels = new int[w * h];
            Method getRGB = type.getMethod("getRGB", int.class, int.class, int.class, int.class,
                    int[].class, int.class, int.class);
            getRGB.invoke(image, 0, 0, w, h, pixels, 0, w);
            size[0] = new int[]{w, h};
            return pixels;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    private static boolean uniform(int[] pixels) {
        for (int p : pixels) {
            if (p != pixels[0]) {
                return false;
            }
        }
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
