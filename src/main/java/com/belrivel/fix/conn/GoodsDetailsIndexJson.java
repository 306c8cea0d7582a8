/*
 * Posts a device-detail request for one id and hands the parsed reply to the callback. The
 * constructor builds a RequestBean with the id and the current user's uid, then passes it with the
 * callback to BaseGsonPost. The reply arrives as a RespBean whose data holds the device's typeid,
 * title, serial and web, all as strings.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 设备详情 */
@HttpInlet(ConnUrl.GOODSDETAILS_INDEX)
public class GoodsDetailsIndexJson extends BaseGsonPost<GoodsDetailsIndexJson.RequestBean, GoodsDetailsIndexJson.RespBean> {
    public GoodsDetailsIndexJson(AsyCallBack<RespBean> back, String id) {
        super(back, new RequestBean(id));
    }

    public static class RequestBean {
        /**
         * Read from MyApplication.myInfo when the RequestBean is built, which happens inside this
         * class's constructor; if the user changes afterwards, a request that is already built
         * keeps the old uid.
         */
        String uid = MyApplication.myInfo.getUid();
        String id;

        public RequestBean(String id) {
            this.id = id;
        }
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

            private String typeid;
            private String title;
            private String serial;
            private String web;

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSerial() {
                return serial;
            }

            public void setSerial(String serial) {
                this.serial = serial;
            }

            public String getWeb() {
                return web;
            }

            public void setWeb(String web) {
                this.web = web;
            }
        }
    }
}
