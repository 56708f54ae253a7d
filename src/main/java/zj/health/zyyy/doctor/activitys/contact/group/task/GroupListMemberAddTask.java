/*
 * Sends the add-members call for an existing group through ProgressDialogTask, with the checked
 * ids under list and the group under id. setParams returns the task for chaining.
 */
package zj.health.zyyy.doctor.activitys.contact.group.task;

import android.app.Activity;

import org.json.JSONArray;

import zj.health.zyyy.doctor.activitys.contact.group.GroupListAddUserActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ProgressDialogTask;

/**
 * Adds the checked contacts to a discussion group, then GroupListAddUserActivity finishes. A
 * progress dialog shows while the request runs.
 */
public class GroupListMemberAddTask extends ProgressDialogTask {

    public GroupListMemberAddTask(Activity activity, Object target) {
        super(activity, target, "api.contact.discussion.member.add");
    }

    /**
     * The checked contact ids and the group (sent as "id", like UnGroupUserListTask).
     */
    public GroupListMemberAddTask setParams(JSONArray ids, long groupId) {
        request.add("list", ids);
        request.add("id", groupId);
        return this;
    }

    /**
     * Only the success signal matters and the result is not read. The target must be a
     * GroupListAddUserActivity for the cast to hold.
     */
    @Override
    public void onSuccess(Object result) {
        ((GroupListAddUserActivity) getTarget()).submitAndFinish();
    }
}
