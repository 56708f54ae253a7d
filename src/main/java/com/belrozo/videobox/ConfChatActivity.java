/*
 * Shows a chat screen for one user id as a separate activity that slides in from the right and
 * slides back out when it closes. launchChat starts it for a result and passes the id as an extra.
 * onCreate finishes at once if the shared mainboard is missing or not initialized; otherwise it
 * passes the id to the chat fragment.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.fragment.ConfChatFragment;
import com.belrozo.videobox.mainboard.Mainboard;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.videomeetings.R;

public class ConfChatActivity extends ZMActivity {
  public static void launchChat(ZMActivity zmActivity, long jid) {
    if (zmActivity != null) {
      Intent intent = new Intent(zmActivity, ConfChatActivity.class);
      // A running chat activity is brought forward instead of a second one being stacked.
      intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.putExtra("userId", jid);
      zmActivity.startActivityForResult(intent, 1000);
      zmActivity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.zm_slide_in_left, R.anim.zm_slide_out_right);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Mainboard mainboard = Mainboard.getMainboard();
    if (mainboard == null || !mainboard.initialized) {
      finish();
    } else if (bundle == null) {
      // This runs only when bundle is null, so not when the activity is restored from saved state.
      // A missing extra yields 0.
      ConfChatFragment.showAsActivity(this, getIntent().getLongExtra("userId", 0L));
    }
  }

  @Override
  public void onDestroy() {
    // The keyboard is closed only when the activity is really leaving, not when it is destroyed
    // for a configuration change.
    if (isFinishing()) {
      UIUtil.closeSoftKeyboard(this, getWindow().getDecorView());
    }
    super.onDestroy();
  }
}
