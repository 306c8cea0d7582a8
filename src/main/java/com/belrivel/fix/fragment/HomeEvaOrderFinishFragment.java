package com.belrivel.fix.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.conn.HigherMaintainListJson;

/**
 * Graded orders, each with the worker and the grade given; otherwise as the orders to grade.
 */
public class HomeEvaOrderFinishFragment extends HomeEvaOrderUnEvaFragment {

    public static HomeEvaOrderFinishFragment newInstance(String param1) {
        HomeEvaOrderFinishFragment fragment = new HomeEvaOrderFinishFragment();
        fragment.setArguments(HomeEvaOrderUnEvaFragment.newInstance(param1).getArguments());
        return fragment;
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_eva_finish;
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, HigherMaintainListJson.DataBean item) {
        super.setListDataToView(helper, item);
        // The grade: the worker graded and the level given; the grade has no time here.
        helper.setText(R.id.tv_eva_name, item.getWx_name());
        helper.setGone(R.id.tv_eva_time, false);
        helper.setText(R.id.tv_eva_result, "评级：" + item.getPj_content());
        Glide.with(getActivity()).load(item.getWx_avatar()).placeholder(R.mipmap.fake_avatar).into((ImageView) helper.getView(R.id.iv_eva_avatar));
    }
}
