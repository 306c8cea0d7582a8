/*
 * Shows a local file inside a Tencent TBS reader view that fills the frame layout, taking the
 * title and the file path from the launching intent's TITLE and PATH extras. The reader is built
 * in onCreate, opened once, and stopped in onDestroy.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class FileReaderActivity extends BaseActivity {

    public static final String TITLE = "String";
    public static final String PATH = "path";
    @BindView(R.id.fl_main)
    FrameLayout flMain;

    TbsReaderView tbsReaderView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_reader);
        setUpTopBarWithTitle(topbar, getIntent().getStringExtra(TITLE), R.mipmap.gray_back);
        // The reader's callback does nothing with its events.
        tbsReaderView = new TbsReaderView(this,  (code, obj, bundle) -> {
        });
        flMain.addView(tbsReaderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        openFile(getIntent().getStringExtra(PATH));
    }

    private void openFile(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        // A TBS folder in the app's external cache is created if it is absent, and the reader is
        // given a TBS subfolder path inside it as scratch space.
        String tbsReaderTemp = getExternalCacheDir().getAbsolutePath() + "/TBS";
        File file = new File(tbsReaderTemp);
        if (!file.exists()) {
            file.mkdir();
        }
        bundle.putString("tempPath", tbsReaderTemp+"/TBS");
        // The extension is the text after the last dot: "docs/plan.pdf" gives "pdf". With no dot,
        // lastIndexOf returns -1 and the whole path is used. If preOpen returns false, the file is
        // not opened and the view stays blank.
        boolean result = tbsReaderView.preOpen(path.substring(path.lastIndexOf('.') + 1), false);
        if (result) {
            tbsReaderView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        if (tbsReaderView != null) {
            // Stops the reader before the activity's own teardown runs.
            tbsReaderView.onStop();
        }
        super.onDestroy();
    }


}
