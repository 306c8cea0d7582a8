/*
 * Base for activities that pick pictures with TakePhoto. One TakePhoto per activity is created on
 * first use and receives onCreate, onSaveInstanceState and onActivityResult, so it can restore its
 * state and read results. The three TakeResultListener callbacks do nothing here; subclasses
 * override the ones they need. The startVerifyActivity forms set the target class on an intent and
 * start it.
 */
package com.belrivel.fix.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

/**
 * Picture-picking base: owns the activity's TakePhoto, forwards it the lifecycle calls it needs and
 * receives its results. Also gives activities the startVerifyActivity forms.
 */
public abstract class PicActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {

    /**
     * Set to this before super.onCreate, so subclasses can use it throughout their own onCreate.
     */
    protected Context context;
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        // TakePhoto is given the saved state before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created lazily, with this activity as both its host and its result listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    /**
     * setClass replaces any component already on the passed intent. Extras put on it beforehand
     * are kept.
     */
    public void startVerifyActivity(Class<?> cls, Intent intent) {
        startActivity(intent.setClass(this, cls));
    }

    public void startVerifyActivity(Class<?> cls, Intent intent, int requestCode) {
        startActivityForResult(intent.setClass(this, cls), requestCode);
    }
}
