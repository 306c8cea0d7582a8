/*
 * Requests the fault categories, either for the stored user or for a uid the caller supplies, and
 * receives a list of id/title pairs whose toString yields the title.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

/** 故障类别 */
@HttpInlet(ConnUrl.REPAIRS_FAULTTYPE)
public class HigherRepairsFaultTypeJson extends BaseGsonPost<HigherRepairsFaultTypeJson.RequestBean, HigherRepairsFaultTypeJson.RespBean> {
    public HigherRepairsFaultTypeJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    /**
     * Use this form to query for another uid; a null argument replaces the stored uid with null.
     */
    public HigherRepairsFaultTypeJson(AsyCallBack<RespBean> back, String uid) {
        super(back, new RequestBean(uid));
    }

    public static class RequestBean {
        /**
         * The initializer runs before either constructor body, so myInfo.getUid() is called even
         * when a uid is passed in, and the second constructor then overwrites the value.
         */
        String uid = MyApplication.myInfo.getUid();

        public RequestBean() {
        }

        public RequestBean(String uid) {
            this.uid = uid;
        }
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

            private String id;
            private String title;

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
                // Returns the title alone, so a null title makes toString return null.
                return this.title;
            }
        }
    }
}
