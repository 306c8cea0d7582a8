/*
 * Looks up FileReaderActivity's frame layout and top bar by id and assigns them to its fields;
 * unbind nulls both and refuses a second call. No listeners are set, so nothing else needs
 * releasing.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FileReaderActivity_ViewBinding implements Unbinder {
  private FileReaderActivity target;

  public FileReaderActivity_ViewBinding(FileReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileReaderActivity_ViewBinding(FileReaderActivity target, View source) {
    this.target = target;

    // Required lookup: a missing id throws here instead of yielding a null field.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    FileReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.topbar = null;
  }
}
