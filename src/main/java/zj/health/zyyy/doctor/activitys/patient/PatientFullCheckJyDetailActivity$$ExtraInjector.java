/*
 * Copies three required string extras, report_no, entry_time and report_name, from a source object
 * into a PatientFullCheckJyDetailActivity through the Dart finder. Keys are read in that order,
 * and the first null value throws IllegalStateException, leaving the remaining fields unset. A
 * value that is not a String fails its cast with ClassCastException.
 */
package zj.health.zyyy.doctor.activitys.patient;

import com.f2prateek.dart.Dart;

@SuppressWarnings("all")
public class PatientFullCheckJyDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyDetailActivity target, Object source) {
    Object value = finder.getExtra(source, "report_no");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'report_no' for field 'report_no' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // These keys match the extras that PatientFullCheckJyListFragment.onItemClick puts on its
    // Intent.
    target.report_no = (java.lang.String) (value);
    value = finder.getExtra(source, "entry_time");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'entry_time' for field 'entry_time' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.entry_time = (java.lang.String) (value);
    value = finder.getExtra(source, "report_name");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'report_name' for field 'report_name' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.report_name = (java.lang.String) (value);
  }
}
