/*
 * Copies six required string values from a source object into a PatientFullCheckJyListFragment
 * through the Dart finder, in the order query_type, query_value, end_date, name, start_date,
 * id_card. A null value stops the run with IllegalStateException naming its key. Fields after that
 * key stay unset, while those before it keep their new values.
 */
package zj.health.zyyy.doctor.activitys.patient;

import com.f2prateek.dart.Dart;

@SuppressWarnings("all")
public class PatientFullCheckJyListFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyListFragment target, Object source) {
    // Each key is the same as its field name and as the argument key used by
    // PatientFullCheckJyListFragment.newInstance, so all three must change together.
    Object value = finder.getExtra(source, "query_type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'query_type' for field 'query_type' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // A value that is present but not a String makes this cast throw ClassCastException, and the
    // same holds for each field below.
    target.query_type = (java.lang.String) (value);
    value = finder.getExtra(source, "query_value");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'query_value' for field 'query_value' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.query_value = (java.lang.String) (value);
    value = finder.getExtra(source, "end_date");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'end_date' for field 'end_date' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.end_date = (java.lang.String) (value);
    value = finder.getExtra(source, "name");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.name = (java.lang.String) (value);
    value = finder.getExtra(source, "start_date");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'start_date' for field 'start_date' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.start_date = (java.lang.String) (value);
    value = finder.getExtra(source, "id_card");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'id_card' for field 'id_card' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.id_card = (java.lang.String) (value);
  }
}
