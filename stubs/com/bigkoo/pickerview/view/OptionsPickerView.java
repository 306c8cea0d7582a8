// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview) view.OptionsPickerView: a picker of one
// to three linked columns in a Dialog. It inflates the layout given to the builder, which carries
// the ids the picker looks up (rv_topbar, tvTitle, btnSubmit, btnCancel, options1..3; looked
// up by name because a library cannot see the app's R). Each options view is the column's wheel if
// it is an android.widget.NumberPicker; otherwise it is a ViewGroup and the wheel is put into it.
// Rows show their item's toString(). Submit hands the chosen positions to the
// OnOptionsSelectListener, with the submit button as the view.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final Dialog dialog;
    private final View[] columns = new View[3];
    private final NumberPicker[] wheels = new NumberPicker[3];
    private View submitView;

    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        options = pickerOptions;
        Context context = options.context;
        FrameLayout container = new FrameLayout(context);
        View content = LayoutInflater.from(context).inflate(options.layoutRes, container, true);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.setCancelable(options.cancelable);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);

        if (options.customListener == null) {
            TextView tvTitle = (TextView) find(content, "tvTitle");
            View topBar = find(content, "rv_topbar");
            TextView btnSubmit = (TextView) find(content, "btnSubmit");
            TextView btnCancel = (TextView) find(content, "btnCancel");
            submitView = btnSubmit;
            btnSubmit.setOnClickListener(v -> {
                returnData();
                dialog.dismiss();
            });
            btnCancel.setOnClickListener(v -> dialog.dismiss());

            tvTitle.setText(options.textContentTitle == null ? "" : options.textContentTitle);
            if (options.textContentConfirm != null) btnSubmit.setText(options.textContentConfirm);
            if (options.textContentCancel != null) btnCancel.setText(options.textContentCancel);
            if (options.textColorConfirm != null) btnSubmit.setTextColor(options.textColorConfirm);
            if (options.textColorCancel != null) btnCancel.setTextColor(options.textColorCancel);
            if (options.bgColorTitle != null) topBar.setBackgroundColor(options.bgColorTitle);
            if (options.textSizeSubmitCancel > 0) {
                btnSubmit.setTextSize(options.textSizeSubmitCancel);
                btnCancel.setTextSize(options.textSizeSubmitCancel);
            }
            if (options.textSizeTitle > 0) tvTitle.setTextSize(options.textSizeTitle);
        } else {
            options.customListener.customLayout(content);
        }

        for (int i = 0; i < 3; i++) {
            View column = find(content, "options" + (i + 1));
            NumberPicker wheel;
            if (column instanceof NumberPicker) {
                wheel = (NumberPicker) column;
            } else {
                wheel = new NumberPicker(context);
                ((ViewGroup) column).addView(wheel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Rows are chosen by scrolling or tapping, never typed.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            columns[i] = column;
            wheels[i] = wheel;
        }
        // A new first-column choice shows its own second and third columns from their first row.
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            List<T> second = at(items2, newVal);
            fill(1, second, 0);
            fill(2, items3 == null ? null : at(at(items3, newVal), 0), 0);
        });
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(2, items3 == null ? null : at(at(items3, wheels[0].getValue()), newVal), 0));
    }

    /** Columns given as null are hidden; the second and third lists are indexed by the columns before them. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        fill(0, options1Items, options.option1);
        fill(1, at(items2, wheels[0].getValue()), options.option2);
        fill(2, items3 == null ? null : at(at(items3, wheels[0].getValue()), wheels[1].getValue()), options.option3);
    }

    public void show() {
        dialog.show();
    }

    private void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), submitView);
        }
    }

    private View find(View root, String name) {
        Context context = options.context;
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return root.findViewById(id);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        if (lists == null) return null;
        return index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.<E>emptyList();
    }

    private void fill(int column, List<?> items, int selected) {
        NumberPicker wheel = wheels[column];
        if (items == null) {
            columns[column].setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        columns[column].setVisibility(View.VISIBLE);
        // An empty column still shows one blank row, as a NumberPicker needs one value.
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item == null ? "" : item.toString();
        }
        // The displayed values are cleared first: NumberPicker reads them while its range changes.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }
}
