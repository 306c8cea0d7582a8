/*
 * Confirms a repair order at api/Repairs/affirm by sending its id with the current uid; the reply
 * has only BaseResp fields.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/**
 * 	报修 - 确认
 *      uid      用户id
 * 	    id       订单id
 */
@HttpInlet("api/Repairs/affirm")
public class RepairsAffirmJson extends
		BaseGsonPost<RepairsAffirmJson.RequestBean, RepairsAffirmJson.RespBean> {
	public RepairsAffirmJson(AsyCallBack<RespBean> callBack, String id) {
		super(callBack, new RequestBean(id));
	}

	public static class RequestBean {
		String id;
		/**
		 * Set at construction, so a later change of MyApplication.myInfo does not alter an
		 * existing bean.
		 */
		String uid = MyApplication.myInfo.getUid();
        public RequestBean(String id) {
            this.id = id;
        }
    }

	public static class RespBean extends BaseResp {

	}

}
