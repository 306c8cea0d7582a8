/*
 * Loads the profile shown in the personal center for the current user: username, avatar, job,
 * group and address names, plus the two role flags. The request holds only the uid, read when it
 * is built. The reply's data is one DataBean of plain strings, with no formatting done on the
 * client.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 个人中心 */
@HttpInlet(ConnUrl.MYCENTER_INDEX)
public class MycenterIndexJson extends BaseGsonPost<MycenterIndexJson.RequestBean, MycenterIndexJson.RespBean> {
    public MycenterIndexJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
    }

    public static class RespBean extends BaseResp {

        /**
         * Null until setData runs, so check getData() before reading its fields.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String username;
            /**
             * Stored as the string the server sends; nothing here checks it for null or empty
             * before a caller uses it.
             */
            private String avatar;
            private String job_name;
            private String group_name;
            private String address_name;
            /**
             * The same string flags as in LoginOrderQuantityJson and Login_Company_ListJson; this
             * reply carries them too, so roles can be read from it alone.
             */
            private String is_incharge;
            private String is_safety;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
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
        }
    }
}
