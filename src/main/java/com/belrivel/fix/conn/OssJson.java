/*
 * Asks the server, with the current user's uid, for the object-storage endpoint and bucket name,
 * which come back as two strings in data.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** Oss 参数 */
@HttpInlet(ConnUrl.OSS_BUCKET)
public class OssJson extends BaseGsonPost<OssJson.RequestBean, OssJson.RespBean> {
    public OssJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
    }

    public static class RespBean extends BaseResp {

        /**
         * Null until setData runs.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Both values come only from this reply; nothing here caches them, so each new
             * instance fetches them again, and callers must keep the result if they need it later.
             */
            private String endpoint;
            private String bucket;

            public String getEndpoint() {
                return endpoint;
            }

            public void setEndpoint(String endpoint) {
                this.endpoint = endpoint;
            }

            public String getBucket() {
                return bucket;
            }

            public void setBucket(String bucket) {
                this.bucket = bucket;
            }
        }
    }
}
