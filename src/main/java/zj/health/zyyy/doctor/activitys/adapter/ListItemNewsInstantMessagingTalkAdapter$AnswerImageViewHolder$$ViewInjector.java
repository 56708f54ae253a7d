/*
 * Binds the three child views of an answer-image chat row into the fields of
 * AnswerImageViewHolder, and reset clears them again. inject asks the ButterKnife Finder on the
 * given source for each id in turn and casts each view to its field's type. It throws
 * IllegalStateException at the first id that is missing. reset nulls the same three fields.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AnswerImageViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AnswerImageViewHolder target, Object source) {
        View view;
        // The answer-text and answer-voice injectors look up this same id for their time field, so
        // all three answer layouts must define it.
        view = finder.findById(source, 2131427360);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427360' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.time = (TextView) view;
        view = finder.findById(source, 2131427361);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427361' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.image = (NetworkedCacheableImageView) view;
        view = finder.findById(source, 2131427358);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427358' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.avatar = (NetworkedCacheableImageView) view;
    }

    public static void reset(ListItemNewsInstantMessagingTalkAdapter.AnswerImageViewHolder target) {
        target.time = null;
        target.image = null;
        target.avatar = null;
    }
}
