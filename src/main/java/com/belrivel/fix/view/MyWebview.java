/*
 * Configures a web view for in-app pages: JavaScript and DOM storage are on, the HTTP cache is
 * bypassed, and file access is allowed while file URLs get no cross-origin access. A chrome client
 * forwards load progress to an optional listener. A web client hands every link the page navigates
 * to off to an external viewer. After each load, the web client also stretches the page body to
 * the window height before telling the listener. The listener is set separately and may be absent.
 */
package com.belrivel.fix.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MyWebview extends WebView{
    Context context;
    /**
     * Optional; both callbacks check it for null, so it can be set at any time or never.
     */
    private onWebViewListener mListener;

    public interface onWebViewListener {
        void onProgressChange(WebView webView,int percent);
        void onPageFinish(WebView webView);
    }
    public MyWebview(Context context) {
        this(context,null);
        this.context=context;

    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 设置WebView支持JavaScript
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setBuiltInZoomControls(false);
        // This setting exists only from API 17 up, so older devices skip it; where applied, media
        // may start without a user tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE sends each load to the network, while the app cache and DOM storage
        // enabled below still keep data between loads.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        getSettings().setSupportZoom(false);
        getSettings().setSupportMultipleWindows(false);
        getSettings().setAppCacheEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setGeolocationEnabled(true);
        getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        getSettings().setBuiltInZoomControls(true);
        this.setWebChromeClient(new WebChromeClient(){


            @Override
            public void onProgressChanged(WebView webView, int percent) {
                // The listener hears the new percentage first, then the base client handles the
                // change.
                if(mListener!=null){
                    mListener.onProgressChange(webView,percent);
                }
                super.onProgressChanged(webView, percent);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(null, url, message, result);
            }
        });
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below stops the web view from loading the URL itself, so each
                // navigation goes to whichever app handles the link. If no app can, the exception
                // is printed and nothing loads.
                Intent intent=new  Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            // After each page load, the body height is set to window.innerHeight in pixels, for
            // example 640px for a 640-pixel-tall window, before the listener is told the page
            // finished.
            @Override
            public void onPageFinished(WebView webView, String url) {
                // 使 body 高度等于窗口高度
                webView.loadUrl("javascript:(function(){" +
                        "document.getElementsByTagName('body')[0].style.height=" +
                        " window.innerHeight+'px';" +
                        "})()");
                super.onPageFinished(webView, url);
                if(mListener!=null){
                    mListener.onPageFinish(webView);
                }
            }
        });
    }
    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnWebViewListener(onWebViewListener onWebViewListener) {
        mListener = onWebViewListener;
    }
}
