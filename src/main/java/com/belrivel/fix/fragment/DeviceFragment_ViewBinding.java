/*
 * Looks up DeviceFragment's four views in a root view by id and assigns them to its fields. unbind
 * nulls the same fields again, and calling unbind a second time throws IllegalStateException.
 */
package com.belrivel.fix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.belrivel.fix.view.MyWebview;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  public DeviceFragment_ViewBinding(DeviceFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, makes binding fail with
    // an exception that names the field.
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field 'tvDeviceLocation'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebview.class);
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any further unbind call hit the check above instead
    // of running twice.
    this.target = null;

    target.tvDeviceNum = null;
    target.tvDeviceName = null;
    target.tvDeviceLocation = null;
    target.web = null;
  }
}
