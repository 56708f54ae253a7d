package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to the view named 'delete'. The click runs deleteGroup.
 */
class NoticeListUserActivity$$ViewInjector$7 extends DebouncingOnClickListener {
    private final NoticeListUserActivity activity;

    NoticeListUserActivity$$ViewInjector$7(NoticeListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteGroup();
    }
}
