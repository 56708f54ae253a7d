/*
 * Binds seven view fields and three click handlers of PatientInfoMainActivity by looking up
 * resource ids in source through the Finder. inject must run once the layout holding these ids is
 * in place. Any missing id throws IllegalStateException, so every binding is required. reset
 * clears the seven view fields but leaves the click listeners attached to their views.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zj.health.zyyy.doctor.R;

public class PatientInfoMainActivity$$ViewInjector {
  /**
   * Every lookup follows one pattern: find by id, fail if absent, then cast. An id that belongs to
   * a view of another type fails the cast with ClassCastException.
   */
  public static void inject(butterknife.ButterKnife.Finder finder, final  zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.sex_women);
    if (view == null) {
      // The message names the id, for example 'sex_women' for the sexWomen field, so the missing
      // entry can be found in the layout.
      throw new IllegalStateException("Required view with id '" + R.id.sex_women + "' for field 'sex_women' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sexWomen = (ImageView) view;
    view = finder.findById(source, R.id.admission_id_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.admission_id_text + "' for field 'admission_id_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.admissionIdText = (TextView) view;
    view = finder.findById(source, R.id.end_time_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.end_time_text + "' for field 'end_time_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.endTimeText = (TextView) view;
    view = finder.findById(source, R.id.name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.name_text + "' for field 'name_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nameText = (TextView) view;
    view = finder.findById(source, R.id.diagnosis_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.diagnosis_text + "' for field 'diagnosis_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.diagnosisText = (TextView) view;
    view = finder.findById(source, R.id.start_time_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.start_time_text + "' for field 'start_time_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startTimeText = (TextView) view;
    view = finder.findById(source, R.id.sex_man);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sex_man + "' for field 'sex_man' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sexMan = (ImageView) view;
    // From here ids are bound to methods, not fields: the view is used only to attach a listener,
    // and no field keeps it.
    view = finder.findById(source, R.id.type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_2 + "' for method 'type_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    /*
     * Click handler set on the type_2 view by the injector. It forwards to openJyListActivity.
     */
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // target is final so the anonymous listener can capture it; the listener holds a reference
        // to the activity for as long as the view keeps it.
        target.openJyListActivity();
      }
    });
    view = finder.findById(source, R.id.type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_3 + "' for method 'type_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A click on type_3 calls openJcListActivity, which opens its screen only when idCard is
    // non-blank and otherwise shows a toast.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.openJcListActivity();
      }
    });
    view = finder.findById(source, R.id.type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_1 + "' for method 'type_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    /*
     * Click handler set on the type_1 view by the injector. It forwards to openAdviceActivity.
     */
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.openAdviceActivity();
      }
    });
  }

  /**
   * After this, the view fields are null, so showInfo or anything else that reads them needs
   * inject to run again first.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity target) {
    target.sexWomen = null;
    target.admissionIdText = null;
    target.endTimeText = null;
    target.nameText = null;
    target.diagnosisText = null;
    target.startTimeText = null;
    target.sexMan = null;
  }
}
