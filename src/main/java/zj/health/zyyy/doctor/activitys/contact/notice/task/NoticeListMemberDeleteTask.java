/*
 * Sends the remove-members call for a notice group through ProgressDialogTask, using the same list
 * and group_id keys as the add call. setMembers returns the task for chaining.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;

import org.json.JSONArray;

import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListDeleteUserActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ProgressDialogTask;

/**
 * Removes the checked contacts from a notice group, then NoticeListDeleteUserActivity finishes
 * with its result. A progress dialog shows while the request runs.
 */
public class NoticeListMemberDeleteTask extends ProgressDialogTask {

    public NoticeListMemberDeleteTask(Activity activity, Object target) {
        super(activity, target, "api.contact.group.member.delete");
    }

    /**
     * The checked contact ids and the group they leave.
     */
    public NoticeListMemberDeleteTask setMembers(JSONArray ids, long groupId) {
        request.add("list", ids);
        request.add("group_id", groupId);
        return this;
    }

    /**
     * Only success triggers the finish. The result is unused, and the target must be a
     * NoticeListDeleteUserActivity.
     */
    @Override
    public void onSuccess(Object result) {
        ((NoticeListDeleteUserActivity) getTarget()).finishWithResult();
    }
}
