/*
 * Sends the create-group call through ProgressDialogTask with a member id list and a name.
 * setParams returns the task so the call can be chained before it is sent.
 */
package zj.health.zyyy.doctor.activitys.contact.group.task;

import android.app.Activity;

import org.json.JSONArray;

import zj.health.zyyy.doctor.activitys.contact.group.GroupListAddActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ProgressDialogTask;

/**
 * Creates a discussion group of the checked contacts, then GroupListAddActivity opens the group
 * list. A progress dialog shows while the request runs.
 */
public class GroupAddLisTask extends ProgressDialogTask {

    public GroupAddLisTask(Activity activity, Object target) {
        super(activity, target, "api.contact.discussion.add");
    }

    /**
     * The checked contact ids and the new group's name.
     */
    public GroupAddLisTask setParams(JSONArray ids, String name) {
        request.add("list", ids);
        request.add("name", name);
        return this;
    }

    /**
     * The response itself is ignored. The target must be a GroupListAddActivity, or the cast
     * throws ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        ((GroupListAddActivity) getTarget()).openGroupList();
    }
}
