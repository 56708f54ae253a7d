/*
 * Binds the group-member screen's views and click actions onto a NoticeListUserActivity, and later
 * unbinds the stored views. inject looks up each view by id in source through the finder. It
 * stores four of the views in the activity's fields and attaches listeners to seven others, and
 * each listener forwards its click to an activity method. reset nulls those four fields. inject
 * must run before the activity touches its view fields. The first id that is not found throws an
 * IllegalStateException, so no view after it gets bound.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NoticeListUserActivity$$ViewInjector {
    /**
     * One view local is reused for every lookup. The only thing the order of steps decides is
     * which id fails first and which bindings are already in place when a lookup throws.
     */
    public static void inject(ButterKnife.Finder finder, final NoticeListUserActivity target, Object source) {
        View view;
        view = finder.findById(source, 2131427427);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427427' for field 'view' was not found. If this view is optional add '@Optional' annotation.");
        }
        // operationPanel is kept as a plain View because the activity only toggles its visibility.
        target.operationPanel = view;
        view = finder.findById(source, 2131427343);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427343' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The found view is cast straight to ListView, so a view of another type under this id
        // fails here with a ClassCastException rather than later.
        target.listView = (android.widget.ListView) view;
        view = finder.findById(source, 2131427520);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427520' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.emptyView = view;
        view = finder.findById(source, 2131427346);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427346' for field 'emptyview' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.emptyText = (android.widget.TextView) view;
        view = finder.findById(source, 2131427428);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427428' for method 'add' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The add, close, delete-user, sms, delete and create actions use ButterKnife's
        // DebouncingOnClickListener. It drops a click that arrives while an earlier debounced
        // click is still being handled, so a double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAddUser();
            }
        });
        view = finder.findById(source, 2131427432);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427432' for method 'close' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideOperationPanel();
            }
        });
        view = finder.findById(source, 2131427426);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427426' for method 'message' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The message and options buttons use a plain listener, so every tap reaches the activity.
        // For options, two quick taps open the panel and then close it again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.showMessageDialog();
            }
        });
        view = finder.findById(source, 2131427338);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427338' for method 'options' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.toggleOperationPanel();
            }
        });
        view = finder.findById(source, 2131427429);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427429' for method 'deleteUser' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDeleteUser();
            }
        });
        view = finder.findById(source, 2131427425);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427425' for method 'sms' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSmsDialog();
            }
        });
        view = finder.findById(source, 2131427431);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427431' for method 'delete' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteGroup();
            }
        });
        view = finder.findById(source, 2131427430);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427430' for method 'create' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTitleEditDialog();
            }
        });
    }

    /**
     * Only the four stored fields are cleared. The listeners set by inject stay on their views and
     * keep a reference to target through their anonymous classes.
     */
    public static void reset(NoticeListUserActivity target) {
        target.operationPanel = null;
        target.listView = null;
        target.emptyView = null;
        target.emptyText = null;
    }
}
