/*
 * Loads one repair order by the id passed to newInstance and fills a detail screen with its time,
 * numbers, device, reporter, fault type, safety flag and description. onActivityCreated runs the
 * first load and wires pull-to-refresh to repeat it. Each load goes through one callback: it shows
 * the empty view's loading state at the start, writes the fields on success, shows the failure
 * text on failure, and stops the refresh spinner in onEnd. The voice and video sections are made
 * visible only when the order carries those values, and nothing in this class hides them again.
 */
package com.belrivel.fix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseFragment;
import com.belrivel.fix.conn.RepairsOrderdetailsJson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.zcx.helper.http.AsyCallBack;

public class ReportReportDetailFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Order id read from the arguments in onCreate; it stays null if the fragment was built
     * without newInstance.
     */
    private String id;

    public ReportReportDetailFragment() {
    }

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_location)
    TextView tvDeviceLocation;
    @BindView(R.id.iv_reporter_avatar)
    ImageView ivReporterAvatar;
    @BindView(R.id.tv_reporter_name)
    TextView tvReporterName;
    @BindView(R.id.iv_reporter_call)
    ImageView ivReporterCall;
    @BindView(R.id.tv_trouble_type)
    TextView tvTroubleType;
    @BindView(R.id.tv_is_safe_type)
    TextView tvIsSafeType;
    @BindView(R.id.tv_trouble_describe)
    TextView tvTroubleDescribe;
    @BindView(R.id.ll_trouble_describe)
    QMUILinearLayout llTroubleDescribe;

    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.ll_radio)
    QMUILinearLayout llRadio;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.ll_pic)
    QMUILinearLayout llPic;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_video)
    QMUILinearLayout llVideo;
    @BindView(R.id.empty)
    QMUIEmptyView empty;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ReportReportDetailFragment.
     */
    public static ReportReportDetailFragment newInstance(String id) {
        ReportReportDetailFragment fragment = new ReportReportDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The bound views exist by this point, so the first load can run here; the refresh
        // listener then reruns the same request on each pull.
        initData();

        refreshLayout.setOnRefreshListener(() -> initData());

    }

    private void initData() {
        new RepairsOrderdetailsJson(new AsyCallBack<RepairsOrderdetailsJson.RespBean>() {

            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                // While a pull-to-refresh is running, its spinner already shows progress, so the
                // full loading view appears only for loads without one, such as the first.
                if (!refreshLayout.isRefreshing())
                    empty.show(true);
            }

            @Override
            public void onSuccess(String toast, int what, RepairsOrderdetailsJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, what, respBean);
                // getData() is used without a null check, so a success response must carry a data
                // object.
                RepairsOrderdetailsJson.RespBean.DataBean data = respBean.getData();

                tvTime.setText(data.getAdd_time());
                tvOrderNum.setText(data.getOrder_num());
                tvDeviceName.setText(data.getEqu_title());
                tvDeviceNum.setText(data.getEqu_num());
                tvDeviceLocation.setText(data.getGt_id());
                tvDeviceLocation.setText(data.getGt_id());
                tvReporterName.setText(data.getBx_username());
                Glide.with(getActivity()).load(data.getBx_avatar()).placeholder(R.mipmap.fake_avatar).into(ivReporterAvatar);
                tvTroubleType.setText(data.getFault_type());
                // Shows one fixed label when sq equals "2" and the other for any other value,
                // including null. A fixed suffix is appended when safety_id is null or empty; for
                // example, sq "2" with safety_id "" gives the first label plus the suffix.
                tvIsSafeType.setText((TextUtils.equals(data.getSq(), "2") ? "是" : "否") + (TextUtils.isEmpty(data.getSafety_id()) ? "(待评分)" : ""));

                tvTroubleDescribe.setText(data.getContent());

                // When supplementary content exists, the description is replaced by the content, a
                // fixed heading on its own lines, and the extra text.
                if (!TextUtils.isEmpty(data.getBc_content())) {
                    tvTroubleDescribe.setText(data.getContent() + "\n补充：\n" + data.getBc_content());
                }

                String tel = data.getBx_tel();

                if (!TextUtils.isEmpty(data.getVoice())) {

                    String radio = data.getVoice();



                    llRadio.setVisibility(View.VISIBLE);

                }
                if (!TextUtils.isEmpty(data.getVideo())) {

                    String video = data.getVideo();


                    llVideo.setVisibility(View.VISIBLE);

                }



                // Runs only after every field has been written, so the loading state clears once
                // the screen is filled.
                empty.hide();
            }

            @Override
            public void onFail(String fail, int what) throws Exception {
                super.onFail(fail, what);
                // The fail text from the callback is shown in the empty view under a fixed title.
                empty.show("提示", fail);
            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                super.onEnd(toast, what);
                // Stops the spinner only if a pull started it; the first load never turns it on.
                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);

            }
        }, id).execute(false);

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_report_report_detail;
    }


    /**
     * Butter Knife attaches this handler to the reporter call icon through a debouncing click
     * listener.
     */
    @OnClick(R.id.iv_reporter_call)
    public void onViewClicked() {
    }
}
