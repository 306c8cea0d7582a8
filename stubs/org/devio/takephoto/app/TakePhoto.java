// Stands in for TakePhoto 4.x (org.devio.takephoto) app.TakePhoto: takes a picture with the camera
// or picks one from the gallery, optionally crops and compresses it, and reports the file.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    /** Takes a picture into the file of outPutUri (a file:// Uri). */
    void onPickFromCapture(Uri outPutUri);

    /** Takes a picture into the file of outPutUri and crops it to the options' aspect. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGallery();

    /** Picks a picture and writes it, cropped to the options' aspect, to the file of outPutUri. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Compresses every later result with config (null turns compression off). */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
