/*
 * Hosts ContactUserSearchFragment under a search box and a header, and forwards each keyboard
 * search to the fragment. It listens on the shared bus for the ids that rows post, and each id
 * starts a ContactUserAddTask aimed at this activity. onContactAdded then starts a contact sync
 * and tells the fragment which row to update. The bus is only listened to between onResume and
 * onPause.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.os.Bundle;

import com.squareup.otto.Subscribe;

import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.contact.task.ContactUserAddTask;
import zj.health.zyyy.doctor.base.BaseFragmentActivity;
import zj.health.zyyy.doctor.services.SyncService;

/**
 * 找医生: the search box over ContactUserSearchFragment. The keyboard's search key searches by
 * name; a row's state button posts an id on the bus, which sends an add request for it.
 */
public class ContactDeptDoctorSearchActivity extends BaseFragmentActivity
        implements CustomSearchView.OnSearchListener {

    private ContactUserSearchFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_doctor_search);
        new HeaderView(this).setTitleResource(R.string.common_contact);
        new CustomSearchView(this).setHint(R.string.contact_search_hint).setOnSearchListener(this);
        // After recreation the framework has already restored the fragment, so it is looked up
        // rather than added a second time.
        if (savedInstanceState == null) {
            fragment = ContactUserSearchFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.search_content, fragment).commit();
        } else {
            fragment = (ContactUserSearchFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.search_content);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so ids posted while this screen is in the background
        // reach no handler here.
        BusProvider.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.unregister(this);
    }

    @Override
    public void onSearch(String query) {
        fragment.search(query);
    }

    /**
     * Typing does not filter the shown rows; only a search does.
     */
    @Override
    public boolean onSearchTextChange(String text) {
        return false;
    }

    /**
     * Posted by a row in state "0": add that doctor.
     */
    @Subscribe
    public void addContact(String id) {
        // The id arrives as text. A value that is not a whole number throws NumberFormatException.
        new ContactUserAddTask(this, this).setContactId(Long.parseLong(id)).request();
    }

    /**
     * Posted by a row in state "2" with its relation id: accept it.
     */
    @Subscribe
    public void acceptContact(Long relationId) {
        // Uses the same task and setter as addContact, sending the relation id where addContact
        // sends the doctor id.
        new ContactUserAddTask(this, this).setContactId(relationId).request();
    }

    /**
     * The stored contact book is synced so the contact list shows the new contact, and the row
     * that posted the id shows it as added.
     */
    public void onContactAdded(long id) {
        SyncService.startContactSync(this);
        fragment.onContactAdded(id);
    }
}
