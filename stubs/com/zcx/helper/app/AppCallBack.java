// Stand-in for com.zcx.helper.app.AppCallBack (zcx helper library): marker type of registered app callbacks.
package com.zcx.helper.app;

public interface AppCallBack {
}
