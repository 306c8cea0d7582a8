/*
 * Lists one page of self-repair orders from api/Orderdispose/repairs_order, filtered by fault_type
 * and title. The request carries those two filters, the page and the current uid. getListClass
 * tells the list-post superclass to produce DataBean rows holding the order and equipment fields.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-师傅-自行维修列表 */
@HttpInlet("api/Orderdispose/repairs_order")
public class OrderDisposeRepairsOrderJson extends
        BaseListGsonPost<OrderDisposeRepairsOrderJson.RequestBean, OrderDisposeRepairsOrderJson.DataBean> {

    /**
     * The arguments run fault_type, page, title and are passed unchanged to RequestBean, which
     * takes the same order.
     */
    public OrderDisposeRepairsOrderJson(AsyCallBack<BaseListResp<DataBean>> callBack, String fault_type, String page, String title) {
        super(callBack, new RequestBean(fault_type, page, title));
    }

    /**
     * A slimmer row than OrderDisposeMyOrderJson.DataBean, with no status, assignment, type or
     * type_name fields.
     */
    public static class DataBean {
        private String add_time;
        private String bx_type;
        private String equ_address;
        private String equ_title;
        private String gid;
        private String id;
        private String order_num;
        private String fault_type;

        public String getEqu_address() {
            return equ_address;
        }

        public void setEqu_address(String equ_address) {
            this.equ_address = equ_address;
        }

        /**
         * Alias accessors for equ_address: getAddress_name returns, and setAddress_name replaces,
         * the same field as getEqu_address and setEqu_address.
         */
        public String getAddress_name() {
            return equ_address;
        }

        public void setAddress_name(String address_name) {
            this.equ_address = address_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getFault_type() {
            return fault_type;
        }

        public void setFault_type(String fault_type) {
            this.fault_type = fault_type;
        }

        public String getBx_type() {
            return bx_type;
        }

        public void setBx_type(String bx_type) {
            this.bx_type = bx_type;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getEqu_title() {
            return equ_title;
        }

        public void setEqu_title(String equ_title) {
            this.equ_title = equ_title;
        }
    }

    @Override
    protected Class getListClass() {
        // Names the row class at runtime; change it together with the second type parameter.
        return DataBean.class;
    }

    public static class RequestBean {
        String page, fault_type, title;
        String uid = MyApplication.myInfo.getUid();

        public RequestBean(String fault_type, String page, String title) {
            this.page = page;
            this.fault_type = fault_type;
            this.title = title;
        }
    }
}
