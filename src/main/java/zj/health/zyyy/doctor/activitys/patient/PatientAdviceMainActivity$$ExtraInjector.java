/*
 * Copies the required "admission_id" extra from the source into the activity's admissionId field,
 * and throws IllegalStateException if the extra is absent, so the field is never left unset by
 * this step.
 */
package zj.health.zyyy.doctor.activitys.patient;

import com.f2prateek.dart.Dart;

public class PatientAdviceMainActivity$$ExtraInjector {

	public static void inject(Dart.Finder finder, final PatientAdviceMainActivity target, Object source) {
			Object extra = finder.getExtra(source, "admission_id");
		if (extra == null) {
			throw new IllegalStateException("Required extra with key 'admission_id' for field 'admission_id' was not found. If this extra is optional add '@Optional' annotation.");
		}
		target.admissionId = (java.lang.String) extra;
	}
}
