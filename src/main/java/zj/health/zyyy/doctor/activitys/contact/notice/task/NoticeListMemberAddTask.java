/*
 * Sends the add-members call for a notice group through ProgressDialogTask. setMembers puts the
 * ids under list and the group under group_id, while the discussion group calls use id instead.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;

import org.json.JSONArray;

import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListAddUserActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ProgressDialogTask;

/**
 * Adds the checked contacts to a notice group, then NoticeListAddUserActivity finishes with its
 * result. A progress dialog shows while the request runs.
 */
public class NoticeListMemberAddTask extends ProgressDialogTask {

    public NoticeListMemberAddTask(Activity activity, Object target) {
        super(activity, target, "api.contact.group.member.add");
    }

    /**
     * The checked contact ids and the group they join.
     */
    public NoticeListMemberAddTask setMembers(JSONArray ids, long groupId) {
        request.add("list", ids);
        request.add("group_id", groupId);
        return this;
    }

    /**
     * The response is ignored. The target must be a NoticeListAddUserActivity, or the cast throws.
     */
    @Override
    public void onSuccess(Object result) {
        ((NoticeListAddUserActivity) getTarget()).finishWithResult();
    }
}
