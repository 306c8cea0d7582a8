/*
 * Base fragment that inflates layoutId, binds ButterKnife views and implements AppInterface by
 * delegating to the owning activity and the AppApplication. Broadcast receivers are registered on
 * the activity and tracked in receivers, callbacks are stored on the application under this class,
 * and permission requests go through PermissionsManager. The image picker sheet mirrors the one in
 * BaseActivity but drives the host activity's TakePhoto instance, casting the host to
 * BaseActivity. onDetach removes callbacks and receivers before clearing the fragment, and
 * onDestroyView releases the binding made in onCreateView.
 */
package com.belrivel.fix.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrivel.fix.R;
import com.belrivel.fix.view.FakeTipsDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppCallBack;
import com.zcx.helper.app.AppCycle;
import com.zcx.helper.app.AppInterface;
import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.http.Http;
import com.zcx.helper.permission.PermissionsManager;
import com.zcx.helper.permission.PermissionsResultAction;
import com.zcx.helper.receiver.AppReceiver;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.sign.f;
import com.zcx.helper.sign.z;
import com.zcx.helper.util.UtilClear;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;

@f
@z
public abstract class BaseFragment extends Fragment implements AppInterface {


    /**
     * Root view inflated in onCreateView; it is null before that call.
     */
    protected View rootview;
    /**
     * Binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Size limit passed to CompressConfig.setMaxSize for the crop routes in this fragment.
     */
    protected int maxValue=204800;
    /**
     * When true, camera and album both request a square crop through the host activity's
     * TakePhoto; when false, they use the plain capture and gallery picks.
     */
    protected boolean isCrop = false;

    /**
     * Receivers added through addReceiver, keyed by their class, so there is one map entry per
     * class and adding another of the same class replaces the entry.
     */
    protected Map<Class<? extends AppReceiver>, BroadcastReceiver> receivers = new HashMap<>();

    /**
     * Layout resource that onCreateView inflates.
     */
    protected abstract int layoutId();

    protected void showChosedialog(ImageView imageView) {
        showChosedialog(imageView,1);
    }

    /**
     * View that the latest camera or crop pick was launched for.
     */
    ImageView curIv;
    /**
     * Unlike the activity version, the uncropped album route here uses TakePhoto's gallery pick
     * rather than Matisse. Fake accounts see the tips dialog and no sheet.
     */
    protected void showChosedialog(final ImageView imageView,int max) {
        if (showFakeTips()) return;
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.myTransparentDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.bsd_headpic, null);
        Button cancel = (Button) sheetView.findViewById(R.id.bt_cancel);
        TextView tv_photoAlbum = (TextView) sheetView.findViewById(R.id.tv_photoAlbum);
        TextView tv_camera = (TextView) sheetView.findViewById(R.id.tv_camera);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Temp file under the activity's external cache, named by the current
                // milliseconds, with missing parent folders created.
                File file = new File(getActivity().getExternalCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                curIv = imageView;
                if (isCrop) {
                    //压缩+裁剪
                    CompressConfig config=new CompressConfig.Builder().setMaxSize(maxValue)
                            .setMaxPixel(QMUIDisplayHelper.dp2px(getActivity(),360))
                            .enableReserveRaw(true) /*是否保留原图*/
                            .create();
                    CropOptions options = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(
                            false).create();
                    // On models whose name contains HUAWEI, the aspect values below replace the
                    // square 1 and 1.
                    if (Build.MODEL.contains("HUAWEI")) {
                        options.setAspectX(9998);
                        options.setAspectY(9999);
                    }
                    ((BaseActivity)getActivity()).getTakePhoto().onEnableCompress(config,true);
                    ((BaseActivity)getActivity()).getTakePhoto().onPickFromCaptureWithCrop(imageUri, options);
                } else {
                    //压缩
                    ((BaseActivity)getActivity()).getTakePhoto().onPickFromCapture(imageUri);
                }
                // The sheet closes as soon as a route has been started.
                mBottomSheetDialog.dismiss();
            }
        });
        tv_photoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCrop) {
                    File file = new File(getActivity().getExternalCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Uri imageUri = Uri.fromFile(file);
                    curIv = imageView;
                    CompressConfig config=new CompressConfig.Builder().setMaxSize(maxValue)
                            .setMaxPixel(QMUIDisplayHelper.dp2px(getActivity(),360))
                            .enableReserveRaw(true) /*是否保留原图*/
                            .create();
                    CropOptions options = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(
                            false).create();
                    if (Build.MODEL.contains("HUAWEI")) {
                        options.setAspectX(9998);
                        options.setAspectY(9999);
                    }
                    ((BaseActivity)getActivity()).getTakePhoto().onEnableCompress(config,true);
                    ((BaseActivity)getActivity()).getTakePhoto().onPickFromGalleryWithCrop(imageUri, options);
                } else {
                    ((BaseActivity)getActivity()).getTakePhoto().onPickFromGallery();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        rootview = inflater.inflate(layoutId(), container, false);
        // Binds against rootview, since getView still returns null at this point.
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Runs the helper's screen scaling over the bound view tree; any exception is
            // swallowed, so the fragment is still shown, just unscaled.
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, getView()));
        } catch (Exception e) {

        }
    }

    @Override
    public AppApplication getAppApplication() throws Exception {
        // requireActivity throws when the fragment is not attached; the callers in this class
        // catch that.
        return (AppApplication) requireActivity().getApplication();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Logs the fragment class each time it resumes.
        Http.getInstance().logSkip(getClass().toString() + "->show: %s", getClass());
    }

    @Override
    public void setAppCycle(AppCycle appCycle) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Lets PermissionsManager settle pending PermissionsResultActions before the normal
        // handling.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permission(String[] permissions, PermissionsResultAction permissionsResultAction) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, permissionsResultAction);
    }

    @Override
    public void onDetach() {
        try {
            // These steps share one try block, so an exception skips the rest of them, while
            // UtilClear and super.onDetach always run.
            getAppApplication().removeAppCallBack(getClass());
            for (BroadcastReceiver broadcastReceiver : receivers.values()) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
            receivers.clear();
        } catch (Exception e) {
        }
        UtilClear.clear(this);
        super.onDetach();
    }

    @Override
    public void addReceiver(AppReceiver appReceiver) {
        try {
            // The filter uses the receiver's own action. The map entry is added only after
            // registration succeeds, because an exception skips the put.
            getActivity().registerReceiver(appReceiver, new IntentFilter(appReceiver.createAction()));
            receivers.put(appReceiver.getClass(), appReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void removeReceiver(Class<? extends AppReceiver> cls) {
        try {
            // If unregistering throws, for example for a class that was never added, the map is
            // left unchanged.
            getActivity().unregisterReceiver(receivers.get(cls));
            receivers.remove(cls);
        } catch (Exception e) {
        }
    }

    @Override
    public void setAppCallBack(AppCallBack appCallBack) {
        try {
            // Stored under this fragment's class; onDetach removes it by the same key.
            getAppApplication().addAppCallBack(getClass(), appCallBack);
        } catch (Exception e) {
        }
    }

    @Override
    public AppCallBack getAppCallBack(Class<?> cls) throws Exception {
        AppCallBack appCallBack = null;
        try {
            // Failures give back null rather than the exception, despite the throws clause.
            appCallBack = getAppApplication().getAppCallBack(cls);
        } catch (Exception e) {
        }
        return appCallBack;
    }

    @Override
    public void delayed(long time, final OnDelayedEnd onDelayedEnd) {
        // The no-argument Handler uses the calling thread's Looper, so delayed must be called on a
        // thread that has one.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // only fire if this fragment's activity is still in front
                    if (AppApplication.INSTANCE.currentActivity() == getActivity())
                        onDelayedEnd.onEnd();
                } catch (Exception e) {

                }
            }
        };
        // time is the delay in milliseconds; the callback is silently skipped if another activity
        // is current by then or if it throws.
        handler.sendEmptyMessageDelayed(0, time);
    }

    @Override
    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    @Override
    public void startVerifyActivity(Class<?> cls, Intent intent) {
        // setClass keeps any extras already on the given intent and sets the hosting activity as
        // the source.
        startActivity(intent.setClass(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so they are not held after the view is gone.
        unbinder.unbind();
    }

    public boolean showFakeTips() {
        if (MyApplication.myInfo.isFakeAccount()) {
            // requireContext throws if the fragment is not attached when this is called.
            new FakeTipsDialog(requireContext()).show();
            return true;
        }
        return false;
    }
}
