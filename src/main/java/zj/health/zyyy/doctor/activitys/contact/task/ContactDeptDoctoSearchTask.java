/*
 * Reuses the parent's paged request, parsing and fragment callback. It changes only the API name
 * and adds a keyword.
 */
package zj.health.zyyy.doctor.activitys.contact.task;

import android.app.Activity;

import zj.health.zyyy.doctor.activitys.contact.ContactUserSearchFragment;

/**
 * Pages through the doctors whose name holds a keyword; rows as in ContactDeptDoctorMaybeKnowTask.
 */
public class ContactDeptDoctoSearchTask extends ContactDeptDoctorMaybeKnowTask {

    public ContactDeptDoctoSearchTask(Activity activity, ContactUserSearchFragment fragment) {
        super(activity, fragment);
        // Overrides the API name that the parent constructor set. The keyword is sent under name.
        request.setApiName("api.contact.dept.doctor.search");
    }

    public ContactDeptDoctoSearchTask setKeyword(String keyword) {
        request.add("name", keyword);
        return this;
    }
}
