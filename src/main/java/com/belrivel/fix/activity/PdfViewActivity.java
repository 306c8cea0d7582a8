/*
 * Displays a local PDF file whose path comes from the intent extra "path", with the title taken
 * from the extra "String".
 */
package com.belrivel.fix.activity;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;

/**
 * pdf查看
 */
public class PdfViewActivity extends BaseActivity {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        setUpTopBarWithTitle(topbar, getIntent().getStringExtra("String"), R.mipmap.gray_back);

        // The Uri is built from a file path, so "path" must hold a filesystem path, not a content
        // Uri, and must be present.
        pdfView.fromUri(Uri.fromFile(new File(getIntent().getStringExtra("path")))).load();

    }
}
