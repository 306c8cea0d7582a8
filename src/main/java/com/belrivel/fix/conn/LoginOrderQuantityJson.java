/*
 * Asks for the home-screen figures of the current user: role flags, a typeid and five order
 * counts. The request holds only the uid, read when the request is built. The reply's data is a
 * single DataBean in which every field is a string, so callers compare flags with equals and parse
 * counts before adding them or testing them against zero.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 首页工单数量及身份 */
@HttpInlet(ConnUrl.LOGIN_ORDER_QUANTITY)
public class LoginOrderQuantityJson extends BaseGsonPost<LoginOrderQuantityJson.RequestBean, LoginOrderQuantityJson.RespBean> {
    public LoginOrderQuantityJson(AsyCallBack<RespBean> back) {
        super(back, new RequestBean());
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
    }

    public static class RespBean extends BaseResp {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * one..five: counts of 报修单, 维护单, 我的工单, 报修评分, 工单评级.
         */
        public static class DataBean {

            /**
             * is_incharge and is_safety are string flags, compared as text rather than as
             * booleans; an unset field stays null, so put the constant on the left of equals to
             * avoid a NullPointerException.
             */
            private String is_incharge;
            private String is_safety;
            private String typeid;
            /**
             * Counts arrive as strings: "12" must go through Integer.parseInt before arithmetic,
             * and a null or non-numeric value makes that call throw a NumberFormatException.
             */
            private String one;
            private String two;
            private String three;
            private String four;
            private String five;

            public String getIs_incharge() {
                return is_incharge;
            }

            public void setIs_incharge(String is_incharge) {
                this.is_incharge = is_incharge;
            }

            public String getIs_safety() {
                return is_safety;
            }

            public void setIs_safety(String is_safety) {
                this.is_safety = is_safety;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getOne() {
                return one;
            }

            public void setOne(String one) {
                this.one = one;
            }

            public String getTwo() {
                return two;
            }

            public void setTwo(String two) {
                this.two = two;
            }

            public String getThree() {
                return three;
            }

            public void setThree(String three) {
                this.three = three;
            }

            public String getFour() {
                return four;
            }

            public void setFour(String four) {
                this.four = four;
            }

            public String getFive() {
                return five;
            }

            public void setFive(String five) {
                this.five = five;
            }
        }
    }
}
