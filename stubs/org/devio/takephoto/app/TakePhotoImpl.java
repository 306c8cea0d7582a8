// Stands in for TakePhoto 4.x (org.devio.takephoto) app.TakePhotoImpl: the camera and the gallery
// are the device's own apps, started for a result from the activity; the activity hands the result
// back through onActivityResult. A picked content Uri is copied to a file in the cache. Crop keeps
// the centre part of the asked aspect. Compression writes a JPEG no larger than maxPixel on either
// side and, lowering the quality step by step, no larger than maxSize bytes where it can.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 1001;
    private static final int RC_CAPTURE_CROP = 1002;
    private static final int RC_GALLERY = 1003;
    private static final int RC_GALLERY_CROP = 1004;
    // Pictures are decoded at most this large before a crop.
    private static final int CROP_MAX_PIXEL = 2048;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null, RC_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options, RC_CAPTURE_CROP);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null, RC_GALLERY);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, RC_GALLERY_CROP);
    }

    /** The result is compressed synchronously, so no progress dialog is shown whatever showCompressDialog says. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("compressConfig", compressConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < RC_CAPTURE || requestCode > RC_GALLERY_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File file;
        boolean ownFile = true;
        try {
            if (requestCode == RC_CAPTURE || requestCode == RC_CAPTURE_CROP) {
                file = new File(outPutUri.getPath());
                if (file.length() == 0) {
                    listener.takeFail(TResult.of(TImage.of(file.getPath())), "拍照失败");
                    return;
                }
                if (requestCode == RC_CAPTURE_CROP) {
                    crop(file, file);
                }
            } else {
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    listener.takeFail(TResult.of(TImage.of(null)), "没有获取到图片");
                    return;
                }
                if ("file".equals(picked.getScheme())) {
                    file = new File(picked.getPath());
                    ownFile = false;
                } else {
                    file = copyToCache(picked);
                }
                if (requestCode == RC_GALLERY_CROP) {
                    File cropped = new File(outPutUri.getPath());
                    crop(file, cropped);
                    if (ownFile) {
                        file.delete();
                    }
                    file = cropped;
                    ownFile = true;
                }
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(TImage.of(null)), "图片读取失败");
            return;
        }

        TImage image = TImage.of(file.getPath());
        if (compressConfig != null) {
            try {
                // This runs on the thread that called onActivityResult, usually the main thread,
                // and takeSuccess waits for it, unlike TakePhoto, which compresses on a background
                // thread and reports the result afterwards.
                File compressed = compress(file);
                image.setCompressPath(compressed.getPath());
                image.setCompressed(true);
                if (!compressConfig.isEnableReserveRaw() && ownFile) {
                    file.delete();
                }
            } catch (IOException e) {
                listener.takeFail(TResult.of(image), "图片压缩失败");
                return;
            }
        }
        listener.takeSuccess(TResult.of(image));
    }

    private void capture(Uri outPutUri, CropOptions options, int requestCode) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, shareable(outPutUri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(TImage.of(outPutUri.getPath())), "没有相机");
        }
    }

    private void pick(Uri outPutUri, CropOptions options, int requestCode) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(TImage.of(null)), "没有相册");
        }
    }

    /**
     * A camera app cannot be handed a file:// Uri from Android 7 on, so the file goes through the
     * app's FileProvider (authority "<package>.fileprovider") when the manifest registers one.
     */
    private Uri shareable(Uri fileUri) {
        String authority = activity.getPackageName() + ".fileprovider";
        if (activity.getPackageManager().resolveContentProvider(authority, 0) == null) {
            return fileUri;
        }
        return FileProvider.getUriForFile(activity, authority, new File(fileUri.getPath()));
    }

    private File cacheDir() {
        File base = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File dir = new File(base, "takephoto_cache");
        dir.mkdirs();
        return dir;
    }

    private File copyToCache(Uri uri) throws IOException {
        File file = new File(cacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Writes the centre part of src with the crop options' aspect to dst (which may be src). */
    private void crop(File src, File dst) throws IOException {
        // The crop is made here without asking the user, unlike TakePhoto, which opens a crop
        // screen where the user chooses the part to keep; in this stub the asked aspect alone
        // decides it.
        Bitmap bitmap = decode(src, CROP_MAX_PIXEL);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        long aspectX = cropOptions.getAspectX();
        long aspectY = cropOptions.getAspectY();
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                cropWidth = (int) Math.max(1, height * aspectX / aspectY);
            } else {
                cropHeight = (int) Math.max(1, width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        try (OutputStream out = new FileOutputStream(dst)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private File compress(File src) throws IOException {
        int maxPixel = compressConfig.getMaxPixel();
        Bitmap bitmap = decode(src, maxPixel);
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longer > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, bitmap.getWidth() * maxPixel / longer),
                    Math.max(1, bitmap.getHeight() * maxPixel / longer), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(cacheDir(), "compress_" + System.currentTimeMillis() + "_" + src.getName());
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }

    /** Decodes file, sub-sampled by powers of two while its longer side stays at least maxPixel (if above 0). */
    private static Bitmap decode(File file, int maxPixel) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxPixel > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        return bitmap;
    }
}
