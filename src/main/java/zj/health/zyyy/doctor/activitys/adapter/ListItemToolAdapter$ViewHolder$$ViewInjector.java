/*
 * Fills the icon and text views of a tool list row holder from a row view, and clears them again.
 * inject finds each numeric id in source through the finder, casts it and stores it in target.
 * reset nulls both fields.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ListItemToolAdapter$ViewHolder$$ViewInjector {
    /**
     * A missing icon id throws before the text id is looked up, which leaves listText null.
     */
    public static void inject(ButterKnife.Finder finder, ListItemToolAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427661);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427661' for field 'front_list_item_info' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.frontListItemInfo = (ImageView) view;
        view = finder.findById(source, 2131427644);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427644' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.listText = (TextView) view;
    }

    public static void reset(ListItemToolAdapter.ViewHolder target) {
        target.frontListItemInfo = null;
        target.listText = null;
    }
}
