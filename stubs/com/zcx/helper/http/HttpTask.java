// Part of the stand-in for the zcx helper library's HTTP requests (not a library class): the pipeline
// shared by AsyPost and AsyGet. URL = @HttpServer + @HttpInlet, parameters = the request's public
// instance fields, HTTP on a background thread, parser and callbacks on the main thread.
package com.zcx.helper.http;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;
import com.zcx.helper.secret.SecretAESDESede;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

abstract class HttpTask<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Object request;
    private final boolean post;
    private final AsyCallBack<T> callBack;
    private Dialog dialog;

    HttpTask(Object request, boolean post, AsyCallBack<T> callBack) {
        this.request = request;
        this.post = post;
        this.callBack = callBack;
    }

    abstract T parse(JSONObject object) throws Exception;

    abstract String toast();

    abstract SecretAESDESede secret();

    void start(final boolean showDialog) {
        final String url = url();
        final String params = params();
        onMain(new Runnable() {
            @Override
            public void run() {
                Http.OnStartEndCreateDialog creator = Http.getInstance().dialogCreator();
                Activity activity = AppApplication.INSTANCE == null ? null : AppApplication.INSTANCE.currentActivity();
                if (showDialog && creator != null && activity != null) {
                    try {
                        dialog = creator.create(activity);
                        creator.show(dialog);
                    } catch (Exception e) {
                        Log.w("Http", e);
                    }
                }
                try {
                    callBack.onStart(0);
                } catch (Exception e) {
                    Log.w("Http", e);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String text = null;
                        Exception error = null;
                        try {
                            text = load(url, params);
                        } catch (Exception e) {
                            error = e;
                        }
                        final String body = text;
                        final Exception failure = error;
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                finish(body, failure);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private void finish(String text, Exception error) {
        Http.OnStartEndCreateDialog creator = Http.getInstance().dialogCreator();
        if (dialog != null && creator != null) {
            try {
                creator.dismiss(dialog);
            } catch (Exception e) {
                Log.w("Http", e);
            }
        }
        T result = null;
        if (error == null) {
            try {
                text = text.trim();
                if (secret() != null && !text.startsWith("{")) text = secret().decrypt(text);
                Http.getInstance().logSkip("%s <- %s", request.getClass().getName(), text);
                result = parse(new JSONObject(text));
            } catch (Exception e) {
                error = e;
            }
        }
        try {
            if (result != null) {
                callBack.onSuccess(toast(), 0, text, result);
            } else {
                String message = toast() != null ? toast() : error == null ? "" : error.getMessage() != null ? error.getMessage() : error.toString();
                callBack.onFail(message, 0, null);
            }
        } catch (Exception e) {
            Log.w("Http", e);
        }
        try {
            callBack.onEnd(toast(), 0);
        } catch (Exception e) {
            Log.w("Http", e);
        }
    }

    private String url() {
        Class<?> cls = request.getClass();
        HttpServer server = cls.getAnnotation(HttpServer.class);
        HttpInlet inlet = cls.getAnnotation(HttpInlet.class);
        return (server == null ? "" : server.value()) + (inlet == null ? "" : inlet.value());
    }

    private String params() {
        StringBuilder builder = new StringBuilder();
        try {
            for (Field field : request.getClass().getFields()) {
                Object value = field.get(request);
                if (Modifier.isStatic(field.getModifiers()) || value == null) continue;
                if (builder.length() > 0) builder.append('&');
                builder.append(URLEncoder.encode(field.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    private String load(String url, String params) throws Exception {
        Http.getInstance().logSkip("%s -> %s?%s", request.getClass().getName(), url, params);
        HttpURLConnection connection = (HttpURLConnection) new URL(post || params.isEmpty() ? url : url + "?" + params).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        try {
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
