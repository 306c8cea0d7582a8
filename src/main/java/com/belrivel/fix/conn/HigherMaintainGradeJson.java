/*
 * Request bound to api/Higher/maintain_grade that carries the current uid, an oid and is_id. The
 * reply is a plain BaseResp passed to the callback.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Higher/maintain_grade")
public class HigherMaintainGradeJson extends BaseGsonPost<HigherMaintainGradeJson.RequestBean, HigherMaintainGradeJson.RespBean> {
    public HigherMaintainGradeJson(AsyCallBack<RespBean> back, String oid, String is_id) {
        super(back, new RequestBean(oid, is_id));
    }

    public static class RequestBean {
        String uid;
        String oid;
        String is_id;

        public RequestBean(String oid, String is_id) {
            this.oid = oid;
            this.is_id = is_id;
            // uid is read in the constructor body rather than in a field initializer, with the
            // same effect: it holds the value present at construction time.
            uid = MyApplication.myInfo.getUid();
        }
    }

    public static class RespBean extends BaseResp {

    }
}
