/*
 * Request bound to api/Mycenter/avatar that sends the current uid with an avatar string and
 * returns a plain BaseResp to the callback.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

@HttpInlet("api/Mycenter/avatar")
public class MyCenterAvatarJson extends BaseGsonPost<MyCenterAvatarJson.RequestBean, MyCenterAvatarJson.RespBean> {
    public MyCenterAvatarJson(AsyCallBack<RespBean> back, String avatar) {
        super(back, new RequestBean(avatar));
    }

    public static class RequestBean {
        String uid;
        String avatar;

        public RequestBean(String avatar) {
            this.avatar = avatar;
            // uid is set after avatar in the constructor; neither changes once the bean exists.
            uid = MyApplication.myInfo.getUid();
        }
    }

    public static class RespBean extends BaseResp {

    }
}
