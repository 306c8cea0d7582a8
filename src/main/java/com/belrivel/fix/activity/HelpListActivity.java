/*
 * Help list built on ListActivity. One request loads the help entries through the shared
 * asyCallBack. Each row shows the question and answer with a top marker, and a tap opens
 * HelpDetailActivity with that entry's text.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity;
import com.belrivel.fix.conn.MycenterHelpCenterJson;

public class HelpListActivity extends ListActivity<MycenterHelpCenterJson.DataBean> {
    @Override

    protected void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // initData ignores its argument, so this first load and any later call send the same
        // request.
        initData(1);
    }

    @Override
    protected void initData(int more) {
        new MycenterHelpCenterJson(asyCallBack).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, MycenterHelpCenterJson.DataBean item) {
        // The flag given to setGone is true for every is_top value except 2, and false when it is
        // 2.
        helper.setGone(R.id.top,item.getIs_top()!=2);
        helper.setText(R.id.ask,"问："+item.getIssue());
        helper.setText(R.id.answer,"答："+item.getAnswer());

        // The listener is reassigned on every bind, so a recycled row always opens the entry it
        // currently shows.
        helper.itemView.setOnClickListener(view ->{
            startVerifyActivity(HelpDetailActivity.class,new Intent()
                    .putExtra("answer",item.getAnswer())
                    .putExtra("ask",item.getIssue()));
        });
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_help;
    }

    @Override
    protected String getTopTitle() {
        return "帮助反馈";
    }
}
