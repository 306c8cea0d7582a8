/*
 * Base for GET requests to the SERVER host. Replies are decrypted with DESede and routed by their
 * code field. Only code 200 reaches the subclass's parserData, and every other code yields null.
 */
package com.belrivel.fix.conn;

import android.content.Intent;
import android.text.TextUtils;

import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpServer;
import com.zcx.helper.secret.SecretAESDESede;

import org.json.JSONObject;

@HttpServer(ConnUrl.SERVER)
public abstract class BaseGet<K> extends AsyGet<K> {

    public BaseGet(AsyCallBack<K> back) {
        super(back);
        // This is the same DESede CBC/PKCS7 cipher that the Gson subclasses use to encrypt request
        // bodies.
        SECRET_RESPONSE = new SecretAESDESede("YOUR_DESEDE_KEY", "YOUR_DESEDE_IV", "DESede/CBC/PKCS7Padding");
    }

    @Override
    protected K parser(JSONObject obj) throws Exception {
        if (ConnUrl.NET_STATUS_SUCCESS.equals(obj.optString(ConnUrl.NET_CODE))) {
            return parserData(obj);
        } else if (ConnUrl.NET_STATUS_LOGOUT.equals(obj.optString(ConnUrl.NET_CODE))) {
            // Code 300 clears the stored user info and opens the login screen, and null is still
            // returned.
            MyApplication.myInfo.clear();
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        if (ConnUrl.NET_STATUS_EXPERIENCE.equals(obj.optString(ConnUrl.NET_CODE))) {
            TOAST = obj.optString(ConnUrl.NET_MSG);
        }
        // A non-empty message becomes TOAST for any code other than 200, so code 301 takes this
        // path too.
        if (!TextUtils.isEmpty(obj.optString(ConnUrl.NET_MSG))) {
            TOAST = obj.optString(ConnUrl.NET_MSG);
        }
        return null;
    }

    protected abstract K parserData(JSONObject object);


}
