/*
 * Draws a pattern lock grid and, in practice mode, records a drag over it. Touch events add nodes
 * to pattern through addNodeAt and then redraw. onDraw paints the lines between consecutive nodes,
 * a line to the finger while a drag is on, and then every node, coloured by the HighlightMode when
 * it is in the pattern. The grid is square and its cell size comes from the view size and
 * gridLength, so node positions are worked out again on each draw and touch.
 */
package zj.health.zyyy.doctor.activitys.patient.lockView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A square grid of nodes on which a pattern is drawn by dragging a finger from node to node. In
 * practice mode the view takes the user's drag, keeps it on screen, and on lifting the finger hands
 * the nodes, in the order they were touched, to the {@link OnValidInputListener}. Otherwise it only
 * shows the pattern given by {@link #setPattern(List)}.
 */
public class LockPatternView extends View {

    private static final int NODE_COLOR = 0xFF9E9E9E;

    /**
     * The default colour handed to the HighlightMode for pattern lines and nodes.
     */
    private static final int PATTERN_COLOR = 0xFF2196F3;

    private static final int FIRST_COLOR = 0xFF4CAF50;

    private int gridLength = 3;

    /**
     * Nodes in the order they joined, each node at most once.
     */
    private List<Point> pattern = new ArrayList<Point>();

    private boolean practiceMode;

    private boolean tactileFeedback;

    /**
     * True from DOWN until UP or CANCEL; while it is true, the last node is joined to the finger.
     */
    private boolean drawing;

    private float touchX;

    private float touchY;

    private HighlightMode highlightMode = new NoHighlight();

    private OnValidInputListener onValidInputListener;

    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Shows the given nodes as the pattern; null clears it. */
    public void setPattern(List<Point> pattern) {
        // A copy is kept, so later changes to the caller's list do not show.
        this.pattern = pattern == null ? new ArrayList<Point>() : new ArrayList<Point>(pattern);
        invalidate();
    }

    /** The nodes shown as the pattern. */
    public List<Point> getPattern() {
        return pattern;
    }

    /** Whether the view takes the user's drawing (and keeps it shown after the finger is lifted). */
    public void setPracticeMode(boolean practiceMode) {
        this.practiceMode = practiceMode;
    }

    public void setOnValidInputListener(OnValidInputListener onValidInputListener) {
        this.onValidInputListener = onValidInputListener;
    }

    /** The number of nodes on each side of the grid; the pattern shown is cleared. */
    public void setGridLength(int gridLength) {
        this.gridLength = gridLength;
        // Nodes from the old grid could fall outside the new one.
        pattern.clear();
        invalidate();
    }

    /** How the nodes of the pattern are coloured. */
    public void setHighlightMode(HighlightMode highlightMode) {
        this.highlightMode = highlightMode;
        invalidate();
    }

    /** Whether the device gives a short vibration as each node joins the pattern. */
    public void setTactileFeedbackEnabled(boolean tactileFeedback) {
        this.tactileFeedback = tactileFeedback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // The view is always square, with the shorter side winning: 400 by 600 offered gives 400
        // by 400.
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    private float cellSize() {
        // With a 300-pixel view and gridLength 3, each cell is 100 pixels.
        return Math.min(getWidth(), getHeight()) / (float) gridLength;
    }

    private float centerOf(int cell) {
        return (cell + 0.5f) * cellSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative grid has no cells to draw.
        if (gridLength < 1) {
            return;
        }
        float cell = cellSize();
        float radius = cell * 0.15f;

        linePaint.setStrokeWidth(radius * 0.6f);
        for (int i = 0; i < pattern.size(); i++) {
            Point from = pattern.get(i);
            // Each segment takes the colour of the node it starts from.
            linePaint.setColor(highlightMode.colorOf(i, pattern.size(), PATTERN_COLOR));
            if (i + 1 < pattern.size()) {
                Point to = pattern.get(i + 1);
                canvas.drawLine(centerOf(from.x), centerOf(from.y), centerOf(to.x), centerOf(to.y), linePaint);
            } else if (drawing) {
                canvas.drawLine(centerOf(from.x), centerOf(from.y), touchX, touchY, linePaint);
            }
        }

        nodePaint.setStyle(Paint.Style.FILL);
        for (int y = 0; y < gridLength; y++) {
            for (int x = 0; x < gridLength; x++) {
                // The cell's place in the pattern, or -1 when it is not part of it; the colour
                // depends on that place.
                int position = pattern.indexOf(new Point(x, y, gridLength));
                nodePaint.setColor(position < 0 ? NODE_COLOR
                        : highlightMode.colorOf(position, pattern.size(), PATTERN_COLOR));
                canvas.drawCircle(centerOf(x), centerOf(y), radius, nodePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the events unconsumed, both outside practice mode and for an
        // empty grid.
        if (!practiceMode || gridLength < 1) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                addNodeAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addNodeAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // The listener gets a copy, so the next drawing cannot change the list it was
                // given. A press that never reached a node reports nothing.
                if (!pattern.isEmpty() && onValidInputListener != null) {
                    onValidInputListener.onValidInput(new ArrayList<Point>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                pattern.clear();
                break;
            default:
                break;
        }
        // Redraws on every event, so the line follows the finger during a move.
        invalidate();
        return true;
    }

    /** Adds the node under (x, y) to the pattern when the touch is near its centre and it is new. */
    private void addNodeAt(float x, float y) {
        float cell = cellSize();
        int column = (int) (x / cell);
        int row = (int) (y / cell);
        // The x < 0 and y < 0 tests are needed because the int cast rounds toward zero: x = -50
        // with 100-pixel cells would give column 0.
        if (x < 0 || y < 0 || column >= gridLength || row >= gridLength) {
            return;
        }
        float dx = x - centerOf(column);
        float dy = y - centerOf(row);
        // Only a touch within 35% of a cell from the centre counts. With 100-pixel cells, (130,
        // 160) is 22 pixels from (150, 150) and joins, while (110, 110) is 57 pixels away and does
        // not.
        if (dx * dx + dy * dy > cell * cell * 0.35f * 0.35f) {
            return;
        }
        Point point = new Point(column, row, gridLength);
        // Passing over a node again changes nothing.
        if (!pattern.contains(point)) {
            pattern.add(point);
            if (tactileFeedback) {
                // The flag makes the vibration happen even when haptic feedback is off in the
                // view's settings.
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
            }
        }
    }

    /**
     * Hears of each finished drawing: the nodes touched, in order (at least one).
     */
    public interface OnValidInputListener {
        void onValidInput(List<Point> pattern);
    }

    /**
     * The colour of the node at {@code position} of a pattern of {@code count} nodes.
     */
    public interface HighlightMode {
        int colorOf(int position, int count, int defaultColor);
    }

    /** Every node of the pattern in the same colour. */
    public static class NoHighlight implements HighlightMode {
        @Override
        public int colorOf(int position, int count, int defaultColor) {
            return defaultColor;
        }
    }

    /** The first node of the pattern in its own colour, so the start can be seen. */
    public static class FirstHighlight implements HighlightMode {
        @Override
        public int colorOf(int position, int count, int defaultColor) {
            return position == 0 ? FIRST_COLOR : defaultColor;
        }
    }

    /** The nodes of the pattern running through the colours of the rainbow, first to last. */
    public static class RainbowHighlight implements HighlightMode {
        @Override
        public int colorOf(int position, int count, int defaultColor) {
            // The hue runs from 0 up to below 300 degrees, so 3 nodes get 0, 100 and 200. Math.max
            // keeps a count of 0 from dividing by zero.
            return Color.HSVToColor(new float[] {300f * position / Math.max(count, 1), 1f, 1f});
        }
    }
}
