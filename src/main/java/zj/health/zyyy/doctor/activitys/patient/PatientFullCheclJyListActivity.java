/*
 * Shows a header titled with R.string.jy_query and hosts a PatientFullCheckJyListFragment built
 * from six patient query strings. On a fresh start the strings come from the launching intent's
 * extras; after recreation InstanceStateHelper restores them from the bundle that
 * onSaveInstanceState filled. The fields must be set before loadFragment runs, since the fragment
 * receives them as arguments.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.base.BaseFragmentActivity;

public class PatientFullCheclJyListActivity extends BaseFragmentActivity {
    String queryType;
    String queryValue;
    String patientName;
    String idCard;
    String startDate;
    String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);
        // readExtras runs before loadFragment so the fragment is built from filled fields rather
        // than nulls.
        readExtras(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.jy_query);
        loadFragment();
    }

    private void loadFragment() {
        // replace removes any fragment already in R.id.container, so a recreated activity does not
        // stack a second list on a restored one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, PatientFullCheckJyListFragment.newInstance(patientName, idCard, startDate, endDate, queryType, queryValue))
                .commit();
    }

    private void readExtras(Bundle savedInstanceState) {
        // A null bundle marks a fresh launch. The extra keys match those put by
        // PatientInfoMainActivity.openJyListActivity, and any missing extra leaves its field null.
        if (savedInstanceState == null) {
            patientName = getIntent().getStringExtra("name");

            idCard = getIntent().getStringExtra("id_card");
            startDate = getIntent().getStringExtra("start_date");
            endDate = getIntent().getStringExtra("end_date");
            queryType = getIntent().getStringExtra("query_type");
            queryValue = getIntent().getStringExtra("query_value");
        } else {
            InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }
}
