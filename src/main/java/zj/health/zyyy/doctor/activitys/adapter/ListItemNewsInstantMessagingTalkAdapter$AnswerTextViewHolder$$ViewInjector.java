/*
 * Fills the time, avatar and text fields of AnswerTextViewHolder from a row view, and reset sets
 * all three back to null. inject resolves each id through the Finder and throws
 * IllegalStateException on the first missing one, so a layout that lacks any of the three views
 * never produces a holder.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AnswerTextViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AnswerTextViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427360);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427360' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.time = (TextView) view;
        view = finder.findById(source, 2131427358);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427358' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.avatar = (NetworkedCacheableImageView) view;
        view = finder.findById(source, 2131427359);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427359' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The holder constructor reads this TextView's colors right after injection, so text must
        // be assigned before inject returns.
        target.text = (TextView) view;
    }

    public static void reset(ListItemNewsInstantMessagingTalkAdapter.AnswerTextViewHolder target) {
        target.time = null;
        target.avatar = null;
        target.text = null;
    }
}
