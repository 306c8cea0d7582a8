/*
 * Shows a ranking for the type given in the fragment's argument. The first entry of each response
 * is the current user's own rank, which fills a header card. The remaining entries fill a list
 * capped at ten rows. onActivityCreated sets the layout manager and pull-to-refresh, then loads.
 * Every load, first or refreshed, goes through initData, whose callback turns the spinner on at
 * start and off at end. Ranks 1 to 3 are drawn bold in orange, both in the header and in the rows.
 */
package com.belrivel.fix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseFragment;
import com.belrivel.fix.conn.MycenterRankJson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.zcx.helper.http.AsyCallBack;

public class MyRankFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.avatar)
    QMUIRadiusImageView2 avatar;
    @BindView(R.id.tv_rank_format)
    TextView tvRankFormat;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_my_rank)
    ConstraintLayout llMyRank;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Read from the first argument and passed unchanged to MycenterRankJson on every load.
     */
    private String type;

    public MyRankFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MyRankFragment.
     */
    public static MyRankFragment newInstance(String param1) {
        MyRankFragment fragment = new MyRankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Pull-to-refresh reuses initData, so each refresh rebuilds the header and replaces the
        // list adapter.
        refreshLayout.setOnRefreshListener(this::initData);

        initData();
    }

    private void initData() {
        new MycenterRankJson(new AsyCallBack<MycenterRankJson.RespBean>() {
            @Override
            public void onStart(int page) throws Exception {
                super.onStart(page);

                // The spinner is switched on only when it is not already showing, as it already is
                // when the user's swipe started this load.
                if(!refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSuccess(String msg, int code, MycenterRankJson.RespBean respBean) throws Exception {
                super.onSuccess(msg, code, respBean);

                // An empty response leaves both the header and the list exactly as they were.
                if(respBean.getData().isEmpty()) return;
                // remove(0) takes the user's own entry out of the list before the adapter is
                // built, so it appears in the header and not again as a row.
                MycenterRankJson.RespBean.DataBean mData = respBean.getData().remove(0);
                //我的排行
                tvRank.setTypeface(mData.getPx() < 4?Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                tvRank.setTextColor(mData.getPx() < 4? getResources().getColor(R.color.colorOrange) : getResources().getColor(R.color.colorTextMidle));
                tvRank.setText(Integer.toString(mData.getPx()));
                tvRankFormat.setText("第" + Integer.toString(mData.getPx()) + "名");

                Glide.with(getActivity()).load(mData.getAvatar()).placeholder(R.mipmap.fake_avatar).into(avatar);
                tvName.setText(mData.getUsername());

                tvScore.setText(mData.getIntegral());
                llMyRank.setVisibility(View.VISIBLE);

                // A new adapter is built on every successful load, over the list that remains
                // after the user's entry was removed.
                recyclerview.setAdapter(new BaseQuickAdapter<MycenterRankJson.RespBean.DataBean, BaseViewHolder>(R.layout.item_rank_, respBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, MycenterRankJson.RespBean.DataBean item) {
                        helper.setText(R.id.tv_rank, Integer.toString(item.getPx()))
                                .setText(R.id.tv_score, item.getIntegral())
                                .setText(R.id.tv_name, item.getUsername())
                                .setTypeface(R.id.tv_rank, item.getPx() < 4?Typeface.DEFAULT_BOLD : Typeface.DEFAULT)
                                .setTextColor(R.id.tv_rank, item.getPx() < 4? getResources().getColor(R.color.colorOrange) : getResources().getColor(R.color.colorTextMidle));


                        Glide.with(getActivity()).load(item.getAvatar()).placeholder(R.mipmap.fake_avatar).into((QMUIRadiusImageView2)helper.getView(R.id.avatar));
                    }

                    @Override
                    public int getItemCount() {
                        // Only the first ten entries are shown. Example: 25 remaining entries give
                        // 10 rows, and 6 give 6.
                        return Math.min(super.getItemCount(), 10);
                    }
                });
            }

            @Override
            public void onEnd(String msg, int code) throws Exception {
                super.onEnd(msg, code);

                // onEnd stops the spinner once the request has finished, whatever its outcome.
                if(refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
            }
        }, type).execute( false);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_rank;
    }

    @OnClick(R.id.ll_my_rank)
    public void onViewClicked() {
    }
}
