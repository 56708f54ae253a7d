/*
 * Binds the single text view of a section header holder. inject finds its numeric id in source
 * through the finder and casts it to TextView, throwing IllegalStateException naming the id and
 * field when the view is absent. reset sets the field back to null.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ListItemToolAdapter$HeaderViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ListItemToolAdapter.HeaderViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427776);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427776' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.text = (TextView) view;
    }

    public static void reset(ListItemToolAdapter.HeaderViewHolder target) {
        target.text = null;
    }
}
