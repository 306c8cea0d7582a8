/*
 * Base activity for a titled paged list, with the same paging as the list fragment. A subclass
 * gives the title, row layout and item binding, and issues the request for a page, passing
 * asyCallBack as its callback. onCreate sets the layout and wires the top bar, recycler view and
 * pull-to-refresh. Nothing here issues the first request, so a subclass has to call initData(1).
 * Responses update list, page and total_page, which the load-more and refresh listeners read to
 * choose the next page.
 */
package com.belrivel.fix.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.conn.BaseListResp;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public abstract class ListActivity<T> extends BaseActivity {
    @BindView(R.id.topbar)
    protected QMUITopBarLayout topbar;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty)
    QMUIEmptyView empty;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected List<T> list = new ArrayList<>();
    protected int total_page = 1;
    protected int page = 1;
    /**
     * Typed to BaseListResp<T> so onSuccess receives the parsed page; this callback has no
     * setUpNum hook.
     */
    protected AsyCallBack<BaseListResp<T>> asyCallBack = new AsyCallBack<BaseListResp<T>>() {
        @Override
        public void onStart(int code) throws Exception {
            super.onStart(code);
            if (list.isEmpty() && page == 1 && !refreshLayout.isRefreshing())
                empty.show(true);
        }

        @Override
        public void onSuccess(String msg, int code, BaseListResp<T> resp) throws Exception {
            super.onSuccess(msg, code, resp);
            total_page = TextUtils.isEmpty(resp.getTotal_page()) ? 1 : Integer.parseInt(resp.getTotal_page());
            // page and total_page come from the response, not the request. With page "1" and
            // total_page "1", the rows are replaced and load-more is switched off.
            page = TextUtils.isEmpty(resp.getPage()) ? 1 : Integer.parseInt(resp.getPage());
            if (page == 1)
                list.clear();
            list.addAll(resp.getData());
            if(page == total_page){
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else{
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
            if (list.isEmpty())
                empty.show("提示", "暂无数据");
            else
                empty.hide();
        }

        @Override
        public void onFail(String msg, int code) throws Exception {
            super.onFail(msg, code);
            // A failed next page leaves page at the last loaded one; only a failed first page
            // clears the rows.
            boolean loadingMore = adapter.isLoading();
            // loadingMore is captured first because this call resets the adapter's loading flag. A
            // failed refresh or first load clears existing rows, while a failed next page keeps
            // them and only shows a toast.
            adapter.loadMoreFail();
            if (page == 1 && !loadingMore && !list.isEmpty()) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            if (list.isEmpty())
                empty.show("提示", msg);
            else {
                empty.hide();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onEnd(String msg, int code) throws Exception {
            super.onEnd(msg, code);
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because the following set-up steps use the bound views. A
        // layout returned by an override of getContentViewId must still contain the topbar,
        // refreshLayout, recyclerview and empty ids.
        setContentView(getContentViewId());
        setUpTopBar();
        setUpRecyclerView();
        setUpRefresh();
    }

    protected void setUpRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getListItemViewId(), list) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                setListDataToView(helper, item);
            }
        };
        adapter.setOnLoadMoreListener(() ->{
            // With the initial total_page of 1, this ends load-more until a response reports more
            // pages.
            if(page < total_page){
                initData(page + 1);
            }else{
                adapter.loadMoreEnd();
            }
        },recyclerview);
        recyclerview.setAdapter(adapter);
    }

    private void setUpRefresh() {
        refreshLayout.setOnRefreshListener(() -> {
            // A refresh during a next-page load is ignored and its spinner turned off at once.
            if (!adapter.isLoading())
                initData(1);
            else
                refreshLayout.setRefreshing(false);
        });
    }

    protected abstract int getListItemViewId();

    protected abstract void setListDataToView(BaseViewHolder helper, T item);

    protected abstract void initData(int page);

    protected void setUpTopBar() {
        setUpTopBarWithTitle(topbar, getTopTitle(), R.mipmap.gray_back);
    }

    protected abstract String getTopTitle();

    protected int getContentViewId() {
        return R.layout.activity_list;
    }
}
