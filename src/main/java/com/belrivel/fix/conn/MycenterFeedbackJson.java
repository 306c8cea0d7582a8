/*
 * Request bound to api/Mycenter/feedback that sends the current uid with feedback content and a
 * typeid, answered by a plain BaseResp.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Mycenter/feedback")
public class MycenterFeedbackJson extends BaseGsonPost<MycenterFeedbackJson.RequestBean, MycenterFeedbackJson.RespBean> {
    public MycenterFeedbackJson(AsyCallBack<RespBean> back, String content, String typeid) {
        super(back, new RequestBean(content, typeid));
    }

    public static class RequestBean {
        /**
         * Captured from MyApplication.myInfo at construction, so changing the user afterwards
         * leaves this request's uid unchanged.
         */
        String uid = MyApplication.myInfo.getUid();
        String content;
        String typeid;

        public RequestBean(String content, String typeid) {
            this.content = content;
            this.typeid = typeid;
        }
    }

    public static class RespBean extends BaseResp {

    }
}
