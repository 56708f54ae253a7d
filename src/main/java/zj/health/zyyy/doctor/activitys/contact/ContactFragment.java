/*
 * Shows the contact list: three fixed rows at the top, followed by the logged-in user's contacts
 * from the local store, with a letter index, a text filter and a progress bar. On first creation
 * onActivityCreated adds the fixed rows. If only those are present, it either starts a server sync
 * or queries the store. A ContactChangeEvent from the bus runs the same store query through
 * QueryContact, whose result replaces everything after the third row. A failed request, reported
 * to dismissLoading, marks the fragment for a retry in onResume. The fragment receives bus events
 * only between onResume and onPause.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.OnLoadingDialogListener;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.GroupListActivity;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ContactListTask;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LetterListView;

public class ContactFragment extends Fragment
        implements TextWatcher, AdapterView.OnItemClickListener, OnLoadingDialogListener,
        LetterListView.OnLetterChangeListener {

    /**
     * Set when a contact request fails. It is saved in the instance state so onResume retries the
     * load, and cleared by that retry.
     */
    boolean needReload;

    /**
     * Saved and restored together with needReload, and applied in onViewStateRestored.
     */
    boolean menuVisible;

    EditText searchBox;

    /**
     * Null until onActivityCreated. QueryContact swaps in a new adapter when the row count
     * changes.
     */
    ListItemContactAdapter contactAdapter;
    /**
     * The first three entries are always the fixed rows: addDefaultContacts creates them, and
     * removeExtraContacts trims back to them before each refill.
     */
    ArrayList<ContactDB> contacts;

    /**
     * Its visibility also decides how onItemClick treats the first three positions.
     */
    LetterListView letterListView;

    StickyListHeadersListView listView;

    ProgressBar progressBar;


    static final boolean debug = AppConfig.DEBUG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view exists, so the restored flags are in place for onViewStateRestored
        // and onResume.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);

        if( debug )
            Log.i("ContactFragment", "oncreate");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        InstanceStateHelper.saveInstanceState(this, outState);

        if( debug )
            Log.i("ContactFragment", "saved instance");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Reapplies the restored menuVisible flag once the view hierarchy is back.
        setMenuVisibility(menuVisible);

        if( debug )
            Log.i("ContactFragment", "restired instance");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if( debug )
            Log.i("ContactFragment", "onActivityCreate");

        // A null list means this instance has not loaded yet. Otherwise the existing list and
        // adapter are reused with no new request.
        if( contacts == null ) {
            addDefaultContacts();
            // The adapter is built over the same list object, so later changes to contacts reach
            // it through notifyDataSetChanged.
            contactAdapter = new ListItemContactAdapter(getActivity(), contacts);
            requestContacts();
        } else {
            updateSearchHint();
            setLoading(false);
        }

        // listView and letterListView are already bound, because injection runs in onViewCreated,
        // before this callback.
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(this);
        letterListView.setLetterChangeListener(this);
    }

    private void updateSearchHint() {
        // The count leaves out the three fixed rows; for example, 53 entries show 50 in the hint.
        searchBox.setHint(getActivity().getString(R.string.search_contacts_fomart,
                contacts.size() - 3));
    }

    private void requestContacts() {

        if( debug )
            Log.i("ContactFragment", "request");

        // Fewer than four entries means only the three fixed rows exist, so nothing has been
        // loaded yet.
        if( contacts.size() < 4 ) {

            if (UserUtils.needSync()) {
                // The server sync reports its outcome through this fragment's dismissLoading.
                new ContactListTask(getActivity(), this).request();
            } else {
                // No sync is due, so the contacts are read straight from the local store.
                change(null);
            }

            // The progress bar stays up until QueryContact finishes or dismissLoading reports a
            // failure.
            setLoading(true);
        } else {
            setLoading(false);
        }
    }

    /**
     * Builds the three fixed rows. selected holds a drawable id for each row, and nameLetter files
     * them under "$", "$" and "*".
     */
    private void addDefaultContacts() {

        contacts = new ArrayList<ContactDB>();
        ContactDB contactDB = new ContactDB();
        contactDB.selected = R.drawable.v3_icon_call_desks;
        contactDB.name = getActivity().getString(R.string.contact_dept_duty_room);
        contactDB.nameLetter = "$";
        contactDB.deptName = getActivity().getString(R.string.contact_dept_duty_room_deptname);
        contacts.add(contactDB);

        contactDB = new ContactDB();
        contactDB.selected = R.drawable.v3_icon_call_xiaoke;
        contactDB.name = getActivity().getString(R.string.contact_dept_30min_center);
        contactDB.deptName = getActivity().getString(R.string.contact_dept_duty_room_deptname);
        contactDB.nameLetter = "$";
        contacts.add(contactDB);

        contactDB = new ContactDB();
        contactDB.selected = R.drawable.v3_icon_call_app;
        contactDB.name = getActivity().getString(R.string.contact_dept_doctor_who);
        contactDB.nameLetter = "*";
        contactDB.deptName = getActivity().getString(R.string.contact_dept_health_center);
        contacts.add(contactDB);
    }


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact, container, false);
    }
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new HeaderView(getActivity(), view).setLeftVisible(true).setTitleResource(R
                .string.contact_title)
                .setRightVisible(false)
                .setRightImage(R.drawable.message_search);
        // searchBox is null until injection, so the text watcher can only be attached after this
        // call.
        ButterKnife.inject(this, view);
        searchBox.addTextChangedListener(this);
    }

    /**
     * Also called by the click binding in ContactFragment$$ViewInjector.
     */
    public void openSearch() {
        startActivity(new Intent(getActivity(), ContactDeptDoctorSearchActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause keeps events from reaching a paused
        // fragment.
        BusProvider.register(this);

        if( needReload ) {
            // Cleared before retrying, so a fresh failure sets it again through dismissLoading.
            needReload = false;
            requestContacts();
        } else {
            // Catches up on a change flagged while the fragment was not listening; this method
            // does not clear the flag.
            if (AppContext.contactChangePending)
                change(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.unregister(this);
    }

    /**
     * setGone(view, true) hides a view, so loading shows only the progress bar, and done shows
     * only the list and the letter index.
     */
    private void setLoading(boolean loading) {
        if( !loading ) {
            ViewUtils.setGone(progressBar, true);
            ViewUtils.setGone(listView, false);
            ViewUtils.setGone(letterListView, false);
        } else {
            ViewUtils.setGone(progressBar, false);
            ViewUtils.setGone(listView, true);
            ViewUtils.setGone(letterListView, true);
        }
    }

    @Subscribe
    public void change(Events.ContactChangeEvent event) {

        if( debug )
            Log.i("ContactFragment", "query db");

        new QueryContact(ContactFragment.this).execute(new String[]{UserUtils.getLoginName()});
    }

    @Subscribe
    public void dismiss(Events.ContactLetterChangerEvent event) {
        // Hiding the index also makes onItemClick open the detail screen for every row.
        ViewUtils.setGone(this.letterListView, event.gone);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is attached in onViewCreated, before onActivityCreated creates the adapter,
        // so text changes before then are skipped.
        if( contactAdapter != null )
            contactAdapter.getFilter().filter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the index hidden, every row, including positions 0 to 2, opens the detail screen
        // with type 0.
        if( letterListView.getVisibility() != View.VISIBLE ) {
            Intent contact = new Intent(getActivity(), ContactDetailActivity.class);
            contact.putExtra("type", 0);
            contact.putExtra("contact", (ContactDB) listView.getItemAtPosition(position));
            startActivity(contact);
        } else {
            // With the index visible, positions 0, 1 and 2 open fixed screens, and only later rows
            // open contact details.
            switch (position) {
                case 0: // 通知
                    startActivity(new Intent(getActivity(), NoticeListActivity.class));
                    break;
                case 1: // 群组
                    startActivity(new Intent(getActivity(), GroupListActivity.class));
                    break;
                case 2: // 健康官搜索
                    startActivity(new Intent(getActivity(), ContactDeptDoctorSearchActivity.class));
                    break;
                default:
                    Intent contact = new Intent(getActivity(), ContactDetailActivity.class);
                    contact.putExtra("type", 0);
                    contact.putExtra("contact", (ContactDB)listView.getItemAtPosition(position));
                    startActivity(contact);
                    break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading(Message msg) {
        // Any code other than 200 counts as a failure: the list is shown again and needReload
        // makes the next onResume retry.
        if( msg.what != 200 ) {
            setLoading(false);
            needReload = true;
        }
    }

    @Override
    public void onLetterChanged(CharSequence sequence, int from) {

        if( contactAdapter != null && listView != null ) {
            // A result of 0 leaves the list where it is, so the letter that maps to position 0
            // never scrolls.
            int to = contactAdapter.getPositionForLetter(sequence);
            if( to != 0 )
                listView.setSelection(to);
        }
    }

    /**
     * Reads the contacts on a background thread and applies them to the fragment on the main
     * thread. It keeps a direct reference to the fragment for as long as it runs.
     */
    static class QueryContact extends AsyncTask {

        final ContactFragment fragment;

        @Override
        protected Object doInBackground(Object params[])
        {
            // Runs off the main thread. params[0] is the login name passed by ContactFragment.change.
            return queryContacts((String[])params);
        }

        @Override
        protected void onPostExecute(Object result)
        {
            showContacts((List)result);
        }

        QueryContact(ContactFragment fragment)
        {
            super();
            this.fragment = fragment;
        }

        protected List queryContacts(String users[])
        {
            return ContactDB.queryByLoginName(fragment.getActivity(), users[0]);
        }

        protected void showContacts(List list)
        {
            // AsyncTask's own onPostExecute does nothing with the result.
            super.onPostExecute(list);
            // Trimming to the fixed rows first keeps repeated queries from stacking duplicate
            // contacts.
            removeExtraContacts();
            if(list != null)
            {
                fragment.contacts.addAll(list);
                if(ContactFragment.debug)
                {
                    Log.i("ContactFragment", (new StringBuilder()).append("items size").append(fragment.contacts.size()).toString());
                }
            }
            // A changed row count gets a fresh adapter on the list view; an equal count only
            // redraws. For example, 3 fixed rows plus 50 queried rows give 53, compared against
            // the adapter's count.
            if(fragment.contactAdapter.getCount() != fragment.contacts.size())
            {
                fragment.contactAdapter = new ListItemContactAdapter(fragment.getActivity(), fragment.contacts);
                fragment.listView.setAdapter(fragment.contactAdapter);
            } else
            {
                fragment.contactAdapter.notifyDataSetChanged();
                if(ContactFragment.debug)
                {
                    Log.i("ContactFragment", "notify data set changed ");
                }
            }
            if(ContactFragment.debug)
            {
                Log.i("ContactFragment", (new StringBuilder()).append("adapter size: ").append(fragment.contactAdapter.getCount()).toString());
            }
            // The same count as updateSearchHint: total entries minus the three fixed rows.
            fragment.searchBox.setHint(fragment.getActivity().getString(2131296581, new Object[] {
                    Integer.valueOf(-3 + fragment.contacts.size())
            }));
            fragment.setLoading(false);
        }

        private void removeExtraContacts()
        {
            int count = fragment.contacts.size();
            // Always removes index 3, so the next entry moves down each time; a size of 10 means 7
            // removals, leaving 3, and a size of 3 or less removes nothing.
            for(int i = 3; i < count; i++) fragment.contacts.remove(3);

        }
    }
}
