/*
 * Binds four views of the given source onto ContactFragment's fields by id through the finder,
 * then routes clicks on a fifth view to openSearch. Each lookup runs in order, and the first
 * missing view throws IllegalStateException, so the fields bound before it keep their views and
 * the later ones stay unset. reset clears the four view fields but does not remove the click
 * listener.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.doctor.widget.LetterListView;

public class ContactFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ContactFragment target, Object source) {
        View view;
        view = finder.findById(source, 2131427417);
        if( view == null )
            throw new IllegalStateException("Required view with id '2131427417' for field 'search' was not found. If this view is optional add '@Optional' annotation.");
        target.searchBox = (EditText)(view);
        view = finder.findById(source, 2131427344);
        if( view == null )
            throw new IllegalStateException("Required view with id '2131427344' for field 'letter' was not found. If this view is optional add '@Optional' annotation.");
        target.letterListView = (LetterListView)(view);
        view = finder.findById(source, 2131427343);
        if( view == null )
            throw new IllegalStateException("Required view with id '2131427343' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
        target.listView = (StickyListHeadersListView)(view);
        view = finder.findById(source, 2131427418);
        if( view == null )
            throw new IllegalStateException("Required view with id '2131427418' for field 'pb' was not found. If this view is optional add '@Optional' annotation.");
        target.progressBar = (ProgressBar)(view);

        // This view is not kept in any field; it is looked up only to receive the click listener,
        // so its error message names a method instead of a field.
        view = finder.findById(source, 2131427338);
        if( view == null )
            throw new IllegalStateException("Required view with id '2131427338' for method 'rightSmall' was not found. If this view is optional add '@Optional' annotation.");
        // ButterKnife's debouncing listener ignores further clicks that come right after one it
        // has handled, so a quick double tap opens the search screen once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.openSearch();
            }
        });
    }

    public static void reset(ContactFragment target) {
        target.searchBox = null;
        target.letterListView = null;
        target.listView = null;
        target.progressBar = null;
    }
}
