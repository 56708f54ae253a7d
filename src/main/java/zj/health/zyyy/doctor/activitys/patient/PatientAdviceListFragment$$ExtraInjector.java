/*
 * Fills the fragment's status, admissionId and type from extras found in source under the keys
 * status, admission_id and type, in that order. Each extra is required: the first missing one
 * throws IllegalStateException before later fields are set, and a non-String value throws
 * ClassCastException at the cast.
 */
package zj.health.zyyy.doctor.activitys.patient;

import com.f2prateek.dart.Dart;

public class PatientAdviceListFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, zj.health.zyyy.doctor.activitys.patient.PatientAdviceListFragment target, Object source) {
    Object value;
    value = finder.getExtra(source, "status");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'status' for field 'status' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.status = (java.lang.String) value;
    value = finder.getExtra(source, "admission_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'admission_id' for field 'admission_id' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.admissionId = (java.lang.String) value;
    value = finder.getExtra(source, "type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.type = (java.lang.String) value;
  }
}
