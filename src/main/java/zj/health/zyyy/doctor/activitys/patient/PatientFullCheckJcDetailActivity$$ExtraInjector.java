/*
 * Copies the required "check_no" extra into the activity's checkNo field and throws
 * IllegalStateException if it is absent.
 */
package zj.health.zyyy.doctor.activitys.patient;

import com.f2prateek.dart.Dart;

public class PatientFullCheckJcDetailActivity$$ExtraInjector {

	public static void inject(Dart.Finder finder, final PatientFullCheckJcDetailActivity target, Object source) {
			Object extra = finder.getExtra(source, "check_no");
		if (extra == null) {
			throw new IllegalStateException("Required extra with key 'check_no' for field 'check_no' was not found. If this extra is optional add '@Optional' annotation.");
		}
		target.checkNo = (java.lang.String) extra;
	}
}
