/*
 * Shows a paged list of repair orders fetched with HigherRepairsListJson and lets the user reject
 * or agree to each one through HigherRepairsGradeJson. The string given to newInstance is kept in
 * type and sent with every page request. BaseListFragment drives paging by calling initData with a
 * page number and binds each row through setListDataToView. After a successful submit, the row is
 * removed locally and page 1 is reloaded. Counts from each list response are passed on to the
 * hosting EvaRepairActivity.
 */
package com.belrivel.fix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.EvaRepairActivity;
import com.belrivel.fix.activity.HomeEvaRepairDetailActivity;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.BaseListResp;
import com.belrivel.fix.conn.HigherRepairsGradeJson;
import com.belrivel.fix.conn.HigherRepairsListJson;
import com.zcx.helper.http.AsyCallBack;

public class HomeEvaRepairUnEvaFragment extends BaseListFragment<HigherRepairsListJson.DataBean> {

    private static final String ARG_PARAM1 = "param1";

    private String type;

    public HomeEvaRepairUnEvaFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 in the arguments bundle so that onCreate can restore it into type, including
     * after the system recreates the fragment.
     */
    public static HomeEvaRepairUnEvaFragment newInstance(String param1) {
        HomeEvaRepairUnEvaFragment fragment = new HomeEvaRepairUnEvaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_repair_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData(int pageNo) {
        // pageNo is sent as a string. type is still null if the fragment was built without
        // arguments.
        new HigherRepairsListJson(asyCallBack,type, Integer.toString(pageNo)).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder holder, HigherRepairsListJson.DataBean item) {
        holder.setText(R.id.tv_time,"报修时间："+item.getAdd_time());
        holder.setText(R.id.tv_num,"工单编号："+item.getOrder_num());
        holder.setText(R.id.tv_name,"设备名称："+item.getAddress_name()+item.getEqu_title());
        holder.setText(R.id.tv_type,"故障类别："+item.getFault_name());
        holder.setText(R.id.bt_blue,"拒绝");
        holder.setText(R.id.bt_orange,"同意");
        // The blue button submits status "1" and the orange one submits "2". The adapter position
        // is read at click time, not at bind time, so it reflects rows removed earlier.
        holder.getView(R.id.bt_blue).setOnClickListener(v -> submit("1",holder.getAdapterPosition(),item.getOid()));
        holder.getView(R.id.bt_orange).setOnClickListener(v -> submit("2",holder.getAdapterPosition(),item.getOid()));
        holder.itemView.setOnClickListener(v -> startVerifyActivity(HomeEvaRepairDetailActivity.class,
                new Intent().putExtra("id",Integer.toString(item.getOid()))));
    }

    private void submit(String click_status, int adapterPosition, int id) {
        // Returns without sending any request when showFakeTips() reports true.
        if (showFakeTips())return;
        new HigherRepairsGradeJson(new AsyCallBack<HigherRepairsGradeJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, HigherRepairsGradeJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                Toast.makeText(getActivity(),respBean.getMessage(),Toast.LENGTH_SHORT).show();
                // Removes the row at the position captured at click time, then reloads page 1 so
                // that the list matches the server again.
                list.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
                initData(1);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(getActivity(),toast,Toast.LENGTH_SHORT).show();
            }
        },Integer.toString(id),click_status).execute(true);
    }

    @Override
    protected void setUpNum(BaseListResp<HigherRepairsListJson.DataBean> data) {
        super.setUpNum(data);
        ((EvaRepairActivity)getActivity()).setUpNum(data);
    }
}
