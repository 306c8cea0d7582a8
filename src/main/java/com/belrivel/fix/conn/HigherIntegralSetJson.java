/*
 * Fetches the list of rating levels for the current user, each with an id, a title and an integral
 * value. The request carries only the uid, and the reply's data list holds one DataBean per level.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

/** 高级管理-评级级别 */
@HttpInlet(ConnUrl.HIGHER_INTEGRAL_SET)
public class HigherIntegralSetJson extends BaseGsonPost<HigherIntegralSetJson.RequestBean, HigherIntegralSetJson.RespBean> {
    public HigherIntegralSetJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
    }

    public static class RespBean extends BaseResp {

        /**
         * Starts as an empty list, so code that reads data before any setData call gets no rows
         * instead of null; setData replaces the list object itself, null included.
         */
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
            /**
             * Kept as the string received; parse it before doing arithmetic, and expect null when
             * it was never set.
             */
            private String integral;
            /**
             * Client-side selection flag of PjDialog; false as parsed.
             */
            private boolean select;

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

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
