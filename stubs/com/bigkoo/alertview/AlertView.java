// Stand-in for com.bigkoo.alertview.AlertView (AlertView library): an AlertDialog with the title,
// message and buttons given. The destructive then other buttons are positions 0, 1, ... (the first
// two are shown, as positive and neutral buttons); the cancel button is CANCELPOSITION (negative).
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style { Alert }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false);
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, w) -> click(onItemClickListener, CANCELPOSITION));
        }
        if (items.size() > 0) {
            builder.setPositiveButton(items.get(0), (d, w) -> click(onItemClickListener, 0));
        }
        if (items.size() > 1) {
            builder.setNeutralButton(items.get(1), (d, w) -> click(onItemClickListener, 1));
        }
    }

    private void click(OnItemClickListener listener, int position) {
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public void show() {
        builder.show();
    }
}
