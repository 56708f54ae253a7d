/*
 * Copies the "name", "from" and "pass" extras from the source into LoginActivity's loginName,
 * source and loginPassword fields. An absent extra is skipped, so its field keeps its current
 * value, and a "from" extra that is not an Integer fails the cast.
 */
package zj.health.zyyy.doctor.activitys.user;

import com.f2prateek.dart.Dart;

public class LoginActivity$$ExtraInjector
{

	public static void inject(Dart.Finder finder, LoginActivity target, Object source)
	{
		Object object;
		object = finder.getExtra(source, "name");
		if (object != null)
		{
			target.loginName = (String) object;
		}
		object = finder.getExtra(source, "from");
		if (object != null)
		{
			target.source = ((Integer) object).intValue();
		}
		object = finder.getExtra(source, "pass");
		if (object != null)
		{
			target.loginPassword = (String) object;
		}
	}

}
