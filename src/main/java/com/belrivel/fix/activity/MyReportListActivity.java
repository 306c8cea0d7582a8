/*
 * Lists the user's repair reports page by page. ListActivity handles the list mechanics, and this
 * class supplies the request, the row layout, the title and how each row is filled. Tapping a row
 * opens HomeFixOrderDetailActivity for that order.
 */
package com.belrivel.fix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity;
import com.belrivel.fix.conn.MycenterMyOrderJson;

public class MyReportListActivity extends ListActivity<MycenterMyOrderJson.DataBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads page 1 after the base class has finished its own setup.
        initData(1);
    }

    @Override
    protected void initData(int page) {
        // The page number is sent as a string, so page 2 becomes "2"; results come back through
        // the base class's asyCallBack.
        new MycenterMyOrderJson(asyCallBack, "1", Integer.toString(page)).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, MycenterMyOrderJson.DataBean item) {
        helper.setText(R.id.tv_time,"报修时间："+ item.getAdd_time());
        helper.setText(R.id.tv_num,"工单编号："+ item.getOrder_num());
        // The address and the title are joined with no separator between them.
        helper.setText(R.id.tv_name,"设备名称："+ item.getEqu_address()+item.getEqu_title());
        helper.setText(R.id.tv_type,"故障类别："+ item.getFault_name());
        helper.itemView.setOnClickListener(view -> {
            Intent intent=new Intent();
            String id=item.getId();
            // Sends the row's id as a string under "id", and "mine" set to true, to the detail
            // screen.
            startVerifyActivity(HomeFixOrderDetailActivity.class, intent.putExtra("id","" + id).putExtra("mine",true));
        });

    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_my_order;
    }

    @Override
    protected String getTopTitle() {
        return "我的报修";
    }
}
