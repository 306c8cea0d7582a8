/*
 * Fetches the two-level device address tree for the current user. The reply's data is a list of
 * top-level DataBean entries, each with a title and a list of ListBean children carrying pid, id
 * and title. Both levels override toString to return the title, so a picker or adapter that
 * renders items by toString shows the titles.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

/** 设备地址(两级) */
@HttpInlet(ConnUrl.REPAIRS_GOODSTYPE)
public class RepairsGoodsTypeJson extends BaseGsonPost<RepairsGoodsTypeJson.RequestBean, RepairsGoodsTypeJson.RespBean> {
    public RepairsGoodsTypeJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
    }

    public static class RespBean extends BaseResp {

        private List<DataBean> data = new ArrayList<>();

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String title;
            /**
             * Starts as an empty list, so a top-level entry read before any setter yields zero
             * children rather than null, unless setList is given null.
             */
            private List<ListBean> list = new ArrayList<>();

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            @Override
            public String toString() {
                return this.title;
            }

            public static class ListBean {

                /**
                 * pid and id are strings as received; only the child level has ids, and the top
                 * level is identified by its title alone.
                 */
                private String pid;
                private String id;
                private String title;

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                @Override
                public String toString() {
                    // Returns the title only; a null title makes toString return null.
                    return this.title;
                }
            }
        }
    }
}
