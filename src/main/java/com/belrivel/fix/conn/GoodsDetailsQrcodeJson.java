/*
 * Request bound to api/Goodsdetails/qrcode that sends the current uid and a code, and replaces the
 * base parsing with its own status check. Codes 200 and 400 are both parsed into a RespBean
 * holding one DataBean (head and id) plus total_page and page. Code 300 clears
 * MyApplication.myInfo and opens LoginActivity. Every path other than 200 or 400 returns null and
 * may set TOAST from the message.
 */
package com.belrivel.fix.conn;

import android.content.Intent;
import android.text.TextUtils;

import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("api/Goodsdetails/qrcode")
public class GoodsDetailsQrcodeJson extends BaseGsonPost<GoodsDetailsQrcodeJson.RequestBean, GoodsDetailsQrcodeJson.RespBean> {
    public GoodsDetailsQrcodeJson(AsyCallBack<RespBean> back, String code) {
        super(back, new RequestBean(code));
    }

    @Override
    protected RespBean parser(JSONObject object) throws Exception {
        // optString gives an empty string for a missing code, so such a reply takes the null path.
        // For example, code "500" is not 200, 400 or 300, so TOAST is set if a message exists and
        // null is returned.
        if ("200".equals(object.optString("code")) || "400".equals(object.optString("code"))){
            return parserData(object);
        }else if ("300".equals(object.optString("code"))) {
            // 登录失效，清除用户信息并跳转登录
            MyApplication.myInfo.clear();
            // After starting login, control still falls through, so the server message also goes
            // into TOAST and null is returned.
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        // TOAST is overwritten only when message is non-empty; otherwise it keeps any earlier
        // value.
        if (!TextUtils.isEmpty(object.optString("message"))) TOAST = object.optString("message");
        return null;
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
        String code;

        public RequestBean(String code) {
            this.code = code;
        }
    }

    public static class RespBean extends BaseResp {

        private DataBean data;
        private String total_page;
        private String page;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getTotal_page() {
            return total_page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public static class DataBean {

            private String head;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }
    }

}
