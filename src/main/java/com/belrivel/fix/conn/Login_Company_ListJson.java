/*
 * Logs in under one company the user picked. The caller passes that company's cid and uid, which
 * go out unchanged with the callback to BaseGsonPost. Unlike the other requests here, nothing is
 * read from MyApplication.myInfo. The reply's data returns uid and cid along with the role flags
 * and typeid, all as strings.
 */
package com.belrivel.fix.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 选择公司登录 */
@HttpInlet(ConnUrl.LOGIN_COMPANY_LIST)
public class Login_Company_ListJson extends BaseGsonPost<Login_Company_ListJson.RequestBean, Login_Company_ListJson.RespBean> {
    /**
     * Takes cid first and then uid, matching RequestBean; both are Strings, so swapping them still
     * compiles but sends each value under the other's field.
     */
    public Login_Company_ListJson(AsyCallBack<RespBean> back, String cid, String uid) {
        super(back, new RequestBean(cid, uid));
    }

    /**
     * uid and cid come from the picked company, not from the stored user.
     */
    public static class RequestBean {
        String cid;
        String uid;

        public RequestBean(String cid, String uid) {
            this.cid = cid;
            this.uid = uid;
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

            /**
             * All plain strings; is_incharge, is_safety and typeid are declared the same way as in
             * LoginOrderQuantityJson's reply, so they can be handled the same way.
             */
            private String uid;
            private String cid;
            private String is_incharge;
            private String is_safety;
            private String typeid;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getIs_incharge() {
                return is_incharge;
            }

            public void setIs_incharge(String is_incharge) {
                this.is_incharge = is_incharge;
            }

            public String getIs_safety() {
                return is_safety;
            }

            public void setIs_safety(String is_safety) {
                this.is_safety = is_safety;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }
        }
    }
}
