/*
 * Requests one page of the current user's orders from api/Mycenter/my_order and receives DataBean
 * rows through the list-post superclass. The constructor builds a RequestBean from the caller's
 * type and page plus the uid read from MyApplication.myInfo. getListClass names DataBean as the
 * element class.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.note.HttpInlet;

/** 我的订单 */
@HttpInlet("api/Mycenter/my_order")
public class MycenterMyOrderJson extends
		BaseListGsonPost<MycenterMyOrderJson.RequestBean, MycenterMyOrderJson.DataBean> {
	/**
	 * Takes type before page, the same order RequestBean's constructor uses, so the two pass
	 * straight through.
	 */
	public MycenterMyOrderJson(com.zcx.helper.http.AsyCallBack<BaseListResp<MycenterMyOrderJson.DataBean>> callBack,
			String type, String page) {
		super(callBack, new RequestBean(type, page));
	}

	public static class DataBean {
		private String fault_name,equ_num,equ_title,id,type,add_time,order_num,equ_address,type_name;

		public String getFault_name() {
			return fault_name;
		}

		public void setFault_name(String fault_name) {
			this.fault_name = fault_name;
		}

		public String getEqu_num() {
			return equ_num;
		}

		public void setEqu_num(String equ_num) {
			this.equ_num = equ_num;
		}

		public String getEqu_title() {
			return equ_title;
		}

		public void setEqu_title(String equ_title) {
			this.equ_title = equ_title;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getAdd_time() {
			return add_time;
		}

		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}

		public String getOrder_num() {
			return order_num;
		}

		public void setOrder_num(String order_num) {
			this.order_num = order_num;
		}

		public String getEqu_address() {
			return equ_address;
		}

		public void setEqu_address(String equ_address) {
			this.equ_address = equ_address;
		}

		public String getType_name() {
			return type_name;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}
	}

	/**
	 * Returns DataBean.class so the element type is known at runtime, where the generic argument
	 * alone is erased; it must match the second type parameter.
	 */
	protected Class getListClass() {
		return DataBean.class;
	}

	public static class RequestBean {
		String page, type;
		/**
		 * Read once, when the bean is built, so MyApplication.myInfo must already be set; a null
		 * myInfo makes this line throw NullPointerException.
		 */
		String uid = MyApplication.myInfo.getUid();
		public RequestBean(String type, String page) {
			this.page = page;
			this.type = type;
		}
	}
}
