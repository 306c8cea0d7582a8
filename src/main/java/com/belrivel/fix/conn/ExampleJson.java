/*
 * Sample request bound through @HttpInlet to api/Login/index, with an empty RequestBean and a
 * RespBean that adds nothing to BaseResp, reporting to the given callback.
 */
package com.belrivel.fix.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/**
 * 示例
 */

@HttpInlet("api/Login/index")
public class ExampleJson extends BaseGsonPost<ExampleJson.RequestBean, ExampleJson.RespBean> {

    public ExampleJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    public static class RequestBean {

    }

    public static class RespBean extends BaseResp {

    }
}
