/*
 * Sends a password change to api/Mycenter/psw_edit; the reply carries only the BaseResp fields.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/**
 * 	修改密码
 */
@HttpInlet("api/Mycenter/psw_edit")
public class MycenterPswEditJson extends
		BaseGsonPost<MycenterPswEditJson.RequestBean, MycenterPswEditJson.RespBean> {
	public MycenterPswEditJson(AsyCallBack<RespBean> callBack, String old_password,
			String password, String password1) {
		// The constructor takes old_password first, but RequestBean expects (password, password1,
		// old_password), so the arguments are reordered here; keep both signatures in step when
		// changing either one.
		super(callBack, new RequestBean(password, password1, old_password));
	}

	public static class RequestBean {
		String password;
		String old_password;
		String password1;
		String uid = MyApplication.myInfo.getUid();
        public RequestBean(String password, String password1, String old_password) {
            this.password = password;
            this.password1 = password1;
            this.old_password = old_password;
        }
    }

	public static class RespBean extends BaseResp {

	}

}
