/*
 * Adds the search field binding to what ListActivity_ViewBinding binds for the inherited list
 * views. The superclass constructor runs first. unbind clears the local field before delegating,
 * and a second unbind throws.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity_ViewBinding;

public class MaintainOrderListSearchActivity_ViewBinding extends ListActivity_ViewBinding {
    private MaintainOrderListSearchActivity target;

    @UiThread
    public MaintainOrderListSearchActivity_ViewBinding(MaintainOrderListSearchActivity target) {
        // With no explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainOrderListSearchActivity_ViewBinding(MaintainOrderListSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        MaintainOrderListSearchActivity target = this.target;
        // Clearing target right after this check makes a repeated unbind fail here instead of
        // touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        super.unbind();
    }
}
