/*
 * Shows one report: its number and name in two text views, and its items in a list that
 * showReportItems fills. onCreate sets the content view, binds the views and restores the report
 * fields, then calls showReport. showReport fills the text views and starts a PatientJydDetailTask
 * for the report number.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.adapter.ListItemPatientCheckJydMainListAdapter;
import zj.health.zyyy.doctor.activitys.patient.task.PatientJydDetailTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.ui.ScrollListView;

public class PatientFullCheckJyDetailActivity extends BaseLoadingActivity{
	
	TextView report_no_text;
	
	TextView report_name_text;
	
	ScrollListView list_view;
	
	String report_no;
	
	String entry_time;
	
	String report_name;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903135);
		// Injection needs the content view set first, or the view lookups fail with
		// IllegalStateException.
		ButterKnife.inject(this);
		
		new HeaderView(this).setTitleResource(2131296459);
		
		// This has to come before showReport, which reads report_no and report_name.
		restoreState(savedInstanceState);
		showReport();
	}

	private void showReport() {
		
		report_no_text.setText(report_no);
		
		report_name_text.setText(report_name);
		
		new PatientJydDetailTask(this, this)
			.withFilter("BGDH", report_no).request();
	}
	
	
	private void restoreState(Bundle state) {
        InstanceStateHelper.restoreInstanceState(this, state);
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}
	
	public void showReportItems(ArrayList results) {
		// A new adapter is set on every call, so a later call replaces the rows of an earlier one
		// instead of adding to them.
		final ListItemPatientCheckJydMainListAdapter adapter = new ListItemPatientCheckJydMainListAdapter(this);
		list_view.setAdapter(adapter);
		
		adapter.addItems(results);
	}
}
