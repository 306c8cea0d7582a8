// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview) listener.CustomListener: when given,
// it wires the buttons of the custom layout itself.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
