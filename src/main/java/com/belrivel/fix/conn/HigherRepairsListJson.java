/*
 * Paged list request bound to api/Higher/repairs_list that sends the current uid, a type and a
 * page. Each DataBean item carries the order's add time, number, address, fault and equipment
 * text, the integer oid, safety_id and status, and the safety_ name, avatar, content and time
 * strings. The callback gets these as a BaseListResp of DataBean.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Higher/repairs_list")
public class HigherRepairsListJson extends BaseListGsonPost<HigherRepairsListJson.RequestBean, HigherRepairsListJson.DataBean> {
    public HigherRepairsListJson(AsyCallBack<BaseListResp<DataBean>> back, String type, String page) {
        // type comes before page, both here and in RequestBean's constructor.
        super(back, new RequestBean(type, page));
    }

    @Override
    protected Class getListClass() {
        // Element class used for each list item.
        return DataBean.class;
    }

    public static class RequestBean {
        /**
         * Captured from MyApplication.myInfo when the bean is built, not read again later.
         */
        String uid = MyApplication.myInfo.getUid();
        String type;
        String page;

        public RequestBean(String type, String page) {
            this.page = page;
            this.type = type;
        }
    }

    public static class DataBean {

        private String add_time;
        private String order_num;
        private String address_name;
        private String fault_name;
        private String equ_num;
        private String equ_title;
        /**
         * Unlike the string fields, these three are int, so an item that never sets them reads 0
         * rather than null. A status of 0 therefore cannot be told apart from an unset status.
         */
        private int oid;
        private int safety_id;
        private int status;
        private String safety_name;
        private String safety_avatar;
        private String safety_content;
        private String safety_time;

        public String getSafety_name() {
            return safety_name;
        }

        public void setSafety_name(String safety_name) {
            this.safety_name = safety_name;
        }

        public String getSafety_avatar() {
            return safety_avatar;
        }

        public void setSafety_avatar(String safety_avatar) {
            this.safety_avatar = safety_avatar;
        }

        public String getSafety_content() {
            return safety_content;
        }

        public void setSafety_content(String safety_content) {
            this.safety_content = safety_content;
        }

        public String getSafety_time() {
            return safety_time;
        }

        public void setSafety_time(String safety_time) {
            this.safety_time = safety_time;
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

        /**
         * The int getters return primitives, so callers that need text must convert the values
         * themselves.
         */
        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getSafety_id() {
            return safety_id;
        }

        public void setSafety_id(int safety_id) {
            this.safety_id = safety_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getFault_name() {
            return fault_name;
        }

        public void setFault_name(String fault_name) {
            this.fault_name = fault_name;
        }
    }
}
