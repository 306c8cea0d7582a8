/*
 * Shows a paged ranking list. The base list fragment calls initData with a page index, which sends
 * a request carrying the rank type and that page. setListDataToView then draws each returned entry
 * into one row. The type is read from the arguments in onCreate, so it must be supplied through
 * newInstance.
 */
package com.belrivel.fix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseListFragment;
import com.belrivel.fix.conn.MycenterRankAllJson;
import com.belrivel.fix.conn.MycenterRankJson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class RankFragment extends BaseListFragment<MycenterRankJson.RespBean.DataBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Rank type read from the arguments in onCreate and passed unchanged with every page request;
     * it stays null if the fragment was created without arguments.
     */
    private String type;



    public RankFragment() {
        // Required empty public constructor
    }


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RankFragment.
     */
    public static RankFragment newInstance(String type) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
    protected void initData(int indexPage) {
        // The page number is sent as a decimal string, so page 2 becomes "2"; the response is
        // delivered to the inherited asyCallBack rather than handled here.
        new MycenterRankAllJson(asyCallBack, type,Integer.toString(indexPage)).execute(false);
    }

    @Override
    protected int getListItemViewId() {
        return R.layout.item_rank_;
    }

    @Override
    protected void setListDataToView(BaseViewHolder helper, MycenterRankJson.RespBean.DataBean item) {
        helper.setText(R.id.tv_rank,Integer.toString(item.getPx()));
        helper.setText(R.id.tv_score,item.getIntegral());
        helper.setText(R.id.tv_name,item.getUsername());
        // the top three ranks are highlighted
        helper.setTypeface(R.id.tv_rank,item.getPx()<4?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        // Uses the same px<4 test as the typeface, so px 3 is drawn in orange and px 4 in the mid
        // text colour; a px of 0 or below would also pass the test.
        helper.setTextColor(R.id.tv_rank,item.getPx()<4?getResources().getColor(R.color.colorOrange):getResources().getColor(R.color.colorTextMidle));
        // Glide shows the placeholder avatar until the image at the item's avatar address loads;
        // the cast requires the row layout to hold a QMUIRadiusImageView2 under R.id.avatar.
        Glide.with(getActivity()).load(item.getAvatar()).placeholder(R.mipmap.fake_avatar).into((QMUIRadiusImageView2) helper.getView(R.id.avatar));
    }
}
