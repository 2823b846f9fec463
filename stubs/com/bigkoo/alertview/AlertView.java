// Stand-in for com.bigkoo.alertview.AlertView (AlertView library): an AlertDialog with the title,
// message and buttons given: the first destructive button is position 0 (positive), the cancel
// button CANCELPOSITION (negative). The app passes no other buttons.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style { Alert }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false);
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, w) -> onItemClickListener.onItemClick(this, CANCELPOSITION));
        }
        builder.setPositiveButton(destructive[0], (d, w) -> onItemClickListener.onItemClick(this, 0));
    }

    public void show() {
        builder.show();
    }
}
