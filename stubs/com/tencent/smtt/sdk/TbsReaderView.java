// Stands in for Tencent X5 (tbssdk) com.tencent.smtt.sdk.TbsReaderView, whose served class throws in
// its constructor on every device. This source root comes before the tbssdk jar, so this class wins.
// A plain document reader: a .txt file is shown as its text, other documents by name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES =
            Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "epub");

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** True when the reader can show files of this extension. */
    public boolean preOpen(String fileExt, boolean b) {
        return fileExt != null && TYPES.contains(fileExt.toLowerCase(Locale.ROOT));
    }

    /** Shows the file named by the "filePath" key. */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        String text;
        if (!file.isFile()) {
            text = "无法打开文件：" + file.getName();
        } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".txt")) {
            try {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                text = "无法打开文件：" + file.getName();
            }
        } else {
            text = file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length());
        }
        TextView view = new TextView(getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(view);
        removeAllViews();
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStop() {
        removeAllViews();
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer code, Object o1, Object o2);
    }
}
