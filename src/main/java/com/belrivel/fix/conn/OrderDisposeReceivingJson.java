/*
 * Accepts an order for the current user through api/Orderdispose/receiving; only the order id
 * comes from the caller.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-调度-接单 */
@HttpInlet("api/Orderdispose/receiving")
public class OrderDisposeReceivingJson extends
        BaseGsonPost<OrderDisposeReceivingJson.RequestBean, OrderDisposeReceivingJson.RespBean> {

    public OrderDisposeReceivingJson(AsyCallBack<RespBean> callBack, String id) {
        super(callBack, new RequestBean(id));
    }

    public static class RequestBean {
        String id, wx_id;
        String uid = MyApplication.myInfo.getUid();

        public RequestBean(String id) {
            this.id = id;
            // wx_id is filled with the current uid, so the logged-in user is sent both as uid and
            // as wx_id.
            this.wx_id = MyApplication.myInfo.getUid();
        }
    }

    public static class RespBean extends BaseResp {

    }

}
