/*
 * Fetches one page of the full ranking from api/Mycenter/rank. The request is built from type,
 * page and the current uid, and each list entry reuses the row type
 * MycenterRankJson.RespBean.DataBean.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.note.HttpInlet;

/** 排行(全部) */
@HttpInlet("api/Mycenter/rank")
public class MycenterRankAllJson extends
		BaseListGsonPost<MycenterRankAllJson.RequestBean, MycenterRankJson.RespBean.DataBean> {
	public MycenterRankAllJson(com.zcx.helper.http.AsyCallBack<BaseListResp<MycenterRankJson.RespBean.DataBean>> callBack,
			String type, String page) {
		super(callBack, new RequestBean(type, page));
	}

	@Override
	protected Class getListClass() {
		// Must name the same row class as the second type parameter, because that parameter is
		// erased at runtime.
		return MycenterRankJson.RespBean.DataBean.class;
	}

	public static class RequestBean {
		String page, type;
		String uid = MyApplication.myInfo.getUid();
		String me;
		public RequestBean(String type, String page) {
			this.page = page;
			this.type = type;
		}
	}
}
