/*
 * Copies the "meet_id" extra from source into the target activity's meetingId field.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import com.f2prateek.dart.Dart;

public class ManageMeetingDetailsActivity$$ExtraInjector
{
	public static void inject(final Dart.Finder finder, final ManageMeetingDetailsActivity target, Object source) {
		Object value;
		value = finder.getExtra(source, "meet_id");

		// A missing extra leaves meetingId unchanged, and an extra that is not an Integer throws
		// ClassCastException at the cast.
		if (value != null)
		{
			target.meetingId = (Integer)value;
		}

	}

}
