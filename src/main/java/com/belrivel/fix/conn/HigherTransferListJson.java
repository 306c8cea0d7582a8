/*
 * Paged list request bound to api/Higher/transfer_list that sends the current uid and a page.
 * Items come back as DataBean records holding gt_name, id, add_time, order_num, equ_title and
 * wx_username, all as strings, and reach the callback as a BaseListResp.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Higher/transfer_list")
public class HigherTransferListJson extends BaseListGsonPost<HigherTransferListJson.RequestBean, HigherTransferListJson.DataBean> {
    public HigherTransferListJson(AsyCallBack<BaseListResp<DataBean>> back, String page) {
        // Only the page varies between calls; RequestBean fills in the uid itself.
        super(back, new RequestBean(page));
    }

    @Override
    protected Class getListClass() {
        // Element class used for each list item.
        return DataBean.class;
    }

    public static class RequestBean {
        /**
         * Read once from MyApplication.myInfo when the bean is constructed.
         */
        String uid = MyApplication.myInfo.getUid();
        String page;

        public RequestBean(String page) {
            this.page = page;
        }
    }

    /**
     * Fields start as null and change only through the setters or whatever fills the bean.
     */
    public static class DataBean {

        private String gt_name;
        private String id;
        private String add_time;
        private String order_num;
        private String equ_title;
        private String wx_username;

        public String getGt_name() {
            return gt_name;
        }

        public void setGt_name(String gt_name) {
            this.gt_name = gt_name;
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

        public String getEqu_title() {
            return equ_title;
        }

        public void setEqu_title(String equ_title) {
            this.equ_title = equ_title;
        }

        public String getWx_username() {
            return wx_username;
        }

        public void setWx_username(String wx_username) {
            this.wx_username = wx_username;
        }
    }
}
