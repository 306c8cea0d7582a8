/*
 * Posts the current user's uid and gets back a single DataBean whose content string is the whole
 * payload; data stays null until a reply sets it.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 积分规则 */
@HttpInlet(ConnUrl.MYCENTER_INFO)
public class InfoJson extends BaseGsonPost<InfoJson.RequestBean, InfoJson.RespBean> {
    public InfoJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
    }

    public static class RespBean extends BaseResp {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * A single string; its formatting is whatever the server sends, and nothing here
             * checks or converts it.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
