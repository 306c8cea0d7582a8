/*
 * Request bound to api/Login/c_list that sends a uid supplied by the caller instead of reading it
 * from MyApplication. Its parser accepts only code 200, turning the reply into a RespBean with a
 * list of DataItem entries (uid, cid, title, picurl). Any other code yields null and may set TOAST
 * from the message.
 */
package com.belrivel.fix.conn;

import android.text.TextUtils;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("api/Login/c_list")
public class LoginCListJson extends BaseGsonPost<LoginCListJson.RequestBean, LoginCListJson.RespBean> {

    public LoginCListJson(AsyCallBack<RespBean> back, String uid) {
        super(back, new RequestBean(uid));
    }

    @Override
    protected RespBean parser(JSONObject object) throws Exception {
        // Only the string "200" counts as success; a missing code reads as an empty string and
        // fails this check.
        if ("200".equals(object.optString("code"))) {
            return parserData(object);
        }
        if (!TextUtils.isEmpty(object.optString("message"))) TOAST = object.optString("message");
        return null;
    }

    public static class RequestBean {
        String uid;

        public RequestBean(String uid) {
            this.uid = uid;
        }
    }

    public static class RespBean extends BaseResp {
        private List<DataItem> data;

        /**
         * Never returns null: a null or empty list gives a fresh ArrayList, so items added to that
         * result are not kept in the bean.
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
             * uid is stored as an int but exposed as a String, so an unset uid reads 0 and comes
             * back as "0".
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
             * Returns the title alone, so anything that prints the item as text shows its title,
             * or null if none was set.
             */
            @Override
            public String toString() {
                return this.title;
            }
        }
    }
}
