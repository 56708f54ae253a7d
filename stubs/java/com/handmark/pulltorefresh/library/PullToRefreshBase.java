/*
 * Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase (Chris Banes' Android-PullToRefresh 2.x,
 * served only as an apklib): a vertical layout holding a scrollable view; pulling it down from its top past a
 * threshold shows "正在刷新…" above it and calls the OnRefreshListener until onRefreshComplete().
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh frame around a view of type T.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Called when the user has pulled far enough and let go.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView indicator;
    private final T refreshableView;
    private final int touchSlop;
    private final int pullThreshold;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        // Unlike the library, which reads its ptr attributes (mode, header drawables and colours)
        // from attrs, this stub reads none of them, so only the pull down from the top exists
        // whatever the layout sets.
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (60 * getResources().getDisplayMetrics().density);

        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        indicator.setPadding(0, padding, 0, padding);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Makes the inner view; called once from the constructor.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the inner view shows its very top, so a downward pull means refresh rather than scroll.
     */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * Shows the refreshing state and calls the listener, as a completed pull does.
     */
    public final void setRefreshing() {
        refreshing = true;
        indicator.setText("正在刷新…");
        indicator.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * Ends the refreshing state and hides the indicator.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        pulling = false;
        indicator.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop && isReadyForPull()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. while the inner view is hidden behind its empty view.
                downY = event.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && distance > touchSlop && isReadyForPull()) {
                    pulling = true;
                }
                if (pulling) {
                    indicator.setText(distance > pullThreshold ? "松开刷新" : "下拉刷新");
                    indicator.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean released = pulling && distance > pullThreshold;
                pulling = false;
                if (released) {
                    setRefreshing();
                } else {
                    indicator.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                indicator.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
