package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to the view named 'add'. The click runs openAddUser.
 */
class NoticeListUserActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    private final NoticeListUserActivity activity;

    NoticeListUserActivity$$ViewInjector$1(NoticeListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openAddUser();
    }
}
