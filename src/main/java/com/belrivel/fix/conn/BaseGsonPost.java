/*
 * Turns a request bean into an encrypted POST body and decodes success replies into a response
 * bean. The constructor serialises the bean with Gson, adds cid if it is missing and removes
 * empty-string fields. It then encrypts the JSON with DESede into bodys. BasePost's parser hands
 * only code-200 replies to parserData, which deserialises them into the subclass's second type
 * argument.
 */
package com.belrivel.fix.conn;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.secret.SecretAESDESede;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class BaseGsonPost<T, K> extends BasePost<K> {

    public String bodys;

    public BaseGsonPost(AsyCallBack<K> back, T t) {
        super(back);
        Type type = new TypeToken<T>() {
        }.getType();

        Gson gson = new Gson();
        String json = gson.toJson(t, type);
        if (Log.isLoggable("bodys", Log.DEBUG))
            Log.d("bodys", jsonFormatter(json));

        try {
            JSONObject object = new JSONObject(json);
            // cid comes from the stored user info and is skipped when the bean already sets one.
            if (!object.has("cid"))
                object.put("cid", MyApplication.myInfo.getCid());


            Iterator<String> iterator = object.keys();

            // drop empty string fields from the request
            List<String> remove = new ArrayList<>();
            // Removal is deferred until iteration ends so that the key iterator is not disturbed.
            // For ApplyJson with an empty company, {"name":"A","company":"","mobile":"1"} becomes
            // {"name":"A","mobile":"1","cid":...}.
            while (iterator.hasNext()) {
                String k = iterator.next();
                if (object.has(k) && object.get(k) instanceof String)
                    if (TextUtils.isEmpty(object.optString(k)))
                        remove.add(k);
            }
            for (String k : remove) {
                object.remove(k);
            }


            String str = object.toString();

            if (Log.isLoggable("bodys", Log.DEBUG))
                Log.d("bodys", jsonFormatter(str));

            // On any exception bodys remains null and only a stack trace is printed.
            bodys = new SecretAESDESede("YOUR_DESEDE_KEY", "YOUR_DESEDE_IV", "DESede/CBC/PKCS7Padding").encrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected K parserData(JSONObject object) {
        // This works only when the runtime class extends BaseGsonPost directly with concrete
        // types. ApplyJson extends BaseGsonPost<RequestBean, RespBean>, so index 1 is RespBean.
        Type[] gsonType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        return new Gson().fromJson(object.toString(), gsonType[1]);
    }


    /**
     * Pretty-prints JSON for the debug log.
     */
    public static String jsonFormatter(String uglyJSONString) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        JsonParser jp = new JsonParser();
        JsonElement je = jp.parse(uglyJSONString);
        return gson.toJson(je);
    }

}
