/*
 * Fetches the feedback categories for the current user as typeid/title pairs, where typeid is an
 * int and toString gives the title for display.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

/** 反馈类型 */
@HttpInlet(ConnUrl.MYCENTER_FEEDBACK_TYPE)
public class MycenterFeedbackTypeJson extends BaseGsonPost<MycenterFeedbackTypeJson.RequestBean, MycenterFeedbackTypeJson.RespBean> {
    public MycenterFeedbackTypeJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
    }

    public static class RespBean extends BaseResp {

        private List<DataBean> data;

        /**
         * The empty list created here is stored in data, so every later call returns that same
         * instance, and items a caller adds remain in the response.
         */
        public List<DataBean> getData() {
            // Never null: a missing list reads as empty.
            if (data == null)
                data = new ArrayList<>();
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Declared int, so it holds integer ids only and reads 0 when never set; an unset
             * value cannot be told apart from a real id of 0.
             */
            private int typeid;
            private String title;

            public int getTypeid() {
                return typeid;
            }

            public void setTypeid(int typeid) {
                this.typeid = typeid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return this.title;
            }
        }
    }
}
