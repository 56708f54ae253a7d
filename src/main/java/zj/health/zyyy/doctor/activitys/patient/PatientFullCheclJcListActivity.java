/*
 * Hosts a PatientFullCheckJcListFragment built from six filter strings. onCreate sets the content
 * view, fills the filters from the launching Intent or from saved state, sets the header title and
 * then places the fragment. The filters must be filled before loadFragment runs, and
 * onSaveInstanceState writes them back through InstanceStateHelper.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.base.BaseFragmentActivity;

public class PatientFullCheclJcListActivity extends BaseFragmentActivity{
	String name;
	String id_card;
	String start_date;
	String end_date;
	String query_type;
	String query_value;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903092);

		restoreParams(savedInstanceState);
		
		new HeaderView(this).setTitleResource(2131296543);
		
		loadFragment();
	}
	
	private void loadFragment() {
		// replace swaps out any fragment already in the container, so the fragment shown always
		// carries the current filters.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_container, PatientFullCheckJcListFragment
						.newInstance(name, id_card, start_date, end_date, 
								query_type, query_value))
				.commit();
	}
	
	private void restoreParams(Bundle state) {
		// Only a fresh start reads the Intent; getStringExtra returns null for a missing extra,
		// and that null is passed on to the fragment.
		if(state == null) {
			name = getIntent().getStringExtra("name");
			id_card = getIntent().getStringExtra("id_card");
			start_date = getIntent().getStringExtra("start_date");
			end_date = getIntent().getStringExtra("end_date");
			query_type = getIntent().getStringExtra("query_type");
			query_value = getIntent().getStringExtra("query_value");
		} else {
			InstanceStateHelper.restoreInstanceState(this, state);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		InstanceStateHelper.saveInstanceState(this, outState);
	}
	
}
