// Stand-in for com.zcx.helper.http.AsyGet (zcx helper library): as AsyPost, with the parameters sent in the
// query of an HTTP GET request.
package com.zcx.helper.http;

public abstract class AsyGet<T> extends AsyPost<T> {

    public AsyGet(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    boolean post() {
        return false;
    }
}
