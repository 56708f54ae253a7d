/*
 * Keeps the indicator images and the optional caption in step with the selected page. A listener
 * set in the constructor handles page changes, and showPage also runs whenever the adapter,
 * indicators or drawables change. Auto-scroll posts a runnable to the view's queue that moves one
 * page on, wrapping from last to first, and reposts itself while both flags hold.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager for a picture carousel: one indicator image per page (the current one shows the
 * focused drawable, the others the normal one), a caption showing the adapter's page title, and
 * auto-advance between startAutoScroll and stopAutoScroll when change is on. It swallows the
 * IllegalArgumentException ViewPager can throw on multi-touch.
 */
public class CatchViewPager extends ViewPager {

    /** Time each page is shown while auto-scrolling, in milliseconds. */
    private static final long INTERVAL = 4000L;

    /**
     * Matched to pages by position: a page past the end of the list has no indicator, and extra
     * indicators all show the normal drawable.
     */
    private final List<ImageView> indicators = new ArrayList<ImageView>();

    private TextView noteText;

    private int focused;

    private int normal;

    private boolean change;

    /**
     * Set by startAutoScroll and cleared by stopAutoScroll. advance checks it, so a post already
     * queued does nothing after a stop.
     */
    private boolean scrolling;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Both flags must hold and pages must exist. Otherwise the chain ends, and only
            // startAutoScroll begins it again.
            if (scrolling && change && adapter != null && adapter.getCount() > 0) {
                // Example: with 5 pages, page 4 goes to (4 + 1) % 5 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public CatchViewPager(Context context) {
        this(context, null);
    }

    public CatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setOnPageChangeListener replaces any earlier listener, so a caller that sets its own
        // listener stops the indicator updates.
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setNoteText(TextView noteText) {
        this.noteText = noteText;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Refreshes the indicators and caption at once, since no page-selected event fires for the
        // first page.
        showPage(getCurrentItem());
    }

    public void addIndicator(ImageView indicator) {
        indicators.add(indicator);
        showPage(getCurrentItem());
    }

    /** The drawable of the current page's indicator. */
    public void setFocused(int drawable) {
        focused = drawable;
        showPage(getCurrentItem());
    }

    /** The drawable of the other pages' indicators. */
    public void setNormal(int drawable) {
        normal = drawable;
        showPage(getCurrentItem());
    }

    /** Whether the pages advance by themselves while auto-scroll is started. */
    public void setChange(boolean change) {
        this.change = change;
    }

    public void startAutoScroll() {
        scrolling = true;
        // Removing the pending post first keeps repeated starts from queuing two chains, which
        // would double the speed.
        removeCallbacks(advance);
        postDelayed(advance, INTERVAL);
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(advance);
    }

    private void showPage(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == position ? focused : normal);
        }
        PagerAdapter adapter = getAdapter();
        // The caption is set only for a page that exists in a present adapter.
        if (noteText != null && adapter != null && position < adapter.getCount()) {
            noteText.setText(adapter.getPageTitle(position));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When ViewPager throws on a bad pointer index, the event is treated as not handled
            // rather than crashing.
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
