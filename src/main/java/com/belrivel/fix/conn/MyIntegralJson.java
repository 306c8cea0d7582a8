/*
 * Fetches one page of the current user's points history. The caller passes a page string that
 * travels with the uid. The reply carries page and total_page on the envelope next to data, while
 * data holds three amounts and integral_list. integral_list is a list of groups, each with its own
 * time, formatInfo and list of entries, so a screen that renders it walks two levels: first the
 * groups, then each group's entries.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

/** 我的积分 */
@HttpInlet(ConnUrl.MYCENTER_MY_INTEGRAL)
public class MyIntegralJson extends BaseGsonPost<MyIntegralJson.RequestBean, MyIntegralJson.RespBean> {
    public MyIntegralJson(AsyCallBack<RespBean> back, String page) {
        super(back, new RequestBean(page));
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
        /**
         * Sent as a string exactly as passed, with no range check; a null or out-of-range page
         * goes to the server unchanged.
         */
        String page;

        public RequestBean(String page) {
            this.page = page;
        }
    }

    public static class RespBean extends BaseResp {

        private DataBean data;
        /**
         * These paging fields sit beside data rather than inside it. Both are strings, so for
         * example page "2" and total_page "3" must be parsed to integers before comparing, because
         * string comparison would put "10" before "9".
         */
        private String total_page;
        private String page;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getTotal_page() {
            return total_page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public static class DataBean {

            /**
             * Three string amounts taken as received; none of them is computed from integral_list
             * here, so they can differ from the sum of the entries on the current page.
             */
            private String integral;
            private String integral_add;
            private String integral_subtract;
            /**
             * Starts empty, so code that reads it before any setter sees a non-null empty list
             * unless setIntegral_list is given null; each group's nested list follows the same
             * rule.
             */
            private List<IntegralListBean> integral_list = new ArrayList<>();

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getIntegral_add() {
                return integral_add;
            }

            public void setIntegral_add(String integral_add) {
                this.integral_add = integral_add;
            }

            public String getIntegral_subtract() {
                return integral_subtract;
            }

            public void setIntegral_subtract(String integral_subtract) {
                this.integral_subtract = integral_subtract;
            }

            public List<IntegralListBean> getIntegral_list() {
                return integral_list;
            }

            public void setIntegral_list(List<IntegralListBean> integral_list) {
                this.integral_list = integral_list;
            }

            /**
             * One group of entries (e.g. one month): heading time + formatInfo, then its entries.
             */
            public static class IntegralListBean {

                private String time;
                private String formatInfo;
                private List<ListBean> list = new ArrayList<>();

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getFormatInfo() {
                    return formatInfo;
                }

                public void setFormatInfo(String formatInfo) {
                    this.formatInfo = formatInfo;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public static class ListBean {

                    private String addtime;
                    private String title;
                    /**
                     * "1" = points gained, otherwise spent.
                     */
                    private String type;
                    /**
                     * Amount as a string; no sign is derived here, so pair it with type to decide
                     * how to show it.
                     */
                    private String integral;

                    public String getAddtime() {
                        return addtime;
                    }

                    public void setAddtime(String addtime) {
                        this.addtime = addtime;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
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
    }
}
