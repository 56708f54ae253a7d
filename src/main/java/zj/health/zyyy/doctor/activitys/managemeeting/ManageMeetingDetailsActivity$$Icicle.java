/*
 * Writes meetingId, isFramer, urlId and userToken of ManageMeetingDetailsActivity into a Bundle
 * and reads them back with the same keys. The two methods must stay in step key by key and type by
 * type.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.os.Bundle;

/**
 * Saves and restores the activity's state fields in its instance state.
 */
final class ManageMeetingDetailsActivity$$Icicle
{
	/**
	 * Each key is the class's full name plus a field key, so these entries stay apart from others
	 * in the same Bundle.
	 */
	private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingDetailsActivity$$Icicle.";

	private ManageMeetingDetailsActivity$$Icicle() { }

	public static void saveInstanceState(ManageMeetingDetailsActivity target, Bundle outState) {
		outState.putInt(BASE_KEY + "meet_id", target.meetingId);
		outState.putString(BASE_KEY + "is_framer", target.isFramer);
		outState.putString(BASE_KEY + "url_id", target.urlId);
		outState.putString(BASE_KEY + "user_token", target.userToken);
	}

	public static void restoreInstanceState(ManageMeetingDetailsActivity target, Bundle savedState) {
		// A null Bundle leaves all four fields as they were.
		if (savedState == null) {
			return;
		}
		// getInt yields 0 when the key is absent.
		target.meetingId = savedState.getInt(BASE_KEY + "meet_id");
		target.isFramer = savedState.getString(BASE_KEY + "is_framer");
		target.urlId = savedState.getString(BASE_KEY + "url_id");
		target.userToken = savedState.getString(BASE_KEY + "user_token");
	}
}
