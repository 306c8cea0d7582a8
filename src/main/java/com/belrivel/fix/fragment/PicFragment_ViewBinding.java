/*
 * Binds PicFragment's one PhotoView field to the pic view under source, throwing if it is absent
 * or of another type. unbind clears the field and throws if called a second time.
 */
package com.belrivel.fix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.belrivel.fix.R;

public class PicFragment_ViewBinding implements Unbinder {
  private PicFragment target;

  public PicFragment_ViewBinding(PicFragment target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
