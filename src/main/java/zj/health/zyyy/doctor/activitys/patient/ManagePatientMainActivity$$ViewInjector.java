/*
 * Binds each view found by id in the activity to a field of ManagePatientMainActivity and attaches
 * click listeners that call the activity's methods. Every lookup is required: a missing view
 * throws IllegalStateException naming the id, so inject stops at the first absent view and leaves
 * later fields unset. The cast on each assignment throws ClassCastException if the found view has
 * another type. reset nulls every field that inject assigns but leaves the listeners on the views
 * themselves.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.view.View;

import butterknife.ButterKnife;

public class ManagePatientMainActivity$$ViewInjector {
  /**
   * target is final so the anonymous listener classes below can capture it; the one local view is
   * reused by every lookup in turn.
   */
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity target, Object source) {
    View view;
    // Each lookup uses a numeric resource id, and the exception message repeats that id with the
    // field and method names it feeds.
    view = finder.findById(source, 2131427688);
    // Fails fast here, because otherwise the cast below would pass null through and
    // setOnClickListener would throw a NullPointerException instead.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427688' for field 'patient_ry' and method 'patient_ry_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.admissionDateText = (android.widget.TextView) view;
    /*
     * Routes the click on the admission date text to showAdmissionDatePicker(), opening the date
     * dialog.
     */
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.showAdmissionDatePicker();
      }
    });
    view = finder.findById(source, 2131427672);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427672' for field 'out_patient_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // outPatientView is kept as a plain View with no cast, so any view type with this id is
    // accepted; the activity only toggles its visibility.
    target.outPatientView = view;
    view = finder.findById(source, 2131427689);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427689' for field 'patient_ry_quit' and method 'patient_ry_quit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.admissionDateQuit = (android.widget.ImageButton) view;
    /*
     * Routes the click on the admission date clear button to clearAdmissionDate(), which empties that
     * text.
     */
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.clearAdmissionDate();
      }
    });
    view = finder.findById(source, 2131427687);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427687' for field 'patient_ry_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // toggleSearch hides this layout and outPatientListLayout together when flag is 1.
    target.patientListLayout = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131427584);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427584' for field 'search_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.searchLayout = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131427669);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427669' for field 'patient' and method 'patient' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patientButton = (android.widget.Button) view;
    // Clicking the in-patient tab button sets flag to 1 through selectInPatient.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.selectInPatient();
      }
    });
    view = finder.findById(source, 2131427684);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427684' for field 'patient_name_quit' and method 'patient_name_quit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patientNameQuit = (android.widget.ImageButton) view;
    // Emptying the name field fires the shared TextWatcher, which hides this button again.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.clearPatientName();
      }
    });
    view = finder.findById(source, 2131427691);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427691' for field 'patient_cy' and method 'patient_cy_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dischargeDateText = (android.widget.TextView) view;
    // Clicking the discharge date text opens a date picker whose result is written back into this
    // same TextView.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.showDischargeDatePicker();
      }
    });
    view = finder.findById(source, 2131427685);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427685' for field 'patient_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patientNoEdit = (android.widget.EditText) view;
    view = finder.findById(source, 2131427683);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427683' for field 'patient_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patientNameEdit = (android.widget.EditText) view;
    view = finder.findById(source, 2131427671);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427671' for field 'out_patient' and method 'out_patient' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.outPatientButton = (android.widget.Button) view;
    // Clicking the discharged tab button sets flag to 2 and swaps in the discharged patient list.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.selectOutPatient();
      }
    });
    view = finder.findById(source, 2131427670);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427670' for field 'patient_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // patientView, like outPatientView, is stored uncast as a plain View.
    target.patientView = view;
    view = finder.findById(source, 2131427686);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427686' for field 'patient_no_quit' and method 'patient_no_quit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patientNoQuit = (android.widget.ImageButton) view;
    // Empties the patient number field; the shared TextWatcher then hides this button.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.clearPatientNo();
      }
    });
    view = finder.findById(source, 2131427692);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427692' for field 'patient_cy_quit' and method 'patient_cy_quit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dischargeDateQuit = (android.widget.ImageButton) view;
    // Empties the discharge date text, which also hides this button through the TextWatcher.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.clearDischargeDate();
      }
    });
    view = finder.findById(source, 2131427690);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427690' for field 'patient_cy_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.outPatientListLayout = (android.widget.LinearLayout) view;
    // The next three views are required only for their click handlers and are not stored in any
    // field, so reset has nothing to clear for them.
    view = finder.findById(source, 2131427338);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for method 'search' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Opens or closes the search panel without running a search.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.toggleSearch();
      }
    });
    view = finder.findById(source, 2131427345);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427345' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Runs the search with the current filter values and hides the panel.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.search();
      }
    });
    view = finder.findById(source, 2131427335);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427335' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Finishes the activity.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.goBack();
      }
    });
  }

  /**
   * Nulls every field inject assigned; the click listeners stay attached to the views, and any
   * activity method that reads these fields afterwards would hit null.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity target) {
    target.admissionDateText = null;
    target.outPatientView = null;
    target.admissionDateQuit = null;
    target.patientListLayout = null;
    target.searchLayout = null;
    target.patientButton = null;
    target.patientNameQuit = null;
    target.dischargeDateText = null;
    target.patientNoEdit = null;
    target.patientNameEdit = null;
    target.outPatientButton = null;
    target.patientView = null;
    target.patientNoQuit = null;
    target.dischargeDateQuit = null;
    target.outPatientListLayout = null;
  }
}
