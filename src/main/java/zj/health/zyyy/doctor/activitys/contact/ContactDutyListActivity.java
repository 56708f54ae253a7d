/*
 * Shows a searchable list of duty-room phone numbers and dials them. onCreate first tries the
 * cached JSON stored under "api.get.duty.room.tel", and otherwise requests the list with
 * ContactDutySearchTask. Both paths end in showDutyList, which fills the single dutyList shown by
 * the adapter. The search view filters that adapter, and while resumed the activity receives
 * phone-number strings from the bus and calls them.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.os.Bundle;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.SerilizableCache;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactExAdapter;
import zj.health.zyyy.doctor.activitys.contact.task.ContactDutySearchTask;
import zj.health.zyyy.doctor.base.BaseLoadViewFragmentActivity;
import zj.health.zyyy.doctor.util.Utils;

public class ContactDutyListActivity extends BaseLoadViewFragmentActivity implements CustomSearchView.OnSearchListener {

    // Bound in ContactDutyListActivity$$ViewInjector
    ListView listView;

    private ListItemContactExAdapter adapter;
    private ArrayList dutyList;
    private CustomSearchView searchView;
    private ContactDutySearchTask searchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903107);
        new HeaderView(this).setTitleResource(2131296588);
        searchView = new CustomSearchView(this).setHint(2131296591)
                .setFilterMode(true).setOnSearchListener(this);
        ButterKnife.inject(this);
        // Created before any showDutyList call because the adapter wraps this same list instance.
        dutyList = new ArrayList();
        // Three cases fall back to a network load: an expired entry, a missing value, or JSON that
        // fails to parse.
        if (!SerilizableCache.isExpired("api.get.duty.room.tel")) {
            String dutyJson = SerilizableCache.get("api.get.duty.room.tel");
            if (dutyJson == null) {
                loadDutyList();
            } else {
                try {
                    showDutyList(ContactDutySearchTask.parse(new JSONObject(dutyJson)));
                } catch (JSONException e) {
                    loadDutyList();
                }
            }
        } else {
            loadDutyList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so bus events reach call only while the
        // screen is in front.
        BusProvider.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.unregister(this);
    }

    /**
     * Any String posted on the bus while registered is dialed as a phone number.
     */
    @Subscribe
    public void call(String phoneNumber) {
        Utils.callPhone(this, phoneNumber);
    }

    private void loadDutyList() {
        searchTask = new ContactDutySearchTask(this, this);
        searchTask.request();
    }

    @Override
    protected int getLoadViewId() {
        return R.id.list_load;
    }

    @Override
    protected int getContentViewId() {
        return R.id.list;
    }

    public void showDutyList(ArrayList list) {
        // The adapter and the search filter are set up on the first call only. Later calls replace
        // the list contents in place and refresh.
        if (adapter == null) {
            adapter = new ListItemContactExAdapter(this, dutyList);
            adapter.setCallEnabled(true);
            listView.setAdapter(adapter);
            searchView.setFilter(adapter.getFilter());
        }
        dutyList.clear();
        dutyList.addAll(list);
        adapter.refresh();
    }

    @Override
    public boolean onSearchTextChange(String s) {
        return true;
    }

    @Override
    public void onSearch(String data) {

    }
}
