/*
 * Shows one image loaded by Glide into a zoomable PhotoView, and closes the hosting activity on an
 * upward fling. The image URL comes from the first argument and is read in onCreate. It is loaded
 * in onActivityCreated, once the bound view exists.
 */
package com.belrivel.fix.fragment;

import android.os.Bundle;
import android.view.MotionEvent;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseFragment;

public class PicFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.pic)
    PhotoView pic;

    private String url;
    private String mParam2;

    public PicFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param url Parameter 1.
     * @return A new instance of fragment PicFragment.
     */
    public static PicFragment newInstance(String url) {
        PicFragment fragment = new PicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Glide.with(this)
                .load(url)
                .placeholder(R.color.colorWhite)
                .into(pic);

        // an upward fling closes the picture
        pic.setOnSingleFlingListener(new OnSingleFlingListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A negative velocityY means upward movement, and its magnitude must exceed 150.
                // Example: -400 finishes the activity, while -100 or any downward fling does
                // nothing.
                if(velocityY < 0 && Math.abs(velocityY) > 150){
                    getActivity().finish();
                }
                // Returning false reports the fling as not consumed.
                return false;
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_pic;
    }
}
