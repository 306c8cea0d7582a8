/*
 * Base for POST requests to the SERVER host. Replies are decrypted with DESede and dispatched on
 * their code field. Code 200 goes to the subclass's parserData, and every other code returns null
 * after handling logout and the message.
 */
package com.belrivel.fix.conn;

import android.content.Intent;
import android.text.TextUtils;

import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpServer;
import com.zcx.helper.secret.SecretAESDESede;

import org.json.JSONObject;

@HttpServer(ConnUrl.SERVER)
public abstract class BasePost<K> extends AsyPost<K> {

    public BasePost(AsyCallBack<K> back) {
        super(back);
        // This matches the DESede CBC/PKCS7 cipher that the Gson subclasses use for request
        // bodies.
        SECRET_RESPONSE = new SecretAESDESede("YOUR_DESEDE_KEY", "YOUR_DESEDE_IV", "DESede/CBC/PKCS7Padding");
    }

    @Override
    protected K parser(JSONObject object) throws Exception {
        if (ConnUrl.NET_STATUS_SUCCESS.equals(object.optString(ConnUrl.NET_CODE))) {
            return parserData(object);
        } else if (ConnUrl.NET_STATUS_LOGOUT.equals(object.optString(ConnUrl.NET_CODE))) {
            // Code 300 wipes the stored user info and starts the login screen before null is
            // returned.
            MyApplication.myInfo.clear();
            context.startActivity(new Intent(context, LoginActivity.class));
        }

        if (ConnUrl.NET_STATUS_EXPERIENCE.equals(object.optString(ConnUrl.NET_CODE))) {
            TOAST = object.optString(ConnUrl.NET_MSG);
        }

        // For every code except 200, a non-empty message is shown as TOAST.
        if (!TextUtils.isEmpty(object.optString(ConnUrl.NET_MSG))) {
            TOAST = object.optString(ConnUrl.NET_MSG);
        }


        return null;
    }

    protected abstract K parserData(JSONObject object);


}
