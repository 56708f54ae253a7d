/*
 * Copies the four views of an ask-image chat row into AskImageViewHolder: avatar, sender name,
 * time and picture. reset nulls them again. Each lookup goes through the ButterKnife Finder on the
 * source, and a missing id stops injection with an IllegalStateException that names the id. The
 * ask rows use avatar and time ids that differ from those of the answer rows, while the name id is
 * shared by all three ask injectors.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AskImageViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AskImageViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427351);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427351' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.avatar = (NetworkedCacheableImageView) view;
        view = finder.findById(source, 2131427357);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427357' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.nameText = (TextView) view;
        view = finder.findById(source, 2131427354);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427354' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.time = (TextView) view;
        view = finder.findById(source, 2131427355);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427355' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
        }
        // bindModel sets the content url as this view's tag, and the adapter's onClick reads that
        // tag, so tapping an image depends on this view being found.
        target.image = (NetworkedCacheableImageView) view;
    }

    public static void reset(ListItemNewsInstantMessagingTalkAdapter.AskImageViewHolder target) {
        target.avatar = null;
        target.nameText = null;
        target.time = null;
        target.image = null;
    }
}
