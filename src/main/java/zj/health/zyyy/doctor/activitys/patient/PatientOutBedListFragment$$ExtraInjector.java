package zj.health.zyyy.doctor.activitys.patient;

/**
 * A class that injects extras in {@link zj.health.zyyy.doctor.activitys.patient.PatientOutBedListFragment}
 */
public class PatientOutBedListFragment$$ExtraInjector {
  /**
   * Injects the values associated with the {@code extraName} extra key for the field
   * {@code extraName}.
   *
   * @param finder The helper class that contains the generic
   *               {@code Object getExtra(Object source, String key)} method.
   * @param target Target object for field injection.
   * @param source Object holding the extras.
   */
  public static void inject(com.f2prateek.dart.Dart.Finder finder, final zj.health.zyyy.doctor.activitys.patient.PatientOutBedListFragment target, Object source) {
    // Every extra is required: a missing one throws IllegalStateException naming its key, and a
    // value that is not a String throws ClassCastException. Fields are assigned in order, so a
    // failure partway leaves the earlier fields already set.
    Object object;
    object = finder.getExtra(source, "patient_name");
    if (object == null) {
      throw new IllegalStateException(
          "Required extra with key 'patient_name' for field 'patient_name' was not found. If this extra is optional add '@Optional' annotation."
      );
    }
    target.patientName = (java.lang.String) object;
    object = finder.getExtra(source, "admission_id");
    if (object == null) {
      throw new IllegalStateException(
          "Required extra with key 'admission_id' for field 'admission_id' was not found. If this extra is optional add '@Optional' annotation."
      );
    }
    target.admissionId = (java.lang.String) object;
    object = finder.getExtra(source, "start_date");
    if (object == null) {
      throw new IllegalStateException(
          "Required extra with key 'start_date' for field 'start_date' was not found. If this extra is optional add '@Optional' annotation."
      );
    }
    target.startDate = (java.lang.String) object;
    object = finder.getExtra(source, "end_date");
    if (object == null) {
      throw new IllegalStateException(
          "Required extra with key 'end_date' for field 'end_date' was not found. If this extra is optional add '@Optional' annotation."
      );
    }
    target.endDate = (java.lang.String) object;
  }
}
