package zj.health.zyyy.doctor.activitys;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import zj.health.zyyy.doctor.activitys.adapter.ListItemContactAdapter;
import zj.health.zyyy.doctor.db.ContactDB;

/**
 * Reads contacts for a login name from ContactDB in the background, then puts them after the three
 * fixed rows on the main thread.
 */
class ContactsMainActivity$QueryContact extends AsyncTask {
    final ContactsMainActivity activity;

    @Override
    protected Object doInBackground(Object... params) {
        return this.queryContacts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object x0) {
        this.onContactsLoaded((List) x0);
    }

    ContactsMainActivity$QueryContact(final ContactsMainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only the first login name is used.
     */
    protected List queryContacts(final String... doctorLoginName) {
        return ContactDB.queryByLoginName(this.activity, doctorLoginName[0]);
    }

    /**
     * Trims back to the fixed rows before appending, so repeated queries never duplicate contacts.
     * A null result leaves only the fixed rows.
     */
    protected void onContactsLoaded(List result) {
        super.onPostExecute(result);
        this.removeExtraItems();
        if (null != result) {
            this.activity.contacts.addAll(result);
            if (ContactsMainActivity.DEBUG) {
                Log.i("ContactFragment", new StringBuilder("items size").append(this.activity.contacts.size()).toString());
            }
        }

        // When the count differs a new adapter is set; otherwise the existing one is notified.
        if (this.activity.adapter.getCount() != this.activity.contacts.size()) {
            this.activity.adapter = new ListItemContactAdapter(this.activity, this.activity.contacts);
            this.activity.listView.setAdapter(this.activity.adapter);
        } else {
            this.activity.adapter.notifyDataSetChanged();
            if (ContactsMainActivity.DEBUG) {
                Log.i("ContactFragment", "notify data set changed ");
            }
        }
        if (ContactsMainActivity.DEBUG) {
            Log.i("ContactFragment", new StringBuilder("adapter size: ").append(this.activity.adapter.getCount()).toString());
        }
        // Like updateSearchHint, the count leaves out the three fixed rows.
        this.activity.searchInput.setHint(this.activity.getString(2131296581, new Object[]{Integer.valueOf(this.activity.contacts.size() - 3)}));
        ContactsMainActivity.setLoadingState(this.activity, false);
    }

    /**
     * Each remove(3) shifts later entries down. With 10 entries, 7 removals leave exactly the
     * first 3.
     */
    private void removeExtraItems() {
        int size = this.activity.contacts.size();
        // 只保留前三个固定入口
        for (int i = 3; i < size; i++) {
            this.activity.contacts.remove(3);
        }
    }
}
