/*
 * Submits maintenance content for an order to api/Orderdispose/maintain. The order id and three
 * content strings are copied unchanged into RequestBean along with the current uid, and the reply
 * carries only BaseResp fields.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-调度-维保 */
@HttpInlet("api/Orderdispose/maintain")
public class OrderDisposeMaintainJson extends
        BaseGsonPost<OrderDisposeMaintainJson.RequestBean, OrderDisposeMaintainJson.RespBean> {

    public OrderDisposeMaintainJson(AsyCallBack<RespBean> callBack, String id, String wx_content, String wx_content1, String wx_content2) {
        super(callBack, new RequestBean(id, wx_content, wx_content1, wx_content2));
    }

    public static class RequestBean {
        String id, wx_content, wx_content1, wx_content2;
        /**
         * Captured when the bean is constructed, so MyApplication.myInfo must already be set at
         * that point.
         */
        String uid = MyApplication.myInfo.getUid();

        public RequestBean(String id, String wx_content, String wx_content1, String wx_content2) {
            this.id = id;
            this.wx_content = wx_content;
            this.wx_content1 = wx_content1;
            this.wx_content2 = wx_content2;
        }
    }

    public static class RespBean extends BaseResp {

    }

}
