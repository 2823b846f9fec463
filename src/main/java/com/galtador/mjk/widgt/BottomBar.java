/*
 * Each addItem appends a tab, records its index and wires its click to setCurrentItem, so taps and
 * code share one selection path. mCurrentPosition is the only selection state. setCurrentItem
 * flips the selected flag on the old and new tabs, then notifies the listener.
 */
package com.galtador.mjk.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarTab items of equal width. Tapping a tab selects it and reports the change;
 * the first tab starts selected.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Index into mTabs starting at 0, so a first tap on the first tab reports a reselect, not a
     * selection.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The index this tab will have in mTabs, captured so its click always selects this tab;
        // the class offers no way to remove tabs, so the index stays valid.
        final int position = mTabs.size();
        tab.setTabPosition(position);
        tab.setOnClickListener(v -> setCurrentItem(position));
        mTabs.add(tab);
        // Width 0 with weight 1 makes the row share its width equally among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    /**
     * Selects the tab at position as a tap on it would.
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored, so calls made before any tab is added do nothing.
        if (position < 0 || position >= mTabs.size()) return;
        int prePosition = mCurrentPosition;
        // Choosing the same tab again fires only onTabReselected and leaves the selected flags as
        // they are.
        if (position == prePosition) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        mCurrentPosition = position;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            // Selected fires before unselected; for example, moving from 0 to 2 calls
            // onTabSelected(2, 0), then onTabUnselected(0).
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
