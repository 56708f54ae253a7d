/*
 * Sends the rename call through ProgressDialogTask with group_id and the new name together.
 * setGroupName returns the task for chaining.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;

import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListUserActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ProgressDialogTask;

/**
 * Renames a notice group, then NoticeListUserActivity shows the new name. A progress dialog shows
 * while the request runs.
 */
public class NoticeListUpdateNameTask extends ProgressDialogTask {

    public NoticeListUpdateNameTask(Activity activity, Object target) {
        super(activity, target, "api.contact.group.update");
    }

    public NoticeListUpdateNameTask setGroupName(long groupId, String name) {
        request.add("group_id", groupId);
        request.add("name", name);
        return this;
    }

    /**
     * The response is not read. The target must be a NoticeListUserActivity for the cast to hold.
     */
    @Override
    public void onSuccess(Object result) {
        ((NoticeListUserActivity) getTarget()).refreshHeader();
    }
}
