/*
 * Builds one equal-width TextView tab per page of a ViewPager's adapter and keeps the tabs in step
 * with the pager. A page change calls select, and a tab tap calls setCurrentItem, which in turn
 * fires onPageSelected. select stores currentPosition, recolours the tabs and invalidates, so
 * onDraw moves the underline to that tab. Tabs are built only in setViewPager, so it must be
 * called again if the page count or the titles change.
 */
package zj.health.zyyy.doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs over a ViewPager, one per page title. The current page's tab is coloured and
 * underlined; tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    /**
     * An opaque colour (alpha FF) shared by the selected tab's text and the underline.
     */
    private static final int SELECTED_COLOR = 0xFF2E8BD8;

    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private int currentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this line the underline would never be
        // drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first, and follows its page
     * changes.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // setOnPageChangeListener replaces any listener already set on the pager instead of adding
        // another one.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12dp of vertical padding, converted to pixels with the screen density.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Marks the tab of the page already shown, since no page change fires for that page.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // setSelected lets state-list backgrounds of the tab follow the selection as well.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : Color.DKGRAY);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for a position with no tab, such as before the tabs are built, and
        // then nothing is drawn.
        View tab = getChildAt(currentPosition);
        if (tab != null) {
            // A 3dp bar along the bottom edge, spanning the tab's own left and right.
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
