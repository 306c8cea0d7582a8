/*
 * Loads one page of the orders the current user has taken, from api/Orderdispose/myorder. The
 * constructor wraps page and type with the uid in a RequestBean and hands it to the list-post
 * superclass. getListClass tells that superclass to build DataBean rows, each holding the order,
 * equipment and assignment fields as strings.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-调度-已接单 */
@HttpInlet("api/Orderdispose/myorder")
public class OrderDisposeMyOrderJson extends
        BaseListGsonPost<OrderDisposeMyOrderJson.RequestBean, OrderDisposeMyOrderJson.DataBean> {

    /**
     * Takes page before type, the reverse of MycenterMyOrderJson, and passes them to RequestBean
     * in that same order.
     */
    public OrderDisposeMyOrderJson(AsyCallBack<BaseListResp<DataBean>> callBack, String page, String type) {
        super(callBack, new RequestBean(page, type));
    }

    /**
     * Every field is a String, including ids and status, so callers compare or parse them as text.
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
        private String zg_id;
        private String zd_id;
        private String status;
        private String zg_num;
        private String zd_num;
        private String pj_id;
        private String safety_id;
        private String type;
        private String type_name;

        /**
         * getAddress_name and getEqu_address both read equ_address, so the two names always return
         * the same value.
         */
        public String getAddress_name() {
            return equ_address;
        }

        /**
         * Also writes equ_address, so whichever of this and setEqu_address runs last decides the
         * stored value.
         */
        public void setAddress_name(String address_name) {
            this.equ_address = address_name;
        }

        public String getEqu_address() {
            return equ_address;
        }

        public void setEqu_address(String equ_address) {
            this.equ_address = equ_address;
        }

        public String getZg_num() {
            return zg_num;
        }

        public void setZg_num(String zg_num) {
            this.zg_num = zg_num;
        }

        public String getZd_num() {
            return zd_num;
        }

        public void setZd_num(String zd_num) {
            this.zd_num = zd_num;
        }

        public String getZg_id() {
            return zg_id;
        }

        public void setZg_id(String zg_id) {
            this.zg_id = zg_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getZd_id() {
            return zd_id;
        }

        public void setZd_id(String zd_id) {
            this.zd_id = zd_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Must return the same class as the second type parameter, since the list-post superclass
     * cannot recover it from the erased generic.
     */
    @Override
    protected Class getListClass() {
        return DataBean.class;
    }

    public static class RequestBean {
        String page, type;
        /**
         * Read at construction, so a later change to MyApplication.myInfo does not alter a bean
         * that already exists.
         */
        String uid = MyApplication.myInfo.getUid();

        public RequestBean(String page, String type) {
            this.page = page;
            this.type = type;
        }
    }
}
