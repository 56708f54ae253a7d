package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;

/**
 * Bound to the view named 'message'. The click opens the in-app message dialog.
 */
class NoticeListUserActivity$$ViewInjector$3 implements View.OnClickListener {
    private final NoticeListUserActivity activity;

    NoticeListUserActivity$$ViewInjector$3(NoticeListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.showMessageDialog();
    }
}
