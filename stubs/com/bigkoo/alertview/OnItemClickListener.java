// Stand-in for com.bigkoo.alertview.OnItemClickListener (AlertView library): receives the clicked
// button's position (AlertView.CANCELPOSITION for the cancel button).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
