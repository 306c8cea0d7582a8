/*
 * Loads one page of maintenance orders for the current user, filtered by a title keyword, via
 * BaseListGsonPost, so the callback gets a BaseListResp of DataBean rows. Each row carries the
 * order id and number, its add time, the equipment's address and title, and a type string, all as
 * received.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-维护单列表 */
@HttpInlet(ConnUrl.ORDERDISPOSE_MAINTAIN_ORDER)
public class OrderDisposeMaintainOrderJson extends
        BaseListGsonPost<OrderDisposeMaintainOrderJson.RequestBean, OrderDisposeMaintainOrderJson.DataBean> {

    /**
     * page comes before title (the keyword).
     */
    public OrderDisposeMaintainOrderJson(AsyCallBack<BaseListResp<DataBean>> callBack, String page, String title) {
        super(callBack, new RequestBean(page, title));
    }

    @Override
    protected Class getListClass() {
        // Tells the list base class which element type to build, because DataBean is erased from
        // the generic signature at run time; keep it the same as the second type argument.
        return DataBean.class;
    }

    public static class RequestBean {
        /**
         * Both strings go out as passed; an empty or null title is not replaced here.
         */
        String page, title;
        String uid = MyApplication.myInfo.getUid();

        public RequestBean(String page, String title) {
            this.page = page;
            this.title = title;
        }
    }

    public static class DataBean {
        private String id;
        private String order_num;
        private String add_time;
        private String equ_address;
        private String equ_title;
        /**
         * Kept as the raw string; this class maps no value to a label.
         */
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getEqu_address() {
            return equ_address;
        }

        public void setEqu_address(String equ_address) {
            this.equ_address = equ_address;
        }

        public String getEqu_title() {
            return equ_title;
        }

        public void setEqu_title(String equ_title) {
            this.equ_title = equ_title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
