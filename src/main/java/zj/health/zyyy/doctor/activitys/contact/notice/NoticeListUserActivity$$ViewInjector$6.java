package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to the view named 'sms'. The click opens the SMS dialog; the in-app message dialog is
 * bound to 'message' ($3).
 */
class NoticeListUserActivity$$ViewInjector$6 extends DebouncingOnClickListener {
    private final NoticeListUserActivity activity;

    NoticeListUserActivity$$ViewInjector$6(NoticeListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showSmsDialog();
    }
}
