/*
 * Shared base for screens that pick images and show short tips. showChosedialog opens a bottom
 * sheet whose camera and album buttons hand off to the TakePhoto helper (compressed, optionally
 * with a 1:1 crop) or to the Matisse gallery picker. Both routes end in resultPhotoPath, which
 * subclasses override to receive file paths: TakePhoto results come through takeSuccess with the
 * ImageView stored in curIv, and Matisse results come through onActivityResult with none.
 * setContentView binds ButterKnife views and enables default compression. Touch dispatch hides the
 * soft keyboard on taps outside a focused EditText.
 */
package com.belrivel.fix.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.VideoPlayerActivity;
import com.belrivel.fix.activity.ViewPicActivity;
import com.belrivel.fix.view.FakeTipsDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public abstract class BaseActivity extends PicActivity {

    /**
     * ImageView that the latest camera or crop request was started for; takeSuccess hands it to
     * resultPhotoPath, so it only means something between a launch and its callback. The uncropped
     * album route does not set it.
     */
    ImageView curIv;
    /**
     * Size limit given to CompressConfig.setMaxSize in every compression config built in this
     * class; subclasses may change it before opening the picker.
     */
    protected int maxValue=204800;
    /**
     * When true, both the camera and album buttons go through TakePhoto with a square crop; when
     * false, the camera captures without crop and the album opens Matisse for multi-selection.
     */
    protected boolean isCrop = false;
    /**
     * Request code for launching Matisse; onActivityResult matches on it to tell Matisse results
     * from any other activity result.
     */
    private int REQUEST_CODE_CHOOSE = 1993;

    /**
     * Single-image form, same as the two-argument version with max 1.
     */
    protected void showChosedialog(ImageView imageView) {
        showChosedialog(imageView,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar icons switch to the dark style meant for light backgrounds, for every
        // subclass.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * max only matters on the uncropped album route, where it caps how many images Matisse lets
     * the user pick. Fake accounts get a tips dialog instead of the sheet.
     */
    protected void showChosedialog(final ImageView imageView,int max) {
        if (showFakeTips()) return;
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.myTransparentDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.bsd_headpic, null);
        Button cancel = (Button) sheetView.findViewById(R.id.bt_cancel);
        TextView tv_photoAlbum = (TextView) sheetView.findViewById(R.id.tv_photoAlbum);
        TextView tv_camera = (TextView) sheetView.findViewById(R.id.tv_camera);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each capture gets a new file in a temp folder under the external cache, named by
                // the current time in milliseconds; missing parent folders are created first.
                File file = new File(context.getExternalCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Stored before launching so takeSuccess can report the result against this view.
                curIv = imageView;
                if (isCrop) {
                    //压缩+裁剪
                    CompressConfig config=new CompressConfig.Builder().setMaxSize(maxValue)
                            .setMaxPixel(QMUIDisplayHelper.dp2px(context,360))
                            .enableReserveRaw(true) /*是否保留原图*/
                            .create();
                    // Crop is set to a square aspect and uses the system crop rather than
                    // TakePhoto's own cropper.
                    CropOptions options = new CropOptions.Builder().setAspectX(1).setAspectY(1)
                            .setWithOwnCrop(
                                    false).create();
                    // On devices whose model string contains HUAWEI, the aspect values below
                    // replace 1 and 1.
                    if (Build.MODEL.contains("HUAWEI")) {
                        options.setAspectX(9998);
                        options.setAspectY(9999);
                    }
                    // Compression is enabled with this config right before the crop launch, so the
                    // result is cropped and also compressed.
                    getTakePhoto().onEnableCompress(config,true);
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, options);
                } else {
                    //压缩
                    getTakePhoto().onPickFromCapture(imageUri);
                }
                // The sheet closes once a route has been started; the result arrives later through
                // the callbacks.
                mBottomSheetDialog.dismiss();
            }
        });
        tv_photoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCrop) {
                    // The album crop needs an output file just like the camera route, built the
                    // same way.
                    File file = new File(context.getExternalCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Uri imageUri = Uri.fromFile(file);
                    curIv = imageView;
                    CompressConfig config=new CompressConfig.Builder().setMaxSize(maxValue)
                            .setMaxPixel(QMUIDisplayHelper.dp2px(context,360))
                            .enableReserveRaw(true) /*是否保留原图*/
                            .create();

                    CropOptions options = new CropOptions.Builder().setAspectX(1).setAspectY(1)
                            .setWithOwnCrop(
                                    false).create();
                    if (Build.MODEL.contains("HUAWEI")) {
                        options.setAspectX(9998);
                        options.setAspectY(9999);
                    }
                    getTakePhoto().onEnableCompress(config,true);
                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, options);
                } else {
                    // Without crop the album goes to Matisse, whose paths come back in
                    // onActivityResult rather than takeSuccess.
                    selectPics(max);
                }
                mBottomSheetDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Opens Matisse for images only, with numbered selection up to max, portrait orientation,
     * thumbnails at 0.8 scale and Glide for loading; REQUEST_CODE_CHOOSE lets onActivityResult
     * collect the paths.
     */
    protected void selectPics(int max) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(max)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
    
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        List<String> originalPaths=new ArrayList<>();
        // Only the first image's compression flag picks the branch. If it is set, the single
        // compressed path from getImage is reported; otherwise each image's original path is
        // collected in order, so two uncompressed images give a two-entry list.
        if (result.getImages().get(0).isCompressed())
            resultPhotoPath(curIv, Collections.singletonList(result.getImage().getCompressPath()));
        else {
            for (TImage tImage : result.getImages()) {
                originalPaths.add(tImage.getOriginalPath());
            }
            resultPhotoPath(curIv,originalPaths);
        }
    }
    
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }
    
    @Override
    public void takeCancel() {
        super.takeCancel();
        // A cancelled TakePhoto pick shows a short toast and leaves curIv as it was.
        Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hook for subclasses that does nothing here, so results go nowhere unless it is overridden.
     * imageView is curIv for TakePhoto results and null for Matisse results.
     */
    protected void resultPhotoPath(ImageView imageView, List<String> paths) {
    }
    
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // ButterKnife binding has to follow super.setContentView, because it looks up views in the
        // layout just set.
        ButterKnife.bind(this);
        CompressConfig config=new CompressConfig.Builder().setMaxSize(maxValue)
                .setMaxPixel(QMUIDisplayHelper.dp2px(context,360))
                .enableReserveRaw(true) /*是否保留原图*/
                .create();
        // Default compression is turned on here, so it is in effect for picks that do not set
        // their own config.
        getTakePhoto().onEnableCompress(config,true);
    }
    protected void setUpTopBarWithTitle(QMUITopBarLayout topBarLayout,String title,int backIcon){
        topBarLayout.setTitle(title);
        // The left button gets the fixed id backid and acts like the system back key.
        topBarLayout.addLeftImageButton(backIcon, R.id.backid)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
    }
    /**
     * Meant for layout onClick attributes; the view argument is not used.
     */
    public void onBack(View view){
        onBackPressed();
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Checked only on ACTION_DOWN, so the keyboard is hidden once per tap, and the event still
        // goes on to the view tree as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the tap with the window bounds of a focused EditText. Example: an EditText at left
     * 20, top 100, width 300, height 50 spans 20–320 by 100–150, so a tap at (10, 120) returns
     * true. Edges count as outside because the comparisons are strict. Any other focused view also
     * returns true, and no focus returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right =
                    left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return v != null;
    }

    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing happens.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Both tips methods show a short toast and then call the listener at once with a null dialog,
     * not when the toast goes away; v is not used.
     */
    public void showSuccessTips(View v, String text, DialogInterface.OnDismissListener listener) {
        Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
        if (null != listener)
            listener.onDismiss(null);
    }
    public void showFailTips(View v, String text) {
        showFailTips(v, text, null);
    }
    public void showFailTips(View v, String text, DialogInterface.OnDismissListener listener) {
        Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
        if (null != listener)
            listener.onDismiss(null);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        //设置Activity保持常亮，防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        //取消Activity保持常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful Matisse results are handled; a cancelled picker reaches no hook.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            // No ImageView is known for Matisse picks, so subclasses get null here.
            resultPhotoPath(null,strings);
        }
    }
    /**
     * ViewPicActivity receives the images as a String array extra "pic" and the start index as
     * "position", so the list is copied into an array first.
     */
    public void viewPic(List<String> url, int pos) {
        String[] pic = new String[url.size()];
        for (int i = 0; i < url.size(); i++) {
            pic[i] = url.get(i);
        }
        startVerifyActivity(ViewPicActivity.class,
                new Intent().putExtra("pic", pic).putExtra("position", pos));
    }
    public void viewVideo(String url){
        startVerifyActivity(VideoPlayerActivity.class,
                new Intent().putExtra("url", url));
    }

    /**
     * Returns true after showing FakeTipsDialog when the current user's info marks a fake account;
     * showChosedialog stops at that point.
     */
    public boolean showFakeTips() {
        if (MyApplication.myInfo.isFakeAccount()){
            new FakeTipsDialog(context).show();
            return true;
        }
        return false;
    }
}
