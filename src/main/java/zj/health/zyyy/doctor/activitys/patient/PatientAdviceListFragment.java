/*
 * Shows a paged list whose rows are loaded by PatientAdviceTask for one admission id, filtered by
 * type and status. The three filter values are put into the arguments by newInstance or restored
 * from saved state, and createRequestListener hands them to the task, so they must be set before
 * the list requests data. While resumed the fragment is registered on the event bus, and any
 * Boolean event refreshes the adapter.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.activitys.patient.adapter.ListItemPatientAdviceListAdapter;
import zj.health.zyyy.doctor.activitys.patient.task.PatientAdviceTask;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

public class PatientAdviceListFragment extends PagedItemFragment {

    String admissionId;
    String type;
    String status;

    public static PatientAdviceListFragment newInstance(String admissionId, String type, String status) {
        PatientAdviceListFragment fragment = new PatientAdviceListFragment();
        Bundle args = new Bundle();
        args.putString("admission_id", admissionId);
        args.putString("type", type);
        args.putString("status", status);
        fragment.setArguments(args);

        return fragment;
    }

    public PatientAdviceListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores saved filter values after super.onCreate has run.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected List createItems() {
        return new ArrayList();
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        return new PatientAdviceTask(getActivity(), this).withFilter(admissionId, type, status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so change() receives events only while the
        // fragment is in the foreground.
        BusProvider.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.unregister(this);
    }

    @Override
    protected FactoryAdapter createAdapter(List items) {
        adapter = new ListItemPatientAdviceListAdapter(getActivity(), items);
        return adapter;
    }

    @Subscribe
    public void change(Boolean data){
        adapter.notifyDataSetChanged();
    }

    ListItemPatientAdviceListAdapter adapter;
}
