package zj.health.zyyy.doctor.activitys.contact;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import zj.health.zyyy.doctor.activitys.adapter.ListItemContactAdapter;
import zj.health.zyyy.doctor.db.ContactDB;

/**
 * Reloads contacts from the local database and redraws the list on the main thread.
 */
class ContactFragment$QueryContact extends AsyncTask {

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

    ContactFragment$QueryContact(ContactFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    protected List queryContacts(String users[])
    {
        // users[0] is the only id used.
        return ContactDB.queryByLoginName(fragment.getActivity(), users[0]);
    }

    protected void showContacts(List list)
    {
        super.onPostExecute(list);
        // Drops the earlier query results so repeated queries do not stack up. A null result
        // leaves only the three fixed rows.
        removeExtraContacts();
        if(list != null)
        {
            fragment.contacts.addAll(list);
            if(ContactFragment.debug)
            {
                Log.i("ContactFragment", (new StringBuilder()).append("items size").append(fragment.contacts.size()).toString());
            }
        }
        // A new adapter is built when the size changed. Otherwise the existing adapter is just
        // notified.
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
        // Same count as updateSearchHint: list size minus the three fixed rows.
        fragment.searchBox.setHint(fragment.getActivity().getString(2131296581, new Object[] {
                Integer.valueOf(-3 + fragment.contacts.size())
        }));
        ContactFragment.updateListVisibility(fragment, false);
    }

    /**
     * Keeps indexes 0-2. For example, a size of 10 removes index 3 seven times, leaving 3.
     */
    private void removeExtraContacts()
    {
        int count = fragment.contacts.size();
        for(int i = 3; i < count; i++) fragment.contacts.remove(3);

    }
}
