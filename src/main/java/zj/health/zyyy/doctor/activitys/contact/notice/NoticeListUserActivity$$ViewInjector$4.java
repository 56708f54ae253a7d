package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;

/**
 * Bound to the 'options' view. Each click shows or hides the operation panel.
 */
class NoticeListUserActivity$$ViewInjector$4 implements View.OnClickListener {
    private final NoticeListUserActivity activity;

    NoticeListUserActivity$$ViewInjector$4(NoticeListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.toggleOperationPanel();
    }
}
