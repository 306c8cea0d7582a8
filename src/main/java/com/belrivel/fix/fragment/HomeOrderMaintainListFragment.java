/*
 * Lists orders page by page in rows built from item_repair_order_list, with buttons to assign an
 * order, start maintenance or open its details. BaseListFragment drives it: it calls
 * initData(page) to request a page from OrderDisposeMyOrderJson and setListDataToView for each
 * returned DataBean. setUpNum forwards the list response to the host, which must be a
 * HomeMyOrderActivity (and so a BaseActivity), because both casts in this class assume it.
 */
package com.belrivel.fix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.ChoseActivity;
import com.belrivel.fix.activity.HomeMaintainOrderDetailActivity;
import com.belrivel.fix.activity.HomeMyOrderActivity;
import com.belrivel.fix.activity.MaintainActivity;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.OrderDisposeMyOrderJson;

/**
 * A simple fragment subclass.
 * Use the {@link HomeOrderMaintainListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeOrderMaintainListFragment extends BaseListFragment<OrderDisposeMyOrderJson.DataBean> {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public HomeOrderMaintainListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeOrderMaintainListFragment.
     */
    public static HomeOrderMaintainListFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they are restored with the fragment; onCreate reads them
        // back into mParam1 and mParam2.
        HomeOrderMaintainListFragment fragment = new HomeOrderMaintainListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected void initData(int page) {
        // The page number is sent as a string along with the fixed "2", and the response arrives
        // through the asyCallBack inherited from BaseListFragment.
        new OrderDisposeMyOrderJson(asyCallBack, Integer.toString(page),"2").execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, OrderDisposeMyOrderJson.DataBean item) {
        // Each label is a fixed prefix plus the raw item value, so a null field shows as the text
        // "null" after the prefix.
        helper.setText(R.id.tv_time,"计划时间："+item.getAdd_time());
        helper.setText(R.id.tv_num,"工单编号："+item.getOrder_num());
        helper.setText(R.id.tv_name,"维护设备："+item.getEqu_title());
        helper.setText(R.id.tv_type,"类　　别："+item.getType_name());
        helper.setText(R.id.bt_blue,"分配");
        helper.setText(R.id.bt_orange,"立即维护");
        // With this adapter's setGone, true shows the view and false removes it, so the assign
        // button appears only for a user in charge and an item whose zg_num is not "0"; a null
        // zg_num is not equal to "0" and also shows it.
        helper.setGone(R.id.bt_blue, MyApplication.myInfo.isInCharge()&&!TextUtils.equals(item.getZg_num(), "0"));
        // Assigning opens ChoseActivity for result 1024 with the item id and isTurn false.
        helper.getView(R.id.bt_blue).setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), ChoseActivity.class).putExtra("id",item.getId())
                        .putExtra("isTurn",false),1024));
        // The maintain button goes through the host BaseActivity's startVerifyActivity rather than
        // starting the activity directly.
        helper.getView(R.id.bt_orange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getActivity()).startVerifyActivity(MaintainActivity.class,new Intent().putExtra("id",item.getId()),2048);
            }
        });

        // Tapping the row opens the detail screen with the same request code 2048 as the maintain
        // button.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getActivity()).startVerifyActivity(HomeMaintainOrderDetailActivity.class,new Intent().putExtra("id",item.getId()),2048);
            }
        });


    }

    @Override
    protected void setUpNum(BaseListResp<OrderDisposeMyOrderJson.DataBean> baseListResp) {
        // The base class handles the count first; the cast below throws if the host is not a
        // HomeMyOrderActivity.
        super.setUpNum(baseListResp);
        ((HomeMyOrderActivity)getActivity()).setUpNum(baseListResp);
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_repair_order_list;
    }
}
