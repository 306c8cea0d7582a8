/*
 * Paged list request bound to api/Goodsdetails/goods_file. The constructor packs an id and a page
 * into a RequestBean, which also carries the current uid. Results reach the callback as a
 * BaseListResp of DataBean items, each holding a title and a file_url.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Goodsdetails/goods_file")
public class GoodsDetailsGoodsFileJson extends BaseListGsonPost<GoodsDetailsGoodsFileJson.RequestBean, GoodsDetailsGoodsFileJson.DataBean> {
    public GoodsDetailsGoodsFileJson(AsyCallBack<BaseListResp<DataBean>> back, String id, String page) {
        super(back, new RequestBean(id, page));
    }

    @Override
    protected Class getListClass() {
        // Tells BaseListGsonPost to build each list element as a DataBean.
        return DataBean.class;
    }

    public static class RequestBean {
        /**
         * Read from MyApplication.myInfo when the bean is constructed, so later changes to myInfo
         * do not reach this request.
         */
        String uid = MyApplication.myInfo.getUid();
        String id;
        String page;

        public RequestBean(String id, String page) {
            this.id = id;
            this.page = page;
        }
    }

    public static class DataBean {

        private String title;
        private String file_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
