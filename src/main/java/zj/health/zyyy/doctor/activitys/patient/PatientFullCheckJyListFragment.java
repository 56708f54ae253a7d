/*
 * Shows a paged list filtered by six strings, and opens PatientFullCheckJyDetailActivity for a
 * tapped row. The filters go from newInstance's arguments into the fields during onCreate, then
 * into PatientJydTask in createRequestListener. createAdapter wraps the list in
 * ListItemPatientFullCheckJyListAdapter.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.adapter.ListItemPatientFullCheckJyListAdapter;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJy;
import zj.health.zyyy.doctor.activitys.patient.task.PatientJydTask;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

public class PatientFullCheckJyListFragment extends PagedItemFragment {
	String query_type;
	String query_value;
	String end_date;
	String name;
	String start_date;
	String id_card;
	
	/**
	 * The parameter order differs from the field order, but each value is stored under its own
	 * name. Those names are the keys that PatientFullCheckJyListFragment$$ExtraInjector requires
	 * to be non-null.
	 */
	public static PatientFullCheckJyListFragment newInstance(String name, String id_card, 
			String start_date, String end_date, String query_type, String query_value) {
		PatientFullCheckJyListFragment f = new PatientFullCheckJyListFragment();
		
		Bundle args = new Bundle();
		args.putString("name", name);
		args.putString("id_card", id_card);
		args.putString("start_date", start_date);
		args.putString("end_date", end_date);
		args.putString("query_type", query_type);
		args.putString("query_value", query_value);
		f.setArguments(args);
		
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate. Reads the six filters from the arguments, then any saved state.
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
	}
	
	@Override
	protected List createItems() {
		return new ArrayList();
	}

	@Override
	protected ListPagerRequestListener createRequestListener() {
		// The filters go to the task in the order name, id_card, start_date, end_date, query_type,
		// query_value, whatever order the fields are declared in; fields not yet set go as null.
		return new PatientJydTask(getActivity(), this)
				.withFilter(name, id_card, start_date, end_date, query_type, query_value);
	}

	@Override
	protected FactoryAdapter createAdapter(List list) {
		return new ListItemPatientFullCheckJyListAdapter(getActivity(), list);
	}
	
	@Override
	public void onItemClick(ListView listView, View view, int position, long id) {
		// The base handling runs first, so isItemClickable() reflects its result.
		super.onItemClick(listView, view, position, id);
		
		if(isItemClickable()) {
			// Every row must be a ListItemPatientFullcheckJy, or the cast throws
			// ClassCastException.
			final ListItemPatientFullcheckJy item = (ListItemPatientFullcheckJy)listView.getItemAtPosition(position);
			final Intent i = new Intent(getActivity(), PatientFullCheckJyDetailActivity.class);
			// These are the three keys that PatientFullCheckJyDetailActivity$$ExtraInjector
			// requires, and a null field on the row would fail its non-null check.
			i.putExtra("entry_time", item.entryTime);
			i.putExtra("report_name", item.reportName);
			i.putExtra("report_no", item.reportNo);
			startActivity(i);
		}
	}
	
}
