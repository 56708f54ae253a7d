/*
 * Collects a user's name and question and sends them as feedback. A text watcher on both fields
 * enables submit only while both are non-empty. A tap posts message 3 to the handler when input is
 * complete, or 2 otherwise. The handler's case 3 reads both fields and starts FeedBackTask, and
 * the handler also shows the result toasts.
 */
package zj.health.zyyy.doctor.activitys.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.about.task.FeedBackTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;

/**
 * 类名 FeedBackActivity 功能：APP 功能反馈
 * 
 */
@SuppressLint("HandlerLeak")
public class FeedBackActivity extends BaseLoadingActivity {

    EditText nameInput;

    EditText questionInput;

    /**
     * Created before the views are injected, but it reads submitButton only on a text change. That
     * can happen only after onCreate has bound the views and added the watcher.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {
            // For example, name "A" with an empty question disables the button; typing one
            // character into the question enables it. Until the first edit, the button keeps its
            // enabled state from the layout.
            submitButton.setEnabled(isInputComplete());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    Button submitButton;

    /**
     * Message codes: 1 shows the success toast, 2 the failure toast, 3 starts FeedBackTask.
     * FeedBackTask sends 1 or 2 with its result.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the looper of the thread that creates the activity,
            // the UI thread, so toasts and view reads run there.
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(), R.string.msg_success, Toast.LENGTH_LONG)
                            .show();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), R.string.msg_fail, Toast.LENGTH_LONG)
                            .show();
                    break;
                case 3:
                    // Both fields are read when the message is handled, not when the tap happened.
                    new FeedBackTask(FeedBackActivity.this, FeedBackActivity.this).setParams(
                            questionInput.getText().toString(), nameInput.getText().toString())
                            .request();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_edit);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.msg_feedback);

        submitButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                if (isInputComplete()) {
                    msg.what = 3;
                } else {
                    // Incomplete input shows the failure toast without starting a request.
                    msg.what = 2;
                }
                handler.sendMessage(msg);
            }
        });

        // Watching both fields means an edit to either one re-checks completeness.
        questionInput.addTextChangedListener(textWatcher);
        nameInput.addTextChangedListener(textWatcher);
    }

    final boolean isInputComplete() {
        // TextUtils.isEmpty is true only for null or zero length, so a field holding just a space
        // counts as filled.
        return !TextUtils.isEmpty(questionInput.getText()) &&
                !TextUtils.isEmpty(nameInput.getText());
    }
}
