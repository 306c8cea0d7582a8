/*
 * Fetches one page of the current user's repair orders from api/Repairs/orderlist, filtered by
 * type and title. The constructor packs type, page and title with the uid into RequestBean.
 * getListClass makes the list-post superclass build DataBean rows carrying the order, equipment
 * and status fields and the pj_id and safety_id strings.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/**
 * 	维修订单列表
 * 	uid      用户id
 * 	type     订单类型
 * 	page     第几页
 * 	title    标题
 */
@HttpInlet("api/Repairs/orderlist")
public class RepairsOrderListJson extends
		BaseListGsonPost<RepairsOrderListJson.RequestBean, RepairsOrderListJson.DataBean> {
	/**
	 * The type, page, title order matches RequestBean's constructor; it differs from
	 * OrderDisposeRepairsOrderJson, which puts fault_type first.
	 */
	public RepairsOrderListJson(AsyCallBack<BaseListResp<DataBean>> callBack, String type, String page, String title) {
		super(callBack, new RequestBean(type, page, title));
	}
	/**
	 * Unlike the two OrderDispose row beans, this one has no getAddress_name alias, so code that
	 * reads rows by that name cannot read these rows.
	 */
	public static class DataBean {
		private String add_time;
		private String equ_address;
		private String equ_title;
		private String id;
		private String order_num;
		private String fault_type;
		private String pj_id;
		private String safety_id;
		private String status;

		public String getEqu_address() {
			return equ_address;
		}

		public void setEqu_address(String equ_address) {
			this.equ_address = equ_address;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getPj_id() {
			return pj_id;
		}

		public void setPj_id(String pj_id) {
			this.pj_id = pj_id;
		}

		public String getSafety_id() {
			return safety_id;
		}

		public void setSafety_id(String safety_id) {
			this.safety_id = safety_id;
		}

		public String getOrder_num() {
			return order_num;
		}

		public void setOrder_num(String order_num) {
			this.order_num = order_num;
		}

		public String getAdd_time() {
			return add_time;
		}

		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}

		public String getFault_type() {
			return fault_type;
		}

		public void setFault_type(String fault_type) {
			this.fault_type = fault_type;
		}

		public String getEqu_title() {
			return equ_title;
		}

		public void setEqu_title(String equ_title) {
			this.equ_title = equ_title;
		}
	}
	/**
	 * Returns DataBean.class, the runtime element class that must match the second type parameter,
	 * which erasure would otherwise hide.
	 */
	protected Class getListClass() {
		return DataBean.class;
	}

	public static class RequestBean {
		String page, type, title;
		/**
		 * Captured at construction, so MyApplication.myInfo must be set first or this line throws
		 * NullPointerException.
		 */
		String uid = MyApplication.myInfo.getUid();
		public RequestBean(String type, String page, String title) {
			this.page = page;
			this.type = type;
			this.title = title;
		}
	}
}
