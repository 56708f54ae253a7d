/*
 * Paged list fragment that loads rows through a PatientOutBedTask filtered by patient name,
 * admission id and a start/end date range, and shows them with ListItemPatientBedListAdapter.
 * newInstance stores the filter values as arguments under the same keys that
 * PatientOutBedListFragment$$ExtraInjector reads. A tapped row opens PatientInfoMainActivity with
 * that row's patient details as extras.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.adapter.ListItemPatientBedListAdapter;
import zj.health.zyyy.doctor.activitys.patient.model.PatientBedModel;
import zj.health.zyyy.doctor.activitys.patient.task.PatientOutBedTask;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

public class PatientOutBedListFragment extends PagedItemFragment {

    String patientName;
    String admissionId;
    String startDate;
    String endDate;

    public static PatientOutBedListFragment newInstance(String patientName, String admissionId,
                                                        String startTime, String endTime) {
        PatientOutBedListFragment fragment = new PatientOutBedListFragment();

        Bundle args = new Bundle();
        args.putString("patient_name", patientName);
        args.putString("admission_id", admissionId);
        args.putString("start_date", startTime);
        args.putString("end_date", endTime);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the four filter fields from the arguments, and restores them after recreation.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected List createItems() {
        // The list starts empty and is filled by the paging request.
        return new ArrayList();
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        // The filter takes the field values current at call time, so the fields must already be
        // set when the base class asks for the listener.
        return new PatientOutBedTask(getActivity(), this)
                .withFilter(patientName, admissionId, startDate, endDate);
    }

    @Override
    protected FactoryAdapter createAdapter(List list) {
        return new ListItemPatientBedListAdapter(getActivity(), list);
    }

    @Override
    public void onItemClick(ListView l, View v, int position, long id) {
        super.onItemClick(l, v, position, id);
        if (isItemClickable()) {
            // The cast assumes every row the adapter shows is a PatientBedModel.
            PatientBedModel model = (PatientBedModel)l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), PatientInfoMainActivity.class);
            intent.putExtra("name", model.name);
            intent.putExtra("admission_id", model.admissionId);
            intent.putExtra("diagnosis", model.diagnosis);
            intent.putExtra("start_date", model.startDate);
            intent.putExtra("end_date", model.endDate);
            intent.putExtra("sex", model.sex);
            intent.putExtra("id_card", model.idCard);
            startActivity(intent);
        }
    }


}
