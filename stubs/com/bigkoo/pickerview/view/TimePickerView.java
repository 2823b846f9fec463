// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView library): a
// DatePickerDialog starting today; confirming calls onTimeSelect with the chosen day (time of day
// now) and the DatePicker.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final String submitText;
    private final String cancelText;
    private final String titleText;
    private final boolean outSideCancelable;

    public TimePickerView(Context context, OnTimeSelectListener listener, String submitText, String cancelText,
                          String titleText, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.titleText = titleText;
        this.outSideCancelable = outSideCancelable;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        // The library shows scrolling wheels at the bottom of the screen; this stub uses the
        // platform date dialog instead, so no wheel styling from the builder applies.
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            listener.onTimeSelect(chosen.getTime(), picker);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (!TextUtils.isEmpty(titleText)) {
            dialog.setTitle(titleText);
        }
        if (!TextUtils.isEmpty(submitText)) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        }
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}
