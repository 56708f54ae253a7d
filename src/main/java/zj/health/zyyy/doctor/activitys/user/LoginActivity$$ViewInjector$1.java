package zj.health.zyyy.doctor.activitys.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound by LoginActivity$$ViewInjector to view 2131427345 (method 'submit').
 */
class LoginActivity$$ViewInjector$1 extends DebouncingOnClickListener
{
	private final LoginActivity activity;

	LoginActivity$$ViewInjector$1(LoginActivity target)
	{
		this.activity = target;
	}

	@Override
	public void doClick(View view)
	{
		this.activity.initDialog();
	}
}
