/*
 * Paged list of a device's documents, loaded through GoodsDetailsGoodsFileJson one page at a time,
 * with each row showing the document title. Tapping a row with a file URL checks the app's
 * external cache directory for an earlier copy. If one is found, it is opened right away. If not,
 * OkDownload fetches the file into that directory, with a loading dialog and then a result dialog
 * for the end cause, and opens it when the download completes. Opening always goes through isPdf:
 * .pdf/.PDF files go to PdfViewActivity and everything else to FileReaderActivity. The title is
 * passed as extra "String" and the local path as "path". mContext, set in onActivityCreated, is
 * used for every intent and dialog.
 */
package com.belrivel.fix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.FileReaderActivity;
import com.belrivel.fix.activity.PdfViewActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.GoodsDetailsGoodsFileJson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class DeviceDocFragment extends BaseListFragment<GoodsDetailsGoodsFileJson.DataBean> {

    /**
     * Bundle key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private String id;
    /**
     * Set in onActivityCreated and used by the click handlers and dialogs; it is null before that.
     */
    private Context mContext;

    public DeviceDocFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param id Parameter 1.
     * @return A new instance of fragment DeviceDocFragment.
     */
    public static DeviceDocFragment newInstance(String id) {
        // Passing the id through arguments rather than a field lets the fragment framework hand it
        // back after the fragment is recreated.
        DeviceDocFragment fragment = new DeviceDocFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id stays null and is sent as-is with every page request.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Adds 72dp of bottom padding. With clip-to-padding off, rows still draw through that
        // area, so the last row can be scrolled up by 72dp.
        recyclerview.setPadding(0, 0, 0, QMUIDisplayHelper.dp2px(requireContext(), 72));
        recyclerview.setClipToPadding(false);
    }


    @Override
    protected void initData(int page) {
        // Called with the page to load. The number is sent as a string, and the reply goes to the
        // asyCallBack inherited from the list base class.
        new GoodsDetailsGoodsFileJson(asyCallBack, id, Integer.toString(page)).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, GoodsDetailsGoodsFileJson.DataBean item) {
        // The top divider's visibility is toggled by whether this row is at adapter position 0.
        helper.setGone(R.id.line_top, helper.getAdapterPosition() != 0);

        helper.setText(R.id.tv_name, item.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose file URL is null or empty do nothing when tapped.
                if (!TextUtils.isEmpty(item.getFile_url())) {
                    // This task is never enqueued. It is built only to ask OkDownload where the
                    // file would be stored and whether it is already completed.
                    DownloadTask task = new DownloadTask.Builder(item.getFile_url(), new File(
                            getActivity().getExternalCacheDir().getAbsolutePath()
                    ))
                            .setPassIfAlreadyCompleted(true)
                            .build();
                    File file = task.getFile();
                    File parentFile = task.getParentFile();
                    URL url = null;
                    // new URL is used only to split off the path; a malformed address shows a
                    // failure toast and stops before any download.
                    try {
                        url = new URL(item.getFile_url());
                    } catch (MalformedURLException e) {
                        // A URL that can't be read can't be downloaded either.
                        Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Last segment of the URL path, for example "manual.pdf" from
                    // "/a/b/manual.pdf". This is the name used to look for a copy saved earlier in
                    // the same cache directory.
                    String filename = FilenameUtils.getName(url.getPath());
                    // Open the local copy if it was downloaded before, otherwise download it first
                    if (StatusUtil.isCompleted(task) || (filename !=null && new File(parentFile,filename).exists())) {
                        // Opens the task's own file when OkDownload can name it; otherwise it
                        // falls back to the file found by URL filename. If neither exists, the tap
                        // does nothing.
                        if (file != null) {
                            Intent doc = new Intent(mContext, isPdf(item.getFile_url()) ? PdfViewActivity.class : FileReaderActivity.class);
                            doc.putExtra("String", item.getTitle());
                            doc.putExtra("path", file.getAbsolutePath());
                            mContext.startActivity(doc);
                        }else if (filename !=null && new File(parentFile,filename).exists()){
                            Intent doc = new Intent(mContext, isPdf(item.getFile_url()) ? PdfViewActivity.class : FileReaderActivity.class);
                            doc.putExtra("String", item.getTitle());
                            doc.putExtra("path", new File(parentFile,filename).getAbsolutePath());
                            mContext.startActivity(doc);
                        }
                    } else {
                        // The task that actually downloads. It takes its filename from the server
                        // response, so the saved name can differ from the URL's last segment; that
                        // is why the cached-copy check also looks by URL name. Progress callbacks
                        // are throttled to at most one per 30 ms.
                        DownloadTask downloadTask = new DownloadTask.Builder(item.getFile_url(), new File(
                                getActivity().getExternalCacheDir().getAbsolutePath()
                        ))
                                .setMinIntervalMillisCallbackProcess(30)
                                .setPassIfAlreadyCompleted(true)
                                .setFilenameFromResponse(true)
                                .build();
                        // Loading indicator. It is shown in taskStart and dismissed in taskEnd,
                        // whatever the end cause, while the screen is still up.
                        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create(false);

                        // The download runs asynchronously. Of the listener methods, only
                        // taskStart and taskEnd affect the UI; the others just print their event
                        // name.
                        downloadTask.enqueue(new DownloadListener() {
                            @Override
                            public void taskStart(DownloadTask task) {
                                tipDialog.show();
                                System.out.println("**************taskStart**********************");
                            }

                            @Override
                            public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
                                System.out.println("**************connectTrialStart**********************");
                            }

                            @Override
                            public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {
                                System.out.println("**************connectTrialEnd**********************");
                            }

                            @Override
                            public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
                                System.out.println("**************downloadFromBeginning**********************");
                            }

                            @Override
                            public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
                                System.out.println("**************downloadFromBreakpoint**********************");
                            }

                            @Override
                            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
                                System.out.println("**************connectStart**********************");
                            }

                            @Override
                            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
                                System.out.println("**************connectEnd**********************");
                            }

                            @Override
                            public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
                                System.out.println("**************fetchStart**********************");
                            }

                            @Override
                            public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
                                System.out.println("**************fetchProgress**********************");
                            }

                            @Override
                            public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
                                System.out.println("**************fetchEnd**********************");
                            }

                            @Override
                            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                                // Once the screen is left, the download ends with nothing shown.
                                if (!isAdded()) return;
                                tipDialog.dismiss();
                                // Starts as a success dialog with no text. Each matched end cause
                                // below replaces it with a dialog whose icon and wording fit that
                                // cause.
                                QMUITipDialog iconTextDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).create(false);

                                switch (cause) {
                                    case COMPLETED:
                                        iconTextDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                                .setTipWord("下载成功")
                                                .create(false);
                                        // The viewer opens only if the finished file is really on
                                        // disk, using the same isPdf choice as the cached-copy
                                        // path.
                                        if (task.getFile() !=null&&task.getFile().exists()){
                                            Intent intent = new Intent(mContext,isPdf(item.getFile_url()) ? PdfViewActivity.class : FileReaderActivity.class);
                                            intent.putExtra("String", item.getTitle());
                                            intent.putExtra("path", task.getFile().getAbsolutePath());
                                            mContext.startActivity(intent);
                                        }
                                        break;
                                    case ERROR: {
                                        iconTextDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                                                .setTipWord("下载失败")
                                                .create(false);
                                        // Failure details go only to standard output; the user
                                        // sees just the failure dialog.
                                        System.out.println("realCause.getMessage() = " + realCause.getMessage());
                                        System.out.println("realCause.getStackTrace() = " + realCause.getStackTrace());
                                    }
                                    break;

                                    case CANCELED:
                                        iconTextDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                                                .setTipWord("取消下载")
                                                .create(false);
                                        break;
                                    case FILE_BUSY:
                                        iconTextDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                                                .setTipWord("文件重复")
                                                .create(false);
                                        break;
                                    case SAME_TASK_BUSY:
                                        iconTextDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                                                .setTipWord("任务重复")
                                                .create(false);
                                        break;
                                    case PRE_ALLOCATE_FAILED:
                                        iconTextDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                                                .setTipWord("空间不足")
                                                .create(false);
                                        break;
                                }

                                // Whichever result dialog was chosen is shown and then dismissed
                                // 2000 ms later, by a runnable posted on this row's view.
                                if (iconTextDialog != null && helper.itemView != null) {
                                    iconTextDialog.show();
                                    final QMUITipDialog finalIconTextDialog = iconTextDialog;
                                    helper.itemView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalIconTextDialog.dismiss();
                                        }
                                    }, 2000);

                                }

                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Takes the text after the last dot and matches it case-sensitively against exactly "PDF" or
     * "pdf". For example "x/manual.PDF" gives true, while "manual.Pdf" gives false. A URL with no
     * dot is compared whole.
     */
    private boolean isPdf(String url) {
        String s = url.substring(url.lastIndexOf('.') + 1);
        return TextUtils.equals("PDF", s) || TextUtils.equals("pdf", s);
    }

    @Override
    protected int getListItemViewId() {
        // Row layout inflated for each document; it must contain tv_name and line_top, which
        // setListDataToView looks up.
        return R.layout.item_doc;
    }


}
