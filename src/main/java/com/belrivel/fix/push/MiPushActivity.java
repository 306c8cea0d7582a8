/*
 * Opens when a push notification is tapped and routes it into the app. The message body is parsed
 * as JSON, and an "extra" object with a "type" key launches MainActivity carrying type, otype and
 * oid. Otherwise it just closes itself.
 */
package com.belrivel.fix.push;

import android.content.Intent;
import android.os.Bundle;

import com.belrivel.fix.MainActivity;
import com.belrivel.fix.R;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushActivity extends UmengNotifyClickActivity {
    private static String TAG = MiPushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The welcome layout is shown only briefly, since onMessage ends by calling finish().
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("extra")) {
                JSONObject json = jsonObject.optJSONObject("extra");
                if (json != null) {
                    if (json.has("type")) {
                        String type = json.optString("type");
                        // optString yields an empty string for a missing key, so otype and oid may
                        // arrive empty while type is present.
                        String otype = json.optString("otype");
                        String oid = json.optString("oid");
                        Intent intent1 = new Intent(this, MainActivity.class);
                        // A new task is requested because this activity finishes at once and does
                        // not stay as the caller.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("type", type);
                        intent1.putExtra("otype", otype);
                        intent1.putExtra("oid", oid);
                        startActivity(intent1);
                    }
                }
            }
        } catch (JSONException e) {
            finish();
        }
        finish();
    }
}
