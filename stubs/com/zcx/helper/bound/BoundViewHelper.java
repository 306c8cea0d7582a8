// Stand-in for com.zcx.helper.bound.BoundViewHelper (zcx helper library): view binding is done by
// ButterKnife in this app, so the root view is handed back as it is.
package com.zcx.helper.bound;

import android.view.View;

public class BoundViewHelper {

    public static View boundView(Object target, View root) {
        return root;
    }
}
