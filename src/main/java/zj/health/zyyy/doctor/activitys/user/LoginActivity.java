/*
 * Login screen for a name and password, with an option to remember the password and a button that
 * asks the server for a password and then counts down 60 seconds. onCreate binds views, restores
 * saved fields and stored credentials, and logs in at once when both loginName and loginPassword
 * are non-empty. Two text watchers enable the submit button only when both fields have text, and
 * the get-password button only when the name has text. On success the screen stores the remember
 * choice and encrypted password, then either returns a result to its caller or opens HomeActivity.
 */
package zj.health.zyyy.doctor.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import java.io.UnsupportedEncodingException;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.activitys.user.model.UserModel;
import zj.health.zyyy.doctor.activitys.user.task.GetPasswordTask;
import zj.health.zyyy.doctor.activitys.user.task.LoginTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.push.PushStarter;
import zj.health.zyyy.doctor.ui.TextWatcherAdapter;
import zj.health.zyyy.doctor.util.AesUtils;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ValidUtils;

public class LoginActivity extends BaseLoadingActivity
{

	EditText nameInput;
	EditText passwordInput;
	Button submitButton;
	Button getPassButton;
	CheckBox rememberCheckBox;
	ScrollView scrollView;
	/**
	 * Written by LoginActivity$$ExtraInjector and LoginActivity$$Icicle; a non-empty name together
	 * with a non-empty password triggers autoLogin.
	 */
	String loginName;
	/**
	 * 0 means open HomeActivity after login; any other value means return result 8888 to the
	 * caller instead.
	 */
	int source = 0;
	String loginPassword;
	private LoginTask loginTask;
	/**
	 * Loaded in loadSavedLogin before any countdown can start; TimeCount.onTick fills in the
	 * seconds left.
	 */
	String countdownFormat;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903095);
		// Views must be bound before loadSavedLogin, because it adds watchers to them and sets
		// their text.
		ButterKnife.inject(this);
		loadSavedLogin(savedInstanceState);
		autoLogin();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Clears the paused flag inherited from the base class.
		paused = false;
	}

	private void autoLogin()
	{
		// Skips login unless both values are non-empty. The fields are filled first because login
		// reads its credentials from the fields, not from these variables.
		if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(loginPassword))
		{
			nameInput.setText(loginName);
			passwordInput.setText(loginPassword);
			login();
		}

	}

	private void loadSavedLogin(Bundle savedInstanceState)
	{
		// Restores the saved fields first, which autoLogin then reads.
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
		// Watchers are attached before the stored name is set, so setText fires them and both
		// buttons start in the right enabled state.
		nameInput.addTextChangedListener(fieldsWatcher);
		passwordInput.addTextChangedListener(fieldsWatcher);
		nameInput.addTextChangedListener(nameWatcher);
		countdownFormat = getString(2131296362);
		AppConfig config = AppConfig.getInstance(this);
		String remember = config.getSetting("re_password");
		String name = config.get("login_name");
		nameInput.setText(name);
		// Only the value "1" restores the password, which is decrypted with the login name as its
		// first argument. An UnsupportedEncodingException leaves the password field empty.
		if ("1".equals(remember))
		{
			rememberCheckBox.setChecked(true);
			try
			{
				String password = AesUtils.decrypt(name, config.getSetting("login_password"));
				passwordInput.setText(password);
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}

	@Override
	protected void onNewIntent(android.content.Intent intent)
	{
		super.onNewIntent(intent);
		// A "number" extra replaces the name and clears the password without logging in. Otherwise
		// a "name" extra replaces the credentials and retries autoLogin.
		if (intent.hasExtra("number"))
		{
			nameInput.setText(intent.getStringExtra("number"));
			passwordInput.setText(null);
		} else if (intent.hasExtra("name"))
		{
			loginName = intent.getStringExtra("name");
			loginPassword = intent.getStringExtra("pass");
			autoLogin();
		}
	}

	private void login()
	{
		// A new LoginTask is built for each attempt and given the text currently in the fields.
		this.loginTask = new LoginTask(this, this);
		this.loginTask.setCredentials(this.nameInput.getText().toString(), this.passwordInput.getText().toString());
		this.loginTask.request();
	}

	final boolean isFormFilled()
	{
		boolean userNameFilled = !TextUtils.isEmpty(this.nameInput.getText());
		boolean passwordFilled = !TextUtils.isEmpty(this.passwordInput.getText());
		return (userNameFilled) && (passwordFilled);
	}

	private TextWatcher fieldsWatcher = new TextWatcherAdapter()
	{
		@Override
		public void afterTextChanged(Editable s)
		{
			submitButton.setEnabled(isFormFilled());
		}
	};

	final boolean isNameFilled()
	{
		return !TextUtils.isEmpty(this.nameInput.getText());
	}

	private TextWatcher nameWatcher = new TextWatcherAdapter()
	{
		@Override
		public void afterTextChanged(Editable s)
		{
			getPassButton.setEnabled(isNameFilled());
		}
	};
	private TimeCount mTimeCount;

	public void submit()
	{
		// The password must pass ValidUtils.isValidPassword before the name is saved and the
		// request sent; otherwise only a toast is shown.
		if (!ValidUtils.isValidPassword(passwordInput.getText().toString()))
		{
			Toaster.show(this, 2131296359);
		} else
		{
			UserUtils.saveLoginName(nameInput.getText().toString());
			login();
		}

	}

	public void requestPasswordAndStartTimer()
	{
		// There is no empty-name check here; nameWatcher enables getPassButton only when the name
		// has text.
		UserUtils.saveLoginName(nameInput.getText().toString());
		new GetPasswordTask(this, this).setLoginName(this.nameInput.getText().toString()).request();
		startCountdown();
	}

	public void requestPassword()
	{
		// An empty name shows a toast and sends nothing.
		if (TextUtils.isEmpty(nameInput.getText()))
		{
			Toaster.show(this, 2131296358);
			return;
		} else
		{
			new GetPasswordTask(this, this).setLoginName(this.nameInput.getText().toString()).request();
		}
	}

	public void toggleRemember()
	{

		// Sets the checkbox to the state it already has; that checked state is what onLoginSuccess
		// reads.
		if (rememberCheckBox.isChecked() == false)
		{
			rememberCheckBox.setChecked(false);
		} else
		{
			rememberCheckBox.setChecked(true);
		}
	}

	public void onLoginSuccess(UserModel userModel)
	{
		userModel.saveToConfig(this);
		PushStarter.start(this, userModel.userId);
		AppConfig config = AppConfig.getInstance(this);

		String name = nameInput.getText().toString();
		// When remembered, the password is stored encrypted with the name, so loadSavedLogin can
		// decrypt it on the next start. Otherwise the flag becomes "0" and the stored password is
		// cleared.
		if (rememberCheckBox.isChecked())
		{
			config.putSetting("re_password", "1");
			String password = passwordInput.getText().toString();
			config.putSetting("login_password", AesUtils.encrypt(name, password));
		} else
		{
			config.putSetting("re_password", "0");
			config.putSetting("login_password", null);
		}
		// Any non-zero source returns result 8888 to the caller. finish runs in both cases, so the
		// login screen leaves the back stack.
		if (source != 0)
		{
			setResult(8888);
		} else
		{
			startActivity(new Intent(this, HomeActivity.class));
		}
		finish();
	}

	public void onLoginFailure(String message)
	{
	}

	/** The server has sent the password by SMS; the countdown started with the request. */
	public void onGetPasswordFinish(String result)
	{
	}

	public void startCountdown()
	{
		// 60000 ms in total with a tick every 1000 ms, so the button counts down from about 60
		// seconds until onFinish resets it.
		mTimeCount = new TimeCount(this, 60000L, 1000L);
		mTimeCount.start();
	}

	@Override
	protected void onDestroy()
	{
		// Cancelling stops further ticks from touching the views of a destroyed activity.
		if (mTimeCount != null)
		{
			mTimeCount.cancel();
		}

		super.onDestroy();
	}

	/**
	 * Static nested timer that holds the activity explicitly and drives getPassButton's text and
	 * clickability while the countdown runs.
	 */
	static class TimeCount extends CountDownTimer
	{
		final LoginActivity activity;

		public TimeCount(LoginActivity activity, long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		@Override
		public void onFinish()
		{
			this.activity.getPassButton.setClickable(true);
			this.activity.getPassButton.setText(2131296364);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			this.activity.getPassButton.setClickable(false);
			// Example: 42500 ms left gives 42500 / 1000 = 42, which is formatted into
			// countdownFormat.
			this.activity.getPassButton.setText(String.format(this.activity.countdownFormat, new Object[] { String.valueOf(millisUntilFinished / 1000L) }));
		}
	}
}
