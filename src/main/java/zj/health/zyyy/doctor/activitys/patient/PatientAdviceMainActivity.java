/*
 * Shows a patient's orders as paged tabs whose titles come from a string-array resource, and gives
 * the admission id to the page adapter. onCreate binds the views, restores saved state, sets the
 * header title and then builds the pager. onSaveInstanceState writes the state back so the id
 * survives recreation.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.patient.adapter.AdviceCategroyAdapter;
import zj.health.zyyy.doctor.base.BaseFragmentActivity;
import zj.health.zyyy.doctor.widget.PagerSlidingTabStrip;

public class PatientAdviceMainActivity extends BaseFragmentActivity {

	PagerSlidingTabStrip tabs;
	ViewPager pager;

	private String[] categories;

	String admissionId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpagertab_view_pager);
		// Binding must come before setupPager, which uses tabs and pager.
		ButterKnife.inject(this);
		// State is restored before setupPager because the adapter is built with admissionId; done
		// afterwards, the adapter would get the value from before the restore.
		restoreState(savedInstanceState);
		HeaderView headerView = new HeaderView(this);
		headerView.setTitleResource(R.string.patient_advice_info_name);
		setupPager();
	}
	
	/**
	 * 恢复状态
	 * @param savedInstanceState
	 */
	private void restoreState(Bundle savedInstanceState) {
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}

	/**
	 * 初始化 PagerTab 
	 */
	private void setupPager(){
		categories = getResources().getStringArray(R.array.advice_categroy_tab);
    	AdviceCategroyAdapter adapter = new AdviceCategroyAdapter(getSupportFragmentManager(), categories, admissionId);
    	pager.setAdapter(adapter);

    	tabs.setViewPager(pager);
	}
}
