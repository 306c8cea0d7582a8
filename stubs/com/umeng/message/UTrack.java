// Stands in for Umeng push's com.umeng.message.UTrack (only its callback type is used).
package com.umeng.message;

public class UTrack {

    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
