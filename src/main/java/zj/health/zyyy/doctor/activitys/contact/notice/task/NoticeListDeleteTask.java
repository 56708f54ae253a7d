/*
 * Sends the delete-notice-group call through ProgressDialogTask, keyed by group_id. setGroupId
 * returns the task for chaining.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;

import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListUserActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ProgressDialogTask;

/**
 * Deletes a notice group, then NoticeListUserActivity goes back to the group list. A progress
 * dialog shows while the request runs.
 */
public class NoticeListDeleteTask extends ProgressDialogTask {

    public NoticeListDeleteTask(Activity activity, Object target) {
        super(activity, target, "api.contact.group.delete");
    }

    public NoticeListDeleteTask setGroupId(long groupId) {
        request.add("group_id", groupId);
        return this;
    }

    /**
     * The target must be a NoticeListUserActivity. The deleted group's screen leaves through
     * openNoticeList instead of showing the result.
     */
    @Override
    public void onSuccess(Object result) {
        ((NoticeListUserActivity) getTarget()).openNoticeList();
    }
}
