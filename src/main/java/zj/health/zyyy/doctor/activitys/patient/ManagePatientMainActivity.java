/*
 * Drives a patient screen with two tabs, each showing its list fragment in R.id.container. A
 * collapsible search panel holds name and number fields plus admission and discharge date fields;
 * search() hides the panel and replaces the fragment with one built from those values, picking the
 * fragment type by flag. Switching tabs sets flag, clears every filter and loads that tab's list
 * unfiltered. One TextWatcher shared by the four filter fields keeps each clear button visible
 * only while its field has text.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.base.BaseFragmentActivity;
import zj.health.zyyy.doctor.ui.TextWatcherAdapter;
import zj.health.zyyy.doctor.util.DateUtils;
import zj.health.zyyy.doctor.util.ViewUtils;

public class ManagePatientMainActivity extends BaseFragmentActivity {

    TextView admissionDateText;

    View outPatientView;

    ImageButton admissionDateQuit;

    LinearLayout patientListLayout;

    LinearLayout searchLayout;

    Button patientButton;

    ImageButton patientNameQuit;

    TextView dischargeDateText;

    EditText patientNoEdit;

    EditText patientNameEdit;

    Button outPatientButton;

    View patientView;

    ImageButton patientNoQuit;

    ImageButton dischargeDateQuit;

    LinearLayout outPatientListLayout;

    // 1: in-hospital patients, 2: discharged patients
    int flag = 1;

    /**
     * Captured once when the activity is created and never updated here, so both date pickers
     * always open on that creation-day date, not on a previously picked one.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * One instance serves all four filter fields; whichever field changed, it recomputes the
     * visibility of all four clear buttons.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(android.text.Editable s) {
            // each clear button is hidden while its field is empty
            // isEmpty is true for null or zero-length text, so the clear button hides in both
            // cases.
            ViewUtils.setGone(patientNameQuit, TextUtils.isEmpty(patientNameEdit.getText()));
            ViewUtils.setGone(patientNoQuit, TextUtils.isEmpty(patientNoEdit.getText()));
            ViewUtils.setGone(admissionDateQuit, TextUtils.isEmpty(admissionDateText.getText()));
            ViewUtils.setGone(dischargeDateQuit, TextUtils.isEmpty(dischargeDateText.getText()));
        }
    };

    DatePickerDialog.OnDateSetListener admissionDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
            // The deprecated Date constructor counts years from 1900, hence the subtraction;
            // DatePicker's month is zero-based, as the constructor expects, so it passes through
            // unchanged.
            java.util.Date date = new java.util.Date(year-1900, month, day);
            admissionDateText.setText(DateUtils.format(date));
        }
    };

    DatePickerDialog.OnDateSetListener dischargeDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
            // Same conversion as the admission listener, writing into the discharge date text.
            java.util.Date date = new java.util.Date(year-1900, month, day);
            dischargeDateText.setText(DateUtils.format(date));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Patient data: once a pattern is set, the lock is asked for on opening.
        needLock = true;
        setContentView(R.layout.activity_main);
        // Must run after setContentView and before any field access below, since it fills every
        // view field from the inflated layout.
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.a_patient_title_red).setRightImage(R.drawable.bad_button);
        // The starting UI matches flag's default of 1, with an unfiltered in-patient list.
        patientButton.setSelected(true);
        ViewUtils.setGone(patientView, false);
        bindTextWatchers();

        getSupportFragmentManager().beginTransaction().replace(R.id.container, PatientBedListFragment.newInstance("","")).commit();
    }

    public void bindTextWatchers() {
        patientNameEdit.addTextChangedListener(textWatcher);
        patientNoEdit.addTextChangedListener(textWatcher);
        admissionDateText.addTextChangedListener(textWatcher);
        dischargeDateText.addTextChangedListener(textWatcher);
    }

    /**
     * Setting empty text triggers the shared TextWatcher, which hides the matching clear button;
     * the three methods below work the same way.
     */
    public void clearPatientName(){
        patientNameEdit.setText("");
    }

    public void clearPatientNo(){
        patientNoEdit.setText("");
    }

    public void clearAdmissionDate(){
        admissionDateText.setText("");
    }

    public void clearDischargeDate(){
        dischargeDateText.setText("");
    }

    public void showAdmissionDatePicker(){
        // Opens on the date held by calendar; the chosen date reaches admissionDateText through
        // admissionDateListener.
        DatePickerDialog dpd = new DatePickerDialog(this, admissionDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    public void showDischargeDatePicker(){
        DatePickerDialog dpd = new DatePickerDialog(this, dischargeDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    /**
     * Hides the search panel and empties all four filters; the TextWatcher then hides all four
     * clear buttons.
     */
    public void resetSearch() {
        ViewUtils.setGone(searchLayout, true);
        patientNameEdit.setText("");
        patientNoEdit.setText("");
        admissionDateText.setText("");
        dischargeDateText.setText("");
    }

    public void goBack(){
        finish();
    }

    public void toggleSearch() {
        // A visible panel is closed; otherwise it is opened and the date rows are shown or hidden
        // to match the current tab.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(searchLayout, true);
        } else {
            ViewUtils.setGone(searchLayout, false);
            // the admission and discharge date filters only apply to discharged patients
            if (flag == 1) {
                ViewUtils.setGone(patientListLayout, true);
                ViewUtils.setGone(outPatientListLayout, true);
            } else {
                ViewUtils.setGone(patientListLayout, false);
                ViewUtils.setGone(outPatientListLayout, false);
            }
        }
    }

    public void search() {
        // The filters keep their values after the panel closes. flag 1 passes only name and
        // number; any other flag also passes both date texts, which are empty strings when unset.
        ViewUtils.setGone(searchLayout, true);
        if (flag == 1) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, PatientBedListFragment.newInstance(patientNameEdit.getText().toString(), patientNoEdit.getText().toString())).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, PatientOutBedListFragment.newInstance(patientNameEdit.getText().toString(), patientNoEdit.getText().toString(), admissionDateText.getText().toString(), dischargeDateText.getText().toString())).commit();
        }
    }

    public void selectInPatient() {
        flag = 1;
        // Clearing before loading keeps filters from the other tab out of the new list, which is
        // loaded with empty name and number.
        resetSearch();
        patientButton.setSelected(true);
        outPatientButton.setSelected(false);
        ViewUtils.setGone(patientView, false);
        ViewUtils.setGone(outPatientView, true);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, PatientBedListFragment.newInstance("","")).commit();
    }

    public void selectOutPatient() {
        // Mirror of selectInPatient for flag 2, loading the discharged list with all four filters
        // empty.
        flag = 2;
        resetSearch();
        patientButton.setSelected(false);
        outPatientButton.setSelected(true);
        ViewUtils.setGone(patientView, true);
        ViewUtils.setGone(outPatientView, false);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, PatientOutBedListFragment.newInstance("","","","")).commit();
    }
}
