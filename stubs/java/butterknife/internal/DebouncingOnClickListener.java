/*
 * Stand-in for butterknife.internal.DebouncingOnClickListener (Butter Knife 6.x; the served butterknife 4.0.1 jar
 * has no such class): a click listener that runs doClick for the first click only and ignores further clicks, on
 * any view, until the main looper has handled the message posted by that first click.
 */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Base of the click handlers that the view injectors bind. A double tap runs the handler once.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    /** The message that stays queued on the main looper while clicks are ignored. */
    private static final int WHAT_ENABLE_AGAIN = 1;

    private static Handler mainHandler;

    @Override
    public final void onClick(View v) {
        Handler handler = mainHandler();
        if (!handler.hasMessages(WHAT_ENABLE_AGAIN)) {
            handler.sendEmptyMessage(WHAT_ENABLE_AGAIN);
            doClick(v);
        }
    }

    /**
     * Runs for a click that is not a repeat.
     */
    public abstract void doClick(View v);

    private static Handler mainHandler() {
        // Made again when the main looper is a new one, so a message left on an old looper blocks nothing.
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
