package zj.health.zyyy.doctor.activitys.user;

import android.os.CountDownTimer;

class LoginActivity$TimeCount extends CountDownTimer
{
	final LoginActivity activity;

	public LoginActivity$TimeCount(LoginActivity activity, long paramLong1, long paramLong2)
	{
		super(paramLong1, paramLong2);
		this.activity = activity;
	}

	@Override
	public void onFinish()
	{
		this.activity.getPassButton.setClickable(true);
		this.activity.getPassButton.setText(2131296364);
	}

	@Override
	public void onTick(long paramLong)
	{
		this.activity.getPassButton.setClickable(false);
		this.activity.getPassButton.setText(String.format(this.activity.countdownFormat, new Object[] { String.valueOf(paramLong / 1000L) }));
	}
}
