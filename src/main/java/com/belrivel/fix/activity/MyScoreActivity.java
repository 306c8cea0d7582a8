/*
 * Shows the user's points balance and a paged, pull-to-refresh history grouped into sections,
 * where each section has its own inner list of entries. initData fetches one page. Its callback
 * sets total_page and page from the response, replaces list on page 1 or appends to it otherwise,
 * and updates the adapter's load-more state and the empty view. Load-more asks for page + 1 until
 * page reaches total_page, while pull-to-refresh and onResume reload page 1. The top bar's right
 * button fetches text and shows it in a ScoreDialog.
 */
package com.belrivel.fix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.conn.InfoJson;
import com.belrivel.fix.conn.MyIntegralJson;
import com.belrivel.fix.view.ScoreDialog;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */

public class MyScoreActivity extends BaseActivity {
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_all)
    TextView tvScoreAll;
    @BindView(R.id.empty)
    QMUIEmptyView empty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Renders list; onSuccess changes list in place and then calls notifyDataSetChanged.
     */
    BaseQuickAdapter adapter;

    /**
     * The adapter is built on this exact list object, so it is cleared and refilled in place and
     * never replaced.
     */
    protected List<MyIntegralJson.RespBean.DataBean.IntegralListBean> list = new ArrayList<>();
    /**
     * total_page and page both start at 1 and are overwritten from each successful response;
     * load-more compares them to decide whether to fetch another page.
     */
    protected int total_page = 1;
    protected int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score);
        ButterKnife.bind(this);
        setUpTopBarWithTitle(topbar, "我的积分", R.mipmap.gray_back);
        // The added button gets the id R.id.rightid.
        TextView textView=topbar.addRightTextButton("获取积分", R.id.rightid);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        textView.setTextColor(getResources().getColor(R.color.colorOrange));
        textView.setOnClickListener(view -> {
            // The content is requested again on every tap, and the dialog is shown only from
            // onSuccess.
            new InfoJson(new AsyCallBack<InfoJson.RespBean>() {
                @Override
                public void onSuccess(String toast, int what, InfoJson.RespBean respBean) throws Exception {
                    super.onSuccess(toast, what, respBean);
                    new ScoreDialog(context,respBean.getData().getContent()).show();
                }
            }).execute();

        });


        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new BaseQuickAdapter<MyIntegralJson.RespBean.DataBean.IntegralListBean, BaseViewHolder>(R.layout.item_score_parent, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyIntegralJson.RespBean.DataBean.IntegralListBean item) {
                // The section header joins the time and the formatted info with no separator.
                helper.setText(R.id.tv_title,item.getTime()+item.getFormatInfo());
                RecyclerView recyclerView=helper.getView(R.id.recyclerview);
                // A new layout manager and a new inner adapter are set each time a row is bound,
                // so a recycled row shows the entries of the item it is now bound to.
                recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                recyclerView.setAdapter(new BaseQuickAdapter<MyIntegralJson.RespBean.DataBean.IntegralListBean.ListBean, BaseViewHolder>(R.layout.item_score_child, item.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, MyIntegralJson.RespBean.DataBean.IntegralListBean.ListBean item) {
                        helper.setText(R.id.tv_time,item.getAddtime());
                        helper.setText(R.id.tv_title,item.getTitle());
                        // Type "1" gets a plus sign and any other type gets a minus; for example,
                        // type "2" with integral "10" shows "-10".
                        helper.setText(R.id.tv_score,(item.getType().equals("1")?"+":"-")+item.getIntegral());

                    }
                });
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, on page 2 of 3 this requests page 3; on page 3 of 3 it ends loading
                // instead.
                if (page < total_page) {
                    //当前页不是总页数时继续加载下一页
                    initData(page + 1);
                } else {
                    //当前页已经是总页数，调用加载完成
                    adapter.loadMoreEnd();//结束加载
                }
            }
        }, recyclerview);
        recyclerview.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(() -> {
            // A pull-to-refresh that starts during a load-more is dropped and its spinner stopped,
            // so page 1 is not fetched while another page is still loading.
            if (adapter.isLoading()) {
                refreshLayout.setRefreshing(false);
            } else {
                initData(1);
            }
        });
    }

    /**
     * The parameter page shadows the field. The field is written only in onSuccess, so
     * MyScoreActivity.this.page always holds the page number last reported by the server.
     */
    private void initData(int page) {
        new MyIntegralJson(new AsyCallBack<MyIntegralJson.RespBean>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                // The loading state appears only on a first load with nothing on screen and no
                // refresh spinner running, so refreshes and load-more keep the current list
                // visible.
                if (list.isEmpty()&& MyScoreActivity.this.page == 1 && !refreshLayout.isRefreshing()) {
                    empty.show(true);
                }
            }

            @Override
            public void onSuccess(String toast, int what, MyIntegralJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, what, respBean);
                // Missing paging values default to 1, so a response without them counts as a
                // single page.
                total_page = TextUtils.isEmpty(respBean.getTotal_page()) ? 1 : Integer.parseInt(respBean.getTotal_page());
                MyScoreActivity.this.page = TextUtils.isEmpty(respBean.getPage()) ? 1 : Integer.parseInt(respBean.getPage());
                // Only page 1 clears the old entries and refreshes the balance text; every later
                // page appends to list.
                if (MyScoreActivity.this.page == 1) {
                    list.clear();
                    tvScore.setText(respBean.getData().getIntegral());
                    tvScoreAll.setText("累计获得"+respBean.getData().getIntegral_add()+"分，支出"+respBean.getData().getIntegral_subtract()+"分");
                }
                list.addAll(respBean.getData().getIntegral_list());
                // On the last page load-more is turned off; on any other page it is turned back on
                // for the next request.
                if (MyScoreActivity.this.page == total_page) {//当前页是总页数时，显示加载完成的UI
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }
                adapter.notifyDataSetChanged();
                // Checked after list has been updated, so an empty first page shows the "no data"
                // message.
                if (list.isEmpty()) {
                    empty.show("提示", "暂无数据");
                } else {
                    empty.hide();
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // Marks the load-more footer as failed. If entries are already shown, they stay
                // and the error appears only as a toast; otherwise the error text fills the empty
                // view.
                adapter.loadMoreFail();
                if (list.isEmpty()) {
                    empty.show("提示", toast);
                } else {
                    empty.hide();
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                super.onEnd(toast, what);
                // Stops the spinner that pull-to-refresh started, once the request has finished.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, Integer.toString(page)).execute(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, including straight after onCreate, so the balance
        // and page 1 are reloaded every time.
        initData(1);
    }
}
