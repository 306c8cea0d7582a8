/*
 * Fetches a ranking for the current user and a type the caller chooses. RequestBean always sends
 * me, and the reply's data list is read in order as rows of px, avatar, username and integral.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

/** 排行(我的)：第一项是本人，其后是排行 */
@HttpInlet(ConnUrl.MYCENTER_RANK)
public class MycenterRankJson extends BaseGsonPost<MycenterRankJson.RequestBean, MycenterRankJson.RespBean> {
    public MycenterRankJson(AsyCallBack<RespBean> back, String type) {
        super(back, new RequestBean(type));
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
        /**
         * Passed through unchecked; the values the server accepts are not listed or checked in
         * this class.
         */
        String type;
        /**
         * Asks for the user's own entry first; MycenterRankAllJson leaves it unset.
         */
        String me = "1";

        public RequestBean(String type) {
            this.type = type;
        }
    }

    public static class RespBean extends BaseResp {

        /**
         * Starts empty; a caller that treats index 0 as its own entry must check the size first,
         * because get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private List<DataBean> data = new ArrayList<>();

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One rank row; also the row type of MycenterRankAllJson.
         */
        public static class DataBean {

            /**
             * Declared int, so an unset value reads as 0, while integral beside it is a string and
             * needs parsing.
             */
            private int px;
            private String avatar;
            private String username;
            private String integral;

            public int getPx() {
                return px;
            }

            public void setPx(int px) {
                this.px = px;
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

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }
        }
    }
}
