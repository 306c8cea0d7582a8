package com.belrivel.fix.fragment;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.GoodsDetailsGoodsRecordJson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Paged repair and maintenance records of one device.
 */
public class DeviceMiddleFragment extends BaseListFragment<GoodsDetailsGoodsRecordJson.DataBean> {

    private static final String ARG_PARAM1 = "param1";
    private String id;

    public DeviceMiddleFragment() {
        // Required empty public constructor
    }

    public static DeviceMiddleFragment newInstance(String id) {
        DeviceMiddleFragment fragment = new DeviceMiddleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Room for DeviceActivity's bottom button, as on the documents tab.
        recyclerview.setPadding(0, 0, 0, QMUIDisplayHelper.dp2px(requireContext(), 72));
        recyclerview.setClipToPadding(false);
    }

    @Override
    protected void initData(int page) {
        // An empty type is left out of the request, so records of every type are listed.
        new GoodsDetailsGoodsRecordJson(asyCallBack, id, "", Integer.toString(page)).execute(false);
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, GoodsDetailsGoodsRecordJson.DataBean item) {
        // Type "1" is a repair, anything else a maintenance, as for orders.
        helper.setText(R.id.tv_type, "1".equals(item.getType()) ? "维修" : "维护");
        helper.setText(R.id.tv_time, item.getEnd_time());
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_content, item.getWx_content());
        Glide.with(getActivity()).load(item.getAvatar()).placeholder(R.mipmap.fake_avatar).into((QMUIRadiusImageView2) helper.getView(R.id.avatar));
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_device_record;
    }
}
