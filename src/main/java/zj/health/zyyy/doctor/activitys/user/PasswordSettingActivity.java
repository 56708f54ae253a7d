/*
 * Screen where the user enters a code and a new password twice, then sends the code, the password
 * and the stored session id through PasswordSettingTask. A text watcher on all three fields
 * enables the submit button after each edit only while none of them is empty. submit() checks each
 * value with ValidUtils and checks that the two passwords match before sending. onPasswordSet
 * opens the login screen and closes this one.
 */
package zj.health.zyyy.doctor.activitys.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.activitys.user.model.UserModel;
import zj.health.zyyy.doctor.activitys.user.task.PasswordSettingTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.util.ActivityUtils;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ValidUtils;

public class PasswordSettingActivity extends BaseLoadingActivity {
    EditText password2Input;
	EditText password1Input;
    EditText codeInput;
    Button submitButton;
    String savedText1;
    String savedText2;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903123);
        // Must follow setContentView so the view lookups find the inflated views; it also attaches
        // submit() to the button.
        ButterKnife.inject(this);

		new HeaderView(this).setTitleResource(2131296369);
		// textWatcher is set by an instance field initializer, so it is already non-null when
		// onCreate runs, even though it is declared below.
		codeInput.addTextChangedListener(textWatcher);
		password1Input.addTextChangedListener(textWatcher);
		password2Input.addTextChangedListener(textWatcher);
	}
    private TextWatcher textWatcher = new TextWatcher(){
        public void beforeTextChanged(CharSequence s, int start, int count, int after){}
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit in any of the three fields; for example, typing into the code
            // field while the second password is still empty keeps the button disabled.
            submitButton.setEnabled(isFormFilled());
        }
        public void afterTextChanged(Editable s){}
    };
    final boolean isFormFilled(){
        return !TextUtils.isEmpty(codeInput.getText()) &&
                !TextUtils.isEmpty(password1Input.getText()) &&
                !TextUtils.isEmpty(password2Input.getText());
    }
    /**
     * Checks run in order and stop at the first failure, showing one toast. Any invalid field gets
     * the same message, and mismatched passwords get a different one. The request is sent only
     * when every check passes.
     */
    public void submit(){
        if(!ValidUtils.isValid(codeInput.getText().toString())){
            Toaster.show(this, 2131296359);
        }else if(!ValidUtils.isValid(password1Input.getText().toString())){
            Toaster.show(this, 2131296359);
        }else if(!ValidUtils.isValid(password2Input.getText().toString())){
            Toaster.show(this, 2131296359);
        }else if(!password1Input.getText().toString().equals(password2Input.getText().toString())){
            Toaster.show(this, 2131296377);
        }else{
            submitPassword();
        }
    }

    public void onPasswordSet(UserModel user){
        ActivityUtils.startActivity(this, LoginActivity.class);
        finish();
    }

    private void submitPassword(){
        // Only the second password is sent, because submit() has already proven it equal to the
        // first. session_id is read from AppConfig at send time.
        PasswordSettingTask task = new PasswordSettingTask(this, this);
        AppConfig config = AppConfig.getInstance(this);
        task.setPasswords(codeInput.getText().toString(),
                                password2Input.getText().toString(),
                                config.get("session_id"));
        task.request();
    }
}
