package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to the view named 'deleteUser'. The click runs openDeleteUser.
 */
class NoticeListUserActivity$$ViewInjector$5 extends DebouncingOnClickListener {
    private final NoticeListUserActivity activity;

    NoticeListUserActivity$$ViewInjector$5(NoticeListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openDeleteUser();
    }
}
