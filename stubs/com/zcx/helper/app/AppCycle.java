// Stand-in for com.zcx.helper.app.AppCycle (zcx helper library): marker type of lifecycle listeners.
package com.zcx.helper.app;

public interface AppCycle {
}
