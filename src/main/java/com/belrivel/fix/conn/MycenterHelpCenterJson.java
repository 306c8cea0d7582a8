/*
 * Loads the help-center list of questions and answers through BaseListGsonPost, so the callback
 * receives a BaseListResp of DataBean rather than a RespBean of its own.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 帮助中心 */
@HttpInlet(ConnUrl.MYCENTER_HELP_CENTER)
public class MycenterHelpCenterJson extends BaseListGsonPost<MycenterHelpCenterJson.RequestBean, MycenterHelpCenterJson.DataBean> {
    public MycenterHelpCenterJson(AsyCallBack<BaseListResp<DataBean>> back) {
        super(back, new RequestBean());
    }

    @Override
    protected Class getListClass() {
        // Gives the base class the element type at run time, because the DataBean type argument is
        // erased; this class and the second type argument must name the same class.
        return DataBean.class;
    }

    public static class RequestBean {
        String uid = MyApplication.myInfo.getUid();
    }

    public static class DataBean {

        /**
         * 2 = not pinned.
         */
        private int is_top;
        private String issue;
        private String answer;

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
