/*
 * Hands an order on to another worker through api/Orderdispose/transfer. The request sends the
 * order id, the target wx_id and the current uid.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-调度-转交 */
@HttpInlet("api/Orderdispose/transfer")
public class OrderDisposeTransferJson extends
        BaseGsonPost<OrderDisposeTransferJson.RequestBean, OrderDisposeTransferJson.RespBean> {

    public OrderDisposeTransferJson(AsyCallBack<RespBean> callBack, String id, String wx_id) {
        super(callBack, new RequestBean(id, wx_id));
    }

    public static class RequestBean {
        String id, zd_id, wx_id;
        String uid = MyApplication.myInfo.getUid();

        public RequestBean(String id, String wx_id) {
            this.id = id;
            // zd_id is set from the current uid, where OrderDisposeAllocationJson sets zg_id
            // instead; the two requests otherwise carry the same id and wx_id.
            this.zd_id = MyApplication.myInfo.getUid();
            this.wx_id = wx_id;
        }
    }

    public static class RespBean extends BaseResp {

    }

}
