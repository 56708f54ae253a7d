/*
 * Lists beds for one patient as a paged list and opens a patient detail screen when an item is
 * tapped. newInstance stores the name and admission id as arguments. The overrides give the
 * PagedItemFragment base an empty item list, a request listener filtered by those two fields and
 * an adapter over the items. The filter takes the field values at the moment createRequestListener
 * is called.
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
import zj.health.zyyy.doctor.activitys.patient.task.PatientBedTask;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

public class PatientBedListFragment extends PagedItemFragment {

	String admissionId;
	String patientName;
	
	/**
	 * Uses the keys "patient_name" and "admission_id", which the extra injector reads; nothing
	 * here checks them for null.
	 */
	public static PatientBedListFragment newInstance(String patientName, String admissionId) {
		PatientBedListFragment fragment = new PatientBedListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("patient_name", patientName);
		bundle.putString("admission_id", admissionId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the name and id from the arguments, and brings them back after recreation.
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
	}

	@Override
	protected List createItems() {
		return new ArrayList();
	}

	@Override
	protected ListPagerRequestListener createRequestListener() {
		return new PatientBedTask(getActivity(), this).withFilter(patientName, admissionId);
	}

	@Override
	protected FactoryAdapter createAdapter(List items) {
		return new ListItemPatientBedListAdapter(getActivity(), items);
	}

	@Override
	public void onItemClick(ListView listView, View v, int position, long id) {
		super.onItemClick(listView, v, position, id);
		// The base handler runs first, and isItemClickable then gates navigation, so a tap that
		// fails that check does nothing here.
		if (isItemClickable()) {
			// The cast requires the list's items to be PatientBedModel, or the tap throws
			// ClassCastException.
			PatientBedModel patientBedModel = (PatientBedModel) listView.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(), PatientInfoMainActivity.class);
			intent.putExtra("name", patientBedModel.name);
			// Passes the tapped bed's own admission id, not this fragment's admissionId.
			intent.putExtra("admission_id", patientBedModel.admissionId);
			intent.putExtra("diagnosis", patientBedModel.diagnosis);
			intent.putExtra("start_date", patientBedModel.startDate);
			intent.putExtra("end_date", patientBedModel.endDate);
			intent.putExtra("sex", patientBedModel.sex);
			intent.putExtra("id_card", patientBedModel.idCard);
			startActivity(intent);
		}
	}

}
