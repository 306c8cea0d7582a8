/*
 * Request bound to api/Message/message that sends the current uid and a mobile number, answered by
 * a plain BaseResp passed to the callback.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Message/message")
public class MessageMessageJson extends BaseGsonPost<MessageMessageJson.RequestBean, MessageMessageJson.RespBean> {
    public MessageMessageJson(AsyCallBack<RespBean> back, String mobile) {
        super(back, new RequestBean(mobile));
    }

    public static class RequestBean {
        /**
         * Read from MyApplication.myInfo when the bean is built.
         */
        String uid = MyApplication.myInfo.getUid();
        String mobile;

        public RequestBean(String mobile) {
            this.mobile = mobile;
        }
    }

    public static class RespBean extends BaseResp {

    }
}
