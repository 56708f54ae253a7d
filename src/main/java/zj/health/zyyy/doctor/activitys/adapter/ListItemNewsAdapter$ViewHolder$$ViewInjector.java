/*
 * Binds the five child views of a news row to the fields of ListItemNewsAdapter.ViewHolder, and
 * clears them again. inject looks up each id through the ButterKnife finder in a fixed order and
 * casts each found view to its field's type. It throws an IllegalStateException at the first id
 * the row lacks. reset nulls the same five fields.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427702);
        // A missing view stops the method here, so fields set earlier in this method stay assigned
        // while the later ones keep their old values.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427702 + "' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the view under this id is not a
        // NetworkedCacheableImageView.
        target.ico = (NetworkedCacheableImageView) view;
        view = finder.findById(source, 2131427560);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427560 + "' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.content = (TextView) view;
        view = finder.findById(source, 2131427559);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427559 + "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.date = (TextView) view;
        view = finder.findById(source, 2131427703);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427703 + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.title = (TextView) view;
        view = finder.findById(source, 2131427704);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427704 + "' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.image = (ImageView) view;
    }

    /**
     * Drops the holder's references to the row's views; it changes no view itself.
     */
    public static void reset(ListItemNewsAdapter.ViewHolder target) {
        target.ico = null;
        target.content = null;
        target.date = null;
        target.title = null;
        target.image = null;
    }
}
