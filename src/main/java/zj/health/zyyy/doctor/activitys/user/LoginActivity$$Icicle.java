/*
 * Saves and restores LoginActivity's loginName, source and loginPassword in a Bundle under fixed
 * keys that share one class-name prefix, so a rebuilt activity gets back the credentials it was
 * launched with. Both methods must use identical keys. Restore does nothing for a null bundle, and
 * a missing "from" key reads back as 0.
 */
package zj.health.zyyy.doctor.activitys.user;

import android.os.Bundle;

final class LoginActivity$$Icicle
{
	private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.user.LoginActivity$$Icicle.";

	/**
	 * Private constructor, since the class only offers static methods.
	 */
	private LoginActivity$$Icicle()
	{
	}

	public static void saveInstanceState(LoginActivity target, Bundle state)
	{
		state.putString("zj.health.zyyy.doctor.activitys.user.LoginActivity$$Icicle.ln", target.loginName);
		state.putInt("zj.health.zyyy.doctor.activitys.user.LoginActivity$$Icicle.from", target.source);
		state.putString("zj.health.zyyy.doctor.activitys.user.LoginActivity$$Icicle.lp", target.loginPassword);
	}

	public static void restoreInstanceState(LoginActivity target, Bundle state)
	{
		if (state == null)
		{
			return;
		}
		target.loginName = state.getString("zj.health.zyyy.doctor.activitys.user.LoginActivity$$Icicle.ln");
		target.source = state.getInt("zj.health.zyyy.doctor.activitys.user.LoginActivity$$Icicle.from");
		target.loginPassword = state.getString("zj.health.zyyy.doctor.activitys.user.LoginActivity$$Icicle.lp");
	}

}
