// Stand-in for com.zcx.helper.scale.ScaleScreenHelperFactory (zcx helper library): the real one scales
// views to a design width; here views keep their XML sizes.
package com.zcx.helper.scale;

import android.view.ViewGroup;

public class ScaleScreenHelperFactory {

    private static final ScaleScreenHelperFactory INSTANCE = new ScaleScreenHelperFactory();

    public static ScaleScreenHelperFactory getInstance() {
        return INSTANCE;
    }

    public void loadViewGroup(ViewGroup root) {
    }
}
