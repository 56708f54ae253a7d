/*
 * Shows one system message as plain text. onCreate binds the content view, restores saved state,
 * sets the header title and calls loadMessage. loadMessage calls
 * InstantMessagingDB.disableByTarget for that target and login name, then puts the message text
 * into the view.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.os.Bundle;
import android.widget.TextView;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.base.BaseActivity;
import zj.health.zyyy.doctor.db.InstantMessagingDB;

public class NewsSystemDetailActivity extends BaseActivity {

    TextView content;

    long    targetId;
    String  message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903102);
        ButterKnife.inject(this);

        // Must run before loadMessage, which reads targetId and message.
        restoreState(savedInstanceState);

        new HeaderView(this).setTitleResource(2131296610);

        loadMessage();
    }

    private void restoreState(Bundle savedInstanceState) {
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }


    private void loadMessage(){
        // Uses targetId, so restoreState must already have run.
        InstantMessagingDB.disableByTarget(this, targetId, AppConfig.getInstance(this).getLoginName());
        content.setText(message);
    }
}
