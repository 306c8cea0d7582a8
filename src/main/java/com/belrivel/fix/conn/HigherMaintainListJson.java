/*
 * Paged list request bound to api/Higher/maintain_list that sends the current uid, a type and a
 * page. Each reply item is a DataBean holding oid and id, order number, add time, address and
 * equipment details, fault name, the wx_ id, name and avatar, pj_content, and type with type_name,
 * all stored as strings. The callback receives them as a BaseListResp of DataBean.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Higher/maintain_list")
public class HigherMaintainListJson extends BaseListGsonPost<HigherMaintainListJson.RequestBean, HigherMaintainListJson.DataBean> {
    public HigherMaintainListJson(AsyCallBack<BaseListResp<DataBean>> back, String type, String page) {
        // The constructor takes type before page and passes them to RequestBean in that order.
        super(back, new RequestBean(type, page));
    }

    @Override
    protected Class getListClass() {
        // Element class BaseListGsonPost uses for each list item.
        return DataBean.class;
    }

    public static class RequestBean {
        /**
         * Taken from MyApplication.myInfo at construction, before the constructor body runs, so a
         * later uid change does not affect a request already built.
         */
        String uid = MyApplication.myInfo.getUid();
        String type;
        String page;

        public RequestBean(String type, String page) {
            this.page = page;
            this.type = type;
        }
    }

    /**
     * oid and id are separate fields, as are type and type_name; nothing in this class derives one
     * from the other, so each must be read as received.
     */
    public static class DataBean {

        private String oid;
        private String address_name;
        private String id;
        private String type;
        private String add_time;
        private String order_num;
        private String equ_address;
        private String fault_name;
        private String equ_num;
        private String equ_title;
        /**
         * wx_id, wx_name and wx_avatar are set independently through their own setters; this class
         * does not keep them consistent with one another.
         */
        private String wx_id;
        private String wx_name;
        private String wx_avatar;
        private String pj_content;
        private String type_name;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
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

        public String getWx_id() {
            return wx_id;
        }

        public void setWx_id(String wx_id) {
            this.wx_id = wx_id;
        }

        public String getWx_name() {
            return wx_name;
        }

        public void setWx_name(String wx_name) {
            this.wx_name = wx_name;
        }

        public String getWx_avatar() {
            return wx_avatar;
        }

        public void setWx_avatar(String wx_avatar) {
            this.wx_avatar = wx_avatar;
        }

        public String getPj_content() {
            return pj_content;
        }

        public void setPj_content(String pj_content) {
            this.pj_content = pj_content;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
