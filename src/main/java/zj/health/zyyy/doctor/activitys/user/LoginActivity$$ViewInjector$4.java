package zj.health.zyyy.doctor.activitys.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound by LoginActivity$$ViewInjector to view 2131427550 (method 'pass').
 */
class LoginActivity$$ViewInjector$4 extends DebouncingOnClickListener
{
	private final LoginActivity activity;

	LoginActivity$$ViewInjector$4(LoginActivity target)
	{
		this.activity = target;
	}

	@Override
	public void doClick(View view)
	{
		this.activity.requestPassword();
	}
}
