/*
 * Shows a paged list for one patient, filtered by six strings, and opens a detail screen for a
 * tapped row. newInstance stores the filters as arguments and onCreate fills the fields.
 * createRequestListener then hands the fields to PatientJcdTask, and createAdapter binds the list
 * to ListItemPatientFullCheckJcListAdapter.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.adapter.ListItemPatientFullCheckJcListAdapter;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJc;
import zj.health.zyyy.doctor.activitys.patient.task.PatientJcdTask;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

public class PatientFullCheckJcListFragment extends PagedItemFragment {
	String name;
	String id_card;
	String start_date;
	String end_date;
	String query_type;
	String query_value;
	
	/**
	 * The argument keys are the six names that PatientFullCheckJcListFragment$$ExtraInjector
	 * requires, and that injector rejects a null value for any of them.
	 */
	public static PatientFullCheckJcListFragment newInstance(
			String name, 
			String id_card, 
			String start_date, 
			String end_date, 
			String query_type,
			String query_value
	) {
		final PatientFullCheckJcListFragment f = new PatientFullCheckJcListFragment();
		final Bundle b = new Bundle();
		b.putString("name", name);
		b.putString("id_card", id_card);
		b.putString("start_date", start_date);
		b.putString("end_date", end_date);
		b.putString("query_type", query_type);
		b.putString("query_value", query_value);
		f.setArguments(b);
		
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate. Reads the six filters from the arguments; with saved state the
		// $$Icicle values replace them.
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
	}
	
	@Override
	protected List createItems() {
		return new ArrayList();
	}

	@Override
	protected ListPagerRequestListener createRequestListener() {
		// The filters are read when this runs and are passed in the order name, id_card,
		// start_date, end_date, query_type, query_value; a field not yet set reaches the task as
		// null.
		return new PatientJcdTask(getActivity(), this)
				.withFilter(name, id_card, start_date, end_date, query_type, query_value);
	}
	
	@Override
	protected FactoryAdapter createAdapter(List list) {
		return new ListItemPatientFullCheckJcListAdapter(getActivity(), list);
	}
	
	@Override
	public void onItemClick(ListView listView, View view, int position, long id) {
		// The base handling runs first, so isItemClickable() below reflects its outcome.
		super.onItemClick(listView, view, position, id);
		
		if(isItemClickable()) {
			// The cast assumes every row the list returns is a ListItemPatientFullcheckJc; any
			// other type throws ClassCastException.
			final ListItemPatientFullcheckJc item = (ListItemPatientFullcheckJc)listView.getItemAtPosition(position);
			
			final Intent i = new Intent(getActivity(), PatientFullCheckJcDetailActivity.class);
			// Only these three fields of the tapped row go to the detail screen; the six list
			// filters are not passed on.
			i.putExtra("apply_time", item.applyTime);
			i.putExtra("check_no", item.checkNo);
			i.putExtra("item_name", item.itemName);
			startActivity(i);
		}
	}
}
