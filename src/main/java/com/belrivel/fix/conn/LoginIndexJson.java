/*
 * Request bound to api/Login/index that sends a mobile number and a password. Only code 200 is
 * parsed into a RespBean, which holds a list of DataItem entries (uid, cid, title, picurl) and an
 * is_expe string. Any other code returns null and may set TOAST from the message.
 */
package com.belrivel.fix.conn;

import android.text.TextUtils;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("api/Login/index")
public class LoginIndexJson extends BaseGsonPost<LoginIndexJson.RequestBean, LoginIndexJson.RespBean> {

    public LoginIndexJson(AsyCallBack<RespBean> back, String mobile, String password) {
        super(back, new RequestBean(mobile, password));
    }

    @Override
    protected RespBean parser(JSONObject object) throws Exception {
        // Unlike the qrcode request, code 300 gets no special handling here; it falls through to
        // the null path.
        if ("200".equals(object.optString("code"))) {
            return parserData(object);
        }
        if (!TextUtils.isEmpty(object.optString("message"))) TOAST = object.optString("message");
        return null;
    }

    public static class RequestBean {
        String mobile;
        String password;

        public RequestBean(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
        }
    }

    public static class RespBean extends BaseResp {
        private List<DataItem> data;
        private String is_expe;

        /**
         * is_expe has a getter but no setter, so only whatever fills the bean can set it.
         */
        public String getIs_expe() {
            return is_expe;
        }

        /**
         * A missing list and an empty list both come back as a new empty ArrayList, never null.
         */
        public List<DataItem> getData() {
            if (data == null || data.isEmpty())
                return new ArrayList<>();
            else
                return data;
        }

        public void setData(List<DataItem> data) {
            this.data = data;
        }

        public static class DataItem {

            private int uid;
            private int cid;
            private String title;
            private String picurl;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Converts the int uid to text; an absent uid gives "0".
             */
            public String getUid() {
                return Integer.toString(uid);
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle() {
                return this.title;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getCid() {
                return Integer.toString(cid);
            }

            /**
             * Yields only the title, so a DataItem shown as a string displays its title.
             */
            @Override
            public String toString() {
                return this.title;
            }
        }
    }
}
