package zj.health.zyyy.doctor.activitys.user;

import android.text.Editable;

import zj.health.zyyy.doctor.ui.TextWatcherAdapter;

class LoginActivity$2 extends TextWatcherAdapter
{
	final LoginActivity activity;

	LoginActivity$2(LoginActivity paramLoginActivity)
	{
		this.activity = paramLoginActivity;
	}

	@Override
	public void afterTextChanged(Editable paramEditable)
	{
		this.activity.getPassButton.setEnabled(this.activity.isNameFilled());
	}
}
