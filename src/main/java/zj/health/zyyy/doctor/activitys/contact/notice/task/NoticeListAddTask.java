/*
 * Sends the create-notice-group call through ProgressDialogTask with only a name. setName returns
 * the task for chaining.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;

import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ProgressDialogTask;

/**
 * Creates a notice group with the given name, then NoticeListActivity loads its list again. A
 * progress dialog shows while the request runs.
 */
public class NoticeListAddTask extends ProgressDialogTask {

    public NoticeListAddTask(Activity activity, Object target) {
        super(activity, target, "api.contact.group.add");
    }

    public NoticeListAddTask setName(String name) {
        request.add("name", name);
        return this;
    }

    /**
     * The result is not read. The target passed in must be the NoticeListActivity whose list is
     * reloaded.
     */
    @Override
    public void onSuccess(Object result) {
        ((NoticeListActivity) getTarget()).reloadList();
    }
}
