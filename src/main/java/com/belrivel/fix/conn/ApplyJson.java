/*
 * Sends a login application to the LOGIN_APPLY path. The base class serialises RequestBean, adds
 * cid, drops empty strings and encrypts the body. It parses a code-200 reply into RespBean, which
 * it reads from this class's second type argument.
 */
package com.belrivel.fix.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet(ConnUrl.LOGIN_APPLY)
public class ApplyJson extends BaseGsonPost<ApplyJson.RequestBean, ApplyJson.RespBean> {


    public ApplyJson(AsyCallBack<RespBean> back, String name, String company, String mobile, String email) {
        // Empty arguments are not sent, so new ApplyJson(back, "A", "", "1", "") posts only name,
        // mobile and cid.
        super(back, new RequestBean(name, company, mobile, email));
    }

    public static class RespBean extends BaseResp {

    }

    public static class RequestBean {

        String name;
        String company;
        String mobile;
        String email;

        public RequestBean(String name, String company, String mobile, String email) {
            this.name = name;
            this.company = company;
            this.mobile = mobile;
            this.email = email;
        }
    }


}
