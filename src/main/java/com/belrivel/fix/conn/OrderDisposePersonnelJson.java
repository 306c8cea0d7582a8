/*
 * Loads one page of staff who can be assigned, filtered by keyword, through BaseListGsonPost; each
 * DataBean row gives an id, avatar, username and group.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 维修管理-可分配人员 */
@HttpInlet(ConnUrl.ORDERDISPOSE_PERSONNEL)
public class OrderDisposePersonnelJson extends
        BaseListGsonPost<OrderDisposePersonnelJson.RequestBean, OrderDisposePersonnelJson.DataBean> {

    /**
     * Takes keyword before page, the reverse of OrderDisposeMaintainOrderJson; both are Strings,
     * so a swapped call still compiles but sends the page as the keyword.
     */
    public OrderDisposePersonnelJson(AsyCallBack<BaseListResp<DataBean>> callBack, String keyword, String page) {
        super(callBack, new RequestBean(keyword, page));
    }

    @Override
    protected Class getListClass() {
        // Must name the same class as the second type argument, which is erased at run time.
        return DataBean.class;
    }

    public static class RequestBean {
        String keyword, page;
        String uid = MyApplication.myInfo.getUid();

        public RequestBean(String keyword, String page) {
            this.keyword = keyword;
            this.page = page;
        }
    }

    public static class DataBean {
        private String id;
        private String avatar;
        private String username;
        /**
         * A plain string, not a nested object.
         */
        private String group;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }
}
