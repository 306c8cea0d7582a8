// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview) configure.PickerOptions: the settings
// the builder collects for the picker view. Only the settings the stand-in picker applies are kept.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public boolean isDialog;
    public boolean cancelable = true;

    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public Integer textColorConfirm;
    public Integer textColorCancel;
    public Integer bgColorTitle;
    public int textSizeSubmitCancel;
    public int textSizeTitle;

    public int option1;
    public int option2;
    public int option3;
}
