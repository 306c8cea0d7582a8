/*
 * Records a self-repair of an order at api/Orderdispose/repairs. It sends the order id, wx_content
 * and bc_content together with the current uid, and the reply has only BaseResp fields.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-师傅-自行维修 */
@HttpInlet("api/Orderdispose/repairs")
public class OrderDisposeRepairsJson extends
        BaseGsonPost<OrderDisposeRepairsJson.RequestBean, OrderDisposeRepairsJson.RespBean> {

    public OrderDisposeRepairsJson(AsyCallBack<RespBean> callBack, String id, String wx_content, String bc_content) {
        super(callBack, new RequestBean(id, wx_content, bc_content));
    }

    public static class RequestBean {
        String id, wx_content, bc_content;
        String uid = MyApplication.myInfo.getUid();

        /**
         * The three arguments are stored exactly as given, with nothing checked or trimmed, so
         * empty or null strings pass straight through.
         */
        public RequestBean(String id, String wx_content, String bc_content) {
            this.id = id;
            this.wx_content = wx_content;
            this.bc_content = bc_content;
        }
    }

    public static class RespBean extends BaseResp {

    }

}
