/*
 * Request bound to api/Login/find_psw that sends a mobile number, password, password1 and a code,
 * with a plain BaseResp reply. Unlike most requests here, it sends no uid.
 */
package com.belrivel.fix.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Login/find_psw")
public class LoginFindPswJson extends BaseGsonPost<LoginFindPswJson.RequestBean, LoginFindPswJson.RespBean> {

    public LoginFindPswJson(AsyCallBack<RespBean> back, String mobile, String password, String password1, String code) {
        super(back, new RequestBean(mobile, password, password1, code));
    }

    public static class RequestBean {
        String mobile;
        String password;
        String password1;

        public RequestBean(String mobile, String password, String password1, String code) {
            this.mobile = mobile;
            this.password = password;
            this.password1 = password1;
            this.code = code;
        }

        /**
         * Declared after the constructor, but Java creates the field before the constructor body
         * assigns it.
         */
        String code;


    }

    public static class RespBean extends BaseResp {

    }
}
