/*
 * Shows a patient's details and opens three follow-up screens. onCreate reads seven strings from
 * the intent or from saved state, inflates patient_info_main, binds views with ButterKnife, then
 * fills them in showInfo. Clicks on type_1, type_2 and type_3 call openAdviceActivity,
 * openJyListActivity and openJcListActivity. The two list screens receive the patient strings,
 * with query type "ZYH" and the admission id as query value, and open only when idCard is
 * non-blank.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zj.health.zyyy.doctor.InstanceStateHelper;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.base.BaseActivity;
import zj.health.zyyy.doctor.util.Toaster;

public class PatientInfoMainActivity extends BaseActivity {
    String admissionId, diagnosis, startDate, endDate, sex, idCard;
    String patientName;
    // Views are bound by PatientInfoMainActivity$$ViewInjector
    TextView nameText;

    ImageView sexMan;
    ImageView sexWomen;
    TextView admissionIdText;
    TextView diagnosisText;
    TextView startTimeText;
    TextView endTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readExtras only sets string fields, but showInfo must come after ButterKnife.inject, or
        // the view fields are still null.
        readExtras(savedInstanceState);
        setContentView(R.layout.patient_info_main);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.zyh_title);
        showInfo();
    }


    private void showInfo() {
        nameText.setText(patientName);
        // sex must be non-null here; any other value, for example "U", leaves both icons as the
        // layout set them.
        if (sex.equals("M")) {
            sexMan.setVisibility(View.VISIBLE);
            sexWomen.setVisibility(View.GONE);
        } else if (sex.equals("F")) {
            sexMan.setVisibility(View.GONE);
            sexWomen.setVisibility(View.VISIBLE);
        }
        admissionIdText.setText(admissionId);
        diagnosisText.setText(diagnosis);
        startTimeText.setText(startDate);
        endTimeText.setText(endDate);
    }

    private void readExtras(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            patientName = getIntent().getStringExtra("name");
            admissionId = getIntent().getStringExtra("admission_id");
            diagnosis = getIntent().getStringExtra("diagnosis");
            startDate = getIntent().getStringExtra("start_date");
            endDate = getIntent().getStringExtra("end_date");
            sex = getIntent().getStringExtra("sex");
            idCard = getIntent().getStringExtra("id_card");
            // itemPrefix is set only on a fresh launch; the restore branch leaves it untouched.
            PatientFullCheckJcDetailActivity.itemPrefix = patientName;
        } else {
            InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    public void openAdviceActivity() {
        startActivity(new Intent(this, PatientAdviceMainActivity.class)
                .putExtra("admission_id", admissionId));
    }

    public void openJyListActivity() {
        // A null, empty or whitespace-only idCard such as "  " fails this check, so the
        // R.string.need_idcode toast shows instead.
        if (idCard != null && idCard.trim().length() != 0) {
            // These extra keys match those read by PatientFullCheclJyListActivity.readExtras.
            startActivity(new Intent(this, PatientFullCheclJyListActivity.class)
                    .putExtra("name", patientName)
                    .putExtra("id_card", idCard)
                    .putExtra("start_date", startDate)
                    .putExtra("end_date", endDate)
                    .putExtra("query_type", "ZYH")
                    .putExtra("query_value", admissionId));
        } else {
            Toaster.show(this, R.string.need_idcode);
        }


    }

    public void openJcListActivity() {
        // This is the same guard as in openJyListActivity, but a failure shows
        // R.string.need_idcode_jc.
        if (idCard != null && idCard.trim().length() != 0) {
            startActivity(new Intent(this, PatientFullCheclJcListActivity.class)
                    .putExtra("name", patientName)
                    .putExtra("id_card", idCard)
                    .putExtra("start_date", startDate)
                    .putExtra("end_date", endDate)
                    .putExtra("query_type", "ZYH")
                    .putExtra("query_value", admissionId));
        } else {
            Toaster.show(this, R.string.need_idcode_jc);
        }
    }
}
