package com.belrivel.fix.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseFragment;

/**
 * Receive tab of the report detail in its pager form; only its list view is bound.
 */
public class ReportReceiveDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public ReportReceiveDetailFragment() {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_report_receive_detail;
    }
}
