/*
 * Scans QR codes with the camera, checks each new code with the server and opens the device screen
 * when the server accepts it. The scanner runs between onStart and onStop, and each decoded result
 * arrives in onScanQRCodeSuccess, which either starts a request through testResult or replays a
 * cached rejection. isLoad keeps a second request from starting while one is pending, and bads
 * remembers codes the server rejected together with their message. The back and light controls
 * leave the screen or toggle the flashlight.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.GoodsDetailsQrcodeJson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;
import java.util.Map;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxing)
    ZXingView zxing;
    @BindView(R.id.light)
    TextView light;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Flashlight state; after each toggle the label names the action the next tap will take.
     */
    boolean isLight;
    /**
     * True while a lookup is pending; cleared only by a 400 reply or a failed request.
     */
    boolean isLoad = false;
    /**
     * Maps a rejected code to the server's message, so scanning it again shows that message
     * without a new request; for example, code X answered with 400 and message M stores X with M.
     */
    Map<String, String> bads = new HashMap<>();
    private QMUIDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Decode results and camera errors come back to this activity through the delegate methods
        // below.
        zxing.setDelegate(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        zxing.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxing.startSpotAndShowRect(); // 显示扫描框，并开始识别
        zxing.getScanBoxView().setOnlyDecodeScanBoxArea(true);//使得扫描框外的内容不被识别
    }

    @Override
    protected void onStop() {
        zxing.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxing.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Results that arrive while a request is pending are ignored, since spotting is restarted
        // below and the same code can be decoded again at once.
        if (!isLoad) {
            if (!bads.containsKey(result)) {
                isLoad = true;
                testResult(result);
            } else {
                // Checking isShowing stops repeated decodes of a rejected code from stacking up
                // dialogs.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = new QMUIDialog.MessageDialogBuilder(context)
                            .setTitle("提示")
                            .setMessage(bads.get(result))
                            .addAction("确定", (dialog, index) -> dialog.dismiss())
                            .create();
                    dialog.show();
                }
            }


        }
        // Recognition restarts after every result, whether it was looked up, ignored or rejected,
        // so scanning goes on while a request or dialog is pending.
        zxing.startSpot();

    }

    private void testResult(String result) {
        new GoodsDetailsQrcodeJson(new AsyCallBack<GoodsDetailsQrcodeJson.RespBean>() {
            @Override
            public void onStart(int page) throws Exception {
                super.onStart(page);
                isLoad = true;
            }

            @Override
            public void onSuccess(String s, int i, GoodsDetailsQrcodeJson.RespBean bean) throws Exception {
                super.onSuccess(s, i, bean);
                // On 200 the device screen opens with the returned id and head as its title and
                // this screen finishes, so isLoad is left set.
                if (bean.getCode().equals("200")) {
                    startVerifyActivity(DeviceActivity.class, new Intent()
                            .putExtra("id", bean.getData().getId())
                            .putExtra("title", bean.getData().getHead()));
                    finish();
                } else if (bean.getCode().equals("400")) {
                    // On 400 the code is cached in bads and scanning is unlocked, so the next
                    // different code can be looked up.
                    isLoad = false;
                    bads.put(result, bean.getMessage());
                    dialog = new QMUIDialog.MessageDialogBuilder(context)
                            .setTitle("提示")
                            .setMessage(bean.getMessage())
                            .addAction("确定", (dialog, index) -> dialog.dismiss())
                            .create();
                    dialog.show();
                }
            }

            @Override
            public void onFail(String s, int i) throws Exception {
                super.onFail(s, i);
                // A failed request unlocks scanning but does not cache the code, so the same code
                // is tried again on its next decode.
                isLoad = false;
                Toast.makeText(ScanActivity.this, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd(String s, int i) throws Exception {
                super.onEnd(s, i);

            }
        }, result).execute(true);


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(context, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.back, R.id.light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.light:
                if (isLight) {
                    isLight = false;
                    light.setText("打开手电筒");
                    zxing.closeFlashlight();
                } else {
                    isLight = true;
                    light.setText("关闭手电筒");
                    zxing.openFlashlight();
                }
                break;
        }
    }
}
