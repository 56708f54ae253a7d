package zj.health.zyyy.doctor.activitys.user;

import android.text.Editable;

import zj.health.zyyy.doctor.ui.TextWatcherAdapter;

class LoginActivity$1 extends TextWatcherAdapter
{
	final LoginActivity activity;

	LoginActivity$1(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable paramEditable)
	{
		this.activity.submitButton.setEnabled(this.activity.isFormFilled());
	}
}
