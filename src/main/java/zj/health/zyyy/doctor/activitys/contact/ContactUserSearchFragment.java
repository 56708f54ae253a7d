/*
 * A list fragment of ListItemSearchUserModel rows. It loads through ContactDeptDoctorMaybeKnowTask
 * at first and switches to a keyword search through ContactDeptDoctoSearchTask when search is
 * called. Row state strings change after onContactAdded or after the detail screen returns, and
 * each change redraws the ListItemContactSearchAdapter that listView's HeaderViewListAdapter
 * wraps.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.activitys.adapter.ListItemContactSearchAdapter;
import zj.health.zyyy.doctor.activitys.contact.task.ContactDeptDoctoSearchTask;
import zj.health.zyyy.doctor.activitys.contact.task.ContactDeptDoctorMaybeKnowTask;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.model.ListItemSearchUserModel;
import zj.health.zyyy.doctor.ui.ItemPageMultiFragmet;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ViewUtils;

public class ContactUserSearchFragment extends ItemPageMultiFragmet {

    private ContactDeptDoctoSearchTask searchTask;
    /**
     * The position passed to the last onItemClick, read back in onActivityResult to find the same
     * row.
     */
    private int selectedPosition;

    public static ContactUserSearchFragment newInstance() {
        return new ContactUserSearchFragment();
    }

    @Override
    protected List createItems() {
        return new ArrayList<ListItemSearchUserModel>();
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        return new ContactDeptDoctorMaybeKnowTask(this.getActivity(), this);
    }

    public void search(String content) {

        // Acts only while searchTask is null; it hides the keyboard, swaps the request listener
        // for a keyword search and reloads.
        if( searchTask == null ) {
            ViewUtils.hideSoftInput(getActivity());
            requestListener = new ContactDeptDoctoSearchTask(this.getActivity(), this).setKeyword(content);
            reload();
        }
    }
    
    /**
     * The server added the doctor that a row's button posted (idText in state "0", relationId in
     * state "2"): that row shows state "1".
     */
    public void onContactAdded(long id) {
        // For example, id 42 matches a row in state "0" whose idText is "42"; rows in any other
        // state are left unchanged.
        for (Object item : items) {
            ListItemSearchUserModel model = (ListItemSearchUserModel) item;
            boolean posted = "0".equals(model.state) ? String.valueOf(id).equals(model.idText)
                    : "2".equals(model.state) && String.valueOf(id).equals(model.relationId);
            if (posted) {
                model.state = "1";
            }
        }
        ((ListItemContactSearchAdapter)((HeaderViewListAdapter)listView.getAdapter())
                .getWrappedAdapter()).notifyDataSetChanged();
    }

    @Override
    protected MultiTypeFactoryAdapter createAdapter(List items) {
        return new ListItemContactSearchAdapter(this.getActivity(), items);
    }

    /**
     * Uses selectedPosition from the last item click. Any result code other than 1001 or 1002
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The detail screen reports 1001 (deleted) or 1002 (added) as its result. The row it was
        // opened from gets state "0" or "1" and the list is redrawn.
        if( resultCode == 1001 ) {
            ((ListItemSearchUserModel) listView.getItemAtPosition(selectedPosition))
                        .state = "0";

            ((ListItemContactSearchAdapter)((HeaderViewListAdapter)listView.getAdapter())
                    .getWrappedAdapter()).notifyDataSetChanged();

        } else if( resultCode == 1002 ) {
            ((ListItemSearchUserModel) listView.getItemAtPosition(selectedPosition))
                        .state = "1";

            ((ListItemContactSearchAdapter)((HeaderViewListAdapter)listView.getAdapter())
                    .getWrappedAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(ListView l, View v, int position, long id) {
        // The base class handles the click first, and then the detail screen is opened for the
        // row.
        super.onItemClick(l, v, position, id);

        ListItemSearchUserModel model = (ListItemSearchUserModel)
                        listView.getItemAtPosition(position);

        selectedPosition = position;
        Intent intent = new Intent(this.getActivity(), ContactDetailActivity.class);
        // Type 1 with only the row's id, unlike ContactFragment, which sends type 0 and the whole
        // contact.
        intent.putExtra("type", 1);

        intent.putExtra("id", model.id);

        // The result is checked only by resultCode in onActivityResult; the request code 1001 is
        // not inspected.
        startActivityForResult(intent, 1001);
    }
}
