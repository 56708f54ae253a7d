/*
 * Reads two required extras, "admission_id" and then "patient_name", into the fragment's fields,
 * and throws IllegalStateException at the first one that is missing. These are the same keys that
 * newInstance puts in the arguments.
 */
package zj.health.zyyy.doctor.activitys.patient;

import com.f2prateek.dart.Dart;

public class PatientBedListFragment$$ExtraInjector {

	public static void inject(Dart.Finder finder, final PatientBedListFragment target, Object source) {
			Object extra = finder.getExtra(source, "admission_id");
		if (extra == null) {
			throw new IllegalStateException("Required extra with key 'admission_id' for field 'admission_id' was not found. If this extra is optional add '@Optional' annotation.");
		}
		target.admissionId = (java.lang.String) extra;
			extra = finder.getExtra(source, "patient_name");
		if (extra == null) {
			throw new IllegalStateException("Required extra with key 'patient_name' for field 'patient_name' was not found. If this extra is optional add '@Optional' annotation.");
		}
		target.patientName = (java.lang.String) extra;
	}
}
