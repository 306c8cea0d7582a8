/*
 * Describes one call to the repair-order details endpoint: the request body, and the shape of the
 * reply the callback receives. The constructor wraps the order id in a RequestBean together with
 * the current user's uid, and pairs it with a RespBean as the expected reply type. The reply's
 * data object is a flat record of strings. Most accessors return the stored value as is. The
 * zd_time, zg_time and length getters replace an empty value with "0", and getTime turns a count
 * of seconds into a Chinese day/hour/minute label.
 */
package com.belrivel.fix.conn;

import android.text.TextUtils;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The relative endpoint path for this request is declared here rather than in the constructor.
 */
@HttpInlet("api/Repairs/orderdetails")
public class RepairsOrderdetailsJson extends BaseGsonPost<RepairsOrderdetailsJson.RequestBean, RepairsOrderdetailsJson.RespBean> {

    /**
     * The callback is typed on RespBean, so its success handler receives the parsed reply, with
     * order fields under getData().
     */
    public RepairsOrderdetailsJson(AsyCallBack<RespBean> back, String id) {
        super(back, new RequestBean(id));
    }

    /**
     * Request payload holding uid and id. The uid initializer dereferences MyApplication.myInfo
     * when each RequestBean is built, so that object must already be set; a null myInfo throws
     * NullPointerException from this constructor.
     */
    public static class RequestBean {

        /**
         * uid : 1
         * id : 1
         */

        String uid = MyApplication.myInfo.getUid();
        String id;

        public RequestBean(String id) {
            this.id = id;
        }
    }


    /**
     * Reply envelope on top of BaseResp, with the order under data. total_page and page are kept
     * as strings, so any paging arithmetic must parse them first.
     */
    public static class RespBean extends BaseResp {

        private DataBean data;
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
        /**
         * One repair order as a flat bag of strings, including ids, names, avatars, times and text
         * for the several people involved. Apart from the few getters that substitute defaults or
         * reformat, every getter returns the stored value unchanged, null included.
         */
        public static class DataBean {
            public String getZd_avatar() {
                return zd_avatar;
            }

            public void setZd_avatar(String zd_avatar) {
                this.zd_avatar = zd_avatar;
            }

            public String getZd_username() {
                return zd_username;
            }

            public void setZd_username(String zd_username) {
                this.zd_username = zd_username;
            }

            public String getZg_num() {
                return zg_num;
            }

            public void setZg_num(String zg_num) {
                this.zg_num = zg_num;
            }

            public String getZd_num() {
                return zd_num;
            }

            public void setZd_num(String zd_num) {
                this.zd_num = zd_num;
            }

            public String getZd_id() {
                return zd_id;
            }

            public void setZd_id(String zd_id) {
                this.zd_id = zd_id;
            }

            public String getZg_id() {
                return zg_id;
            }

            public void setZg_id(String zg_id) {
                this.zg_id = zg_id;
            }

            /**
             * TextUtils.isEmpty counts both null and "" as empty, so this getter never returns
             * null or "". An absent time becomes "0" and can be passed to Integer.parseInt or
             * Long.parseLong without a null check.
             */
            public String getZd_time() {
                return TextUtils.isEmpty(zd_time) ? "0" : zd_time;
            }

            public void setZd_time(String zd_time) {
                this.zd_time = zd_time;
            }

            /**
             * Same rule as getZd_time: a null or empty zg_time is reported as "0".
             */
            public String getZg_time() {
            return TextUtils.isEmpty(zg_time) ? "0" : zg_time;
        }

            public void setZg_time(String zg_time) {
                this.zg_time = zg_time;
            }

            public String getWx_content1() {
                return wx_content1;
            }

            public void setWx_content1(String wx_content1) {
                this.wx_content1 = wx_content1;
            }

            public String getWx_content2() {
                return wx_content2;
            }

            public void setWx_content2(String wx_content2) {
                this.wx_content2 = wx_content2;
            }


            /**
             * Fields whose accessors follow further down; the zd_/zg_/wx_content1/2 group below
             * has its accessors above instead.
             */
            private String id;
            private String type;
            private String gid;
            private String order_num;
            private String bx_id;
            private String bx_tel;
            private String add_time;
            private String end_time;
            private String wx_id;
            private String wx_time;
            private String status;
            private String wx_content;
            private String content;
            private String bc_content;
            private String video;
            private String voice;
            private String wx_username;
            private String wx_avatar;
            private String time;
            private String fault_type;
            private String bx_username;
            private String bx_avatar;
            private String equ_num;
            private String length;
            private String equ_title;
            private String gt_id;
            private String safety_id;
            private String safety_time;
            private String safety_content;
            private String safety_username;
            private String safety_avatar;
            private String last_time;
            private String sq;
            private String pj_id;
            private String pj_username;
            private String pj_avatar;
            private String pj_content;
            private String pj_time;

            private String zd_id;
            private String zg_id;
            private String zd_time;
            private String zg_time;
            private String wx_content1;
            private String wx_content2;
            private String zd_avatar;
            private String zd_username;
            private String zg_num;
            private String zd_num;

            /**
             * Starts as an empty list, so getPicture is non-null unless setPicture or the reply
             * parsing stores null over it.
             */
            private List<String> picture = new ArrayList<>();

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getBx_id() {
                return bx_id;
            }

            public void setBx_id(String bx_id) {
                this.bx_id = bx_id;
            }

            public String getBx_tel() {
                return bx_tel;
            }

            public void setBx_tel(String bx_tel) {
                this.bx_tel = bx_tel;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getWx_time() {
                return wx_time;
            }

            public void setWx_time(String wx_time) {
                this.wx_time = wx_time;
            }

            public String getWx_id() {
                return wx_id;
            }

            public void setWx_id(String wx_id) {
                this.wx_id = wx_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getWx_content() {
                return wx_content;
            }

            public void setWx_content(String wx_content) {
                this.wx_content = wx_content;
            }

            public String getBc_content() {
                return bc_content;
            }

            public void setBc_content(String bc_content) {
                this.bc_content = bc_content;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }

            public String getFault_type() {
                return fault_type;
            }

            public void setFault_type(String fault_type) {
                this.fault_type = fault_type;
            }

            public String getBx_username() {
                return bx_username;
            }

            public void setBx_username(String bx_username) {
                this.bx_username = bx_username;
            }

            public String getBx_avatar() {
                return bx_avatar;
            }

            public void setBx_avatar(String bx_avatar) {
                this.bx_avatar = bx_avatar;
            }

            public String getWx_username() {
                return wx_username;
            }

            public void setWx_username(String wx_username) {
                this.wx_username = wx_username;
            }

            public String getWx_avatar() {
                return wx_avatar;
            }

            public void setWx_avatar(String wx_avatar) {
                this.wx_avatar = wx_avatar;
            }


            /**
             * Reads time as whole seconds and returns a label instead of the raw value. A null or
             * empty time is returned unchanged, and a non-numeric one throws NumberFormatException
             * from parseInt. Seconds are never shown, and anything under a minute becomes "1分钟".
             * The minutes part is produced by formatting seconds × 1000 as an epoch instant in the
             * default time zone. That equals (seconds / 60) mod 60, zero-padded, when the zone's
             * offset is a whole number of hours.
             */
            public String getTime() {
            if (!TextUtils.isEmpty(time)) {
                int miao = Integer.parseInt(time);  //秒
                int daysRec = 24 * 60 * 60;
                int hoursRec = 60 * 60;
                String str = null;
                // Example: 90061 s is at least 86400, so days = 1, hours = 3661 / 3600 = 1, and
                // minutes = 1501 mod 60 = 1. The result is "1天1时01分".
                if (miao >= daysRec) {
                    int days = miao / daysRec; //天
                    int hours = (miao % daysRec) / hoursRec; //小时
                    SimpleDateFormat format = new SimpleDateFormat("mm分", Locale.CHINA);
                    // The 1000L literal keeps the product in long. This branch has no upper bound,
                    // and an int product would overflow past 2147483 seconds.
                    String min = format.format(miao * 1000L);
                    str = days + "天" + hours + "时" + min;
                } else if (miao >= 60 * 60) {
                    int hours = miao / (60 * 60); //小时
                    SimpleDateFormat format = new SimpleDateFormat("mm分");
                    String min = format.format(miao * 1000);
                    str = hours + "时" + min;
                } else if (miao >= 60) {
                    SimpleDateFormat format = new SimpleDateFormat("mm分钟");
                    String min = format.format(miao * 1000);
                    str = min;
                } else {
                    str = "1" + "分钟";
                }
                return str;
            }

            return time;
        }

            public void setTime(String time) {
                this.time = time;
            }


            public String getEqu_num() {
                return equ_num;
            }

            public void setEqu_num(String equ_num) {
                this.equ_num = equ_num;
            }

            public String getEqu_title() {
                return equ_title;
            }

            public void setEqu_title(String equ_title) {
                this.equ_title = equ_title;
            }

            /**
             * Like the zd_time getter, a null or empty length is reported as "0".
             */
            public String getLength() {
                return TextUtils.isEmpty(length) ? "0" : length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getGt_id() {
                return gt_id;
            }

            public void setGt_id(String gt_id) {
                this.gt_id = gt_id;
            }

            public String getSafety_id() {
                return safety_id;
            }

            public void setSafety_id(String safety_id) {
                this.safety_id = safety_id;
            }

            public String getSafety_content() {
                return safety_content;
            }

            public void setSafety_content(String safety_content) {
                this.safety_content = safety_content;
            }

            public String getSafety_time() {
                return safety_time;
            }

            public void setSafety_time(String safety_time) {
                this.safety_time = safety_time;
            }

            public String getSafety_username() {
                return safety_username;
            }

            public void setSafety_username(String safety_username) {
                this.safety_username = safety_username;
            }

            public String getSafety_avatar() {
                return safety_avatar;
            }

            public void setSafety_avatar(String safety_avatar) {
                this.safety_avatar = safety_avatar;
            }

            public String getSq() {
                return sq;
            }

            public void setSq(String sq) {
                this.sq = sq;
            }

            public String getPj_id() {
                return pj_id;
            }

            public void setPj_id(String pj_id) {
                this.pj_id = pj_id;
            }

            public String getPj_username() {
                return pj_username;
            }

            public void setPj_username(String pj_username) {
                this.pj_username = pj_username;
            }

            public String getPj_avatar() {
                return pj_avatar;
            }

            public void setPj_avatar(String pj_avatar) {
                this.pj_avatar = pj_avatar;
            }

            public String getPj_content() {
                return pj_content;
            }

            public void setPj_content(String pj_content) {
                this.pj_content = pj_content;
            }

            public String getPj_time() {
                return pj_time;
            }

            public void setPj_time(String pj_time) {
                this.pj_time = pj_time;
            }

            public List<String> getPicture() {
                return picture;
            }

            /**
             * Replaces the list outright instead of copying into it, so later changes to the
             * caller's list show through getPicture.
             */
            public void setPicture(List<String> picture) {
                this.picture = picture;
            }

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }
        }
    }


}
