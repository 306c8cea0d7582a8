/*
 * Request bound to api/Higher/repairs_grade that sends the current uid, an oid and sq, with a
 * plain BaseResp reply handed to the callback.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Higher/repairs_grade")
public class HigherRepairsGradeJson extends BaseGsonPost<HigherRepairsGradeJson.RequestBean, HigherRepairsGradeJson.RespBean> {
    public HigherRepairsGradeJson(AsyCallBack<RespBean> back, String oid, String sq) {
        super(back, new RequestBean(oid, sq));
    }

    public static class RequestBean {
        String uid;
        String oid;
        String sq;

        public RequestBean(String oid, String sq) {
            this.oid = oid;
            // Read from MyApplication.myInfo during construction, so the request carries the uid
            // stored there at that moment.
            this.uid = MyApplication.myInfo.getUid();
            this.sq = sq;
        }
    }

    public static class RespBean extends BaseResp {

    }
}
