package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to the view named 'close'. The click runs hideOperationPanel.
 */
class NoticeListUserActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    private final NoticeListUserActivity activity;

    NoticeListUserActivity$$ViewInjector$2(NoticeListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.hideOperationPanel();
    }
}
