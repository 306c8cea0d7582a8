/*
 * Assigns a repair order to a worker through api/Orderdispose/allocation. The request sends the
 * order id, the chosen wx_id and the current user's id.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-调度-派单 */
@HttpInlet("api/Orderdispose/allocation")
public class OrderDisposeAllocationJson extends
        BaseGsonPost<OrderDisposeAllocationJson.RequestBean, OrderDisposeAllocationJson.RespBean> {

    public OrderDisposeAllocationJson(AsyCallBack<RespBean> callBack, String id, String wx_id) {
        super(callBack, new RequestBean(id, wx_id));
    }

    public static class RequestBean {
        String id, zg_id, wx_id;
        String uid = MyApplication.myInfo.getUid();

        public RequestBean(String id, String wx_id) {
            this.id = id;
            // zg_id is always the current uid, so it repeats the value already in uid; only id and
            // wx_id come from the caller.
            this.zg_id = MyApplication.myInfo.getUid();
            this.wx_id = wx_id;
        }
    }

    public static class RespBean extends BaseResp {

    }

}
