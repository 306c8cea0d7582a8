/*
 * Paged list request bound to api/Goodsdetails/goods_record. It sends the current uid plus the id,
 * type and page given to the constructor. Replies reach the callback as a BaseListResp of DataBean
 * records, each holding an id, wx_content, end_time, wx_id, type, avatar and username, all kept as
 * strings.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Goodsdetails/goods_record")
public class GoodsDetailsGoodsRecordJson extends BaseListGsonPost<GoodsDetailsGoodsRecordJson.RequestBean, GoodsDetailsGoodsRecordJson.DataBean> {
    public GoodsDetailsGoodsRecordJson(AsyCallBack<BaseListResp<DataBean>> back, String id, String type, String page) {
        // Arguments go in the order id, type, page, the same order RequestBean's constructor
        // takes, even though that constructor assigns page before type.
        super(back, new RequestBean(id, type, page));
    }

    @Override
    protected Class getListClass() {
        // Element class the base uses for each list item.
        return DataBean.class;
    }

    public static class RequestBean {
        /**
         * Captured when the bean is built. If MyApplication.myInfo were null, this line would
         * throw and the whole request would fail to construct.
         */
        String uid = MyApplication.myInfo.getUid();
        String id;
        String type;
        String page;

        public RequestBean(String id, String type, String page) {
            this.id = id;
            this.page = page;
            this.type = type;
        }
    }

    /**
     * Every field is a String, so numeric ids or times are held as text and callers must convert
     * them themselves.
     */
    public static class DataBean {

        private String id;
        private String wx_content;
        private String end_time;
        private String wx_id;
        private String type;
        private String avatar;
        private String username;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWx_content() {
            return wx_content;
        }

        public void setWx_content(String wx_content) {
            this.wx_content = wx_content;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getWx_id() {
            return wx_id;
        }

        public void setWx_id(String wx_id) {
            this.wx_id = wx_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
    }
}
