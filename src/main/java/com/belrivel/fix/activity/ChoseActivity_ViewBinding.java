/*
 * Binds ChoseActivity's search field and search button after ListActivity_ViewBinding has bound
 * the inherited views, and routes search taps to onViewClicked.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity_ViewBinding;

public class ChoseActivity_ViewBinding extends ListActivity_ViewBinding {
  private ChoseActivity target;

  private View btSearchView;

  public ChoseActivity_ViewBinding(ChoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseActivity_ViewBinding(final ChoseActivity target, View source) {
    // Runs first so the base class's views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btSearch = null;

    btSearchView.setOnClickListener(null);
    btSearchView = null;

    // The base unbind runs last, after this class has cleared its own fields and removed its
    // listener; a second call throws before reaching it.
    super.unbind();
  }
}
