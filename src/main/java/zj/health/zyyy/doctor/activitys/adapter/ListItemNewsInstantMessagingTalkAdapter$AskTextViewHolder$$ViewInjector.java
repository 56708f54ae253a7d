/*
 * Resolves the name, avatar, time and text views of an ask-text row into AskTextViewHolder, and
 * reset clears the four fields. inject asks the Finder for each id in turn and throws
 * IllegalStateException at the first missing one. Each found view is cast to its field's declared
 * type, so a widget of the wrong kind fails with ClassCastException instead.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AskTextViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AskTextViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427357);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427357' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.nameText = (TextView) view;
        view = finder.findById(source, 2131427351);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427351' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.avatar = (NetworkedCacheableImageView) view;
        view = finder.findById(source, 2131427354);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427354' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.time = (TextView) view;
        view = finder.findById(source, 2131427353);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427353' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
        }
        // text is looked up last, yet the holder constructor uses it right after inject returns to
        // capture the default text colors it restores when a recycled row is rebound.
        target.text = (TextView) view;
    }

    public static void reset(ListItemNewsInstantMessagingTalkAdapter.AskTextViewHolder target) {
        target.nameText = null;
        target.avatar = null;
        target.time = null;
        target.text = null;
    }
}
