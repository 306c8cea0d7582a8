/*
 * Version checker for the update plugin. It works asynchronously: useAsync returns true, and
 * asyncCheck sends the MycenterVersionsJson request. The reply bean is handed back to the plugin
 * as JSON text, and a failure is handed back as a Throwable built from the toast.
 */
package com.belrivel.fix.util;

import com.google.gson.Gson;
import com.belrivel.fix.conn.MycenterVersionsJson;
import com.zcx.helper.http.AsyCallBack;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

public class MyWorking extends CheckWorker {
    @Override
    protected void asyncCheck(CheckEntity entity) {
        new MycenterVersionsJson(new AsyCallBack<MycenterVersionsJson.RespBean>(){
            @Override
            public void onSuccess(String toast, int what, Object obj, MycenterVersionsJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, what, obj, respBean);
                // The parsed RespBean is turned back into a JSON string with Gson because
                // onResponse takes the response as text.
                MyWorking.this.onResponse(new Gson().toJson(respBean));
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // The failure toast becomes the Throwable's message, so it is the only detail the
                // plugin receives.
                MyWorking.this.onError(new Throwable(toast));
            }
        }).execute(false);
    }

    @Override
    protected String check(CheckEntity entity) throws Exception {
        // Checking is done in asyncCheck, and this synchronous variant returns an empty string.
        return "";
    }

    @Override
    protected boolean useAsync() {
        return true;
    }
}
