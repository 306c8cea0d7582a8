/*
 * Device detail screen. It takes a device id from its arguments and, once the activity exists,
 * requests that device through GoodsDetailsIndexJson. From the reply it fills the number, name and
 * location text views and loads the reply's web address into the embedded web view. The views are
 * bound by ButterKnife.
 */
package com.belrivel.fix.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseFragment;
import com.belrivel.fix.conn.GoodsDetailsIndexJson;
import com.belrivel.fix.view.MyWebview;
import com.zcx.helper.http.AsyCallBack;

public class DeviceFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_location)
    TextView tvDeviceLocation;
    @BindView(R.id.web)
    MyWebview web;


    /**
     * Device id read from the arguments in onCreate; it stays null if the fragment was created
     * without arguments.
     */
    private String id;

    public DeviceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param id Parameter 1.
     * @return A new instance of fragment DeviceFragment.
     */
    public static DeviceFragment newInstance(String id) {
        DeviceFragment fragment = new DeviceFragment();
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

        // The request starts every time the activity is created, so the fields refresh whenever
        // the fragment is rebuilt.
        initInfo();
    }

    private void initInfo() {
        new GoodsDetailsIndexJson(new AsyCallBack<GoodsDetailsIndexJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, GoodsDetailsIndexJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                // The location view is filled from the reply's typeid field.
                tvDeviceLocation.setText(respBean.getData().getTypeid());
                tvDeviceName.setText(respBean.getData().getTitle());
                tvDeviceNum.setText(respBean.getData().getSerial());
                web.loadUrl(respBean.getData().getWeb());
            }
        }, id).execute(false);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_device;
    }

}
