/*
 * Draws a column of index letters in equal rows and maps the finger's height to a row, so a
 * fast-scroll index beside a list can report which letter is touched. The choose field is shared:
 * onTouchEvent sets it and invalidates, and onDraw highlights that row in bold blue. The listener
 * is optional.
 */
package zj.health.zyyy.doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index of the letters A to Z and '#', drawn top to bottom. Touching or dragging over a letter
 * tells the listener, once per letter change.
 */
public class LetterListView extends View {

    /**
     * 27 entries: indices 0 to 25 are A to Z and 26 is '#', in the same order for drawing and for
     * touch mapping.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener letterChangeListener;
    /** The letter under the finger, or -1 when the index is not touched. */
    private int choose = -1;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetterChangeListener(OnLetterChangeListener listener) {
        this.letterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = (float) getHeight() / LETTERS.length;
        float density = getResources().getDisplayMetrics().density;
        // The text fills 80% of a row but never exceeds 14dp; at a height of 540 px a row is 20
        // px, so on a density-2 screen the size is min(16, 28) = 16 px.
        paint.setTextSize(Math.min(rowHeight * 0.8f, 14 * density));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
            paint.setFakeBoldText(i == choose);
            // Baseline so that the letter sits in the middle of its row.
            float y = rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The height is split into 27 rows: with a height of 540, y = 100 gives 100 / 540 * 27 =
        // 5, the letter F.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamping keeps a drag above the top on A and a drag below the bottom on '#', and y equal
        // to the height, which gives 27, on '#'.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of row notifies, so dragging within one letter calls the listener
                // once.
                if (index != choose) {
                    choose = index;
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterChanged(LETTERS[index], index);
                    }
                    invalidate();
                }
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -1 clears the highlight when the finger lifts or the gesture is cancelled.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Told the letter now touched and its index in A..Z, '#'.
     */
    public interface OnLetterChangeListener {
        void onLetterChanged(CharSequence letter, int index);
    }
}
