package com.galtador.mjk.widgt;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh layout around a ListView that also asks for the next page when the list is
 * scrolled, or pulled up, at its last row.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private ListView mListView;
    private OnLoadMoreListener mListener;
    private boolean isLoading;
    /**
     * Fewer rows than this never trigger a load more.
     */
    private int mItemCount;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private float mDownY;

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ListView) {
                    mListView = (ListView) child;
                    mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            mScrollState = scrollState;
                            if (scrollState == SCROLL_STATE_IDLE && canLoadMore()) loadData();
                        }

                        @Override
                        public void onScroll(AbsListView view, int first, int visible, int total) {
                            // Layout passes also report here; only user scrolling counts.
                            if (mScrollState != SCROLL_STATE_IDLE && canLoadMore()) loadData();
                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A pull up at the end also loads, for lists too short to scroll.
                if (mDownY - ev.getY() > mTouchSlop && canLoadMore()) loadData();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {
        if (mListener == null || isLoading || isRefreshing() || mListView == null) return false;
        ListAdapter adapter = mListView.getAdapter();
        if (adapter == null || adapter.getCount() == 0 || adapter.getCount() < mItemCount) return false;
        return mListView.getLastVisiblePosition() == adapter.getCount() - 1;
    }

    private void loadData() {
        setLoading(true);
        mListener.onLoadMore();
    }

    /**
     * Callers set false when the page has arrived or failed; until then no further load starts.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
