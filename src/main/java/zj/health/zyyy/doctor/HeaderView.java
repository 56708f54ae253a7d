/*
 * Wraps the shared title bar found in an activity or in a given root view. Both constructors bind
 * the widgets through ButterKnife before storing the activity. Every setter returns this so calls
 * can be chained, as in new HeaderView(this).setTitleResource(...).setRightImage(...).
 */
package zj.health.zyyy.doctor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.util.ActivityUtils;
import zj.health.zyyy.doctor.util.ViewUtils;

import butterknife.ButterKnife;

public final class HeaderView {
    private final Activity activity;

    ImageButton rightLarge;
    ProgressBar progressBar;
    ImageButton rightSmall;
    ImageButton leftLarge;
    TextView title;
    ImageButton leftSmall;

    /**
     * When navigateOnBack is true, back() opens targetActivity after finishing; the flag starts
     * false and the target starts as HomeActivity.
     */
    private boolean navigateOnBack;
    private Class targetActivity = HomeActivity.class;

    public HeaderView(Activity activity, View root) {
        ButterKnife.inject(this, root);
        this.activity = activity;
    }

    public HeaderView(Activity activity) {
        ButterKnife.inject(this, activity);
        this.activity = activity;
    }

    public HeaderView setLeftVisible(boolean show) {
        ViewUtils.setVisibility(leftSmall, show);
        return this;
    }

    public HeaderView setRightVisible(boolean show) {
        ViewUtils.setVisibility(rightSmall, show);
        return this;
    }

    /**
     * Setting an image also un-hides the right button, so callers need no separate
     * setRightVisible(true).
     */
    public HeaderView setRightImage(int id) {
        rightSmall.setImageResource(id);
        ViewUtils.setGone(rightSmall, false);
        return this;
    }

    public HeaderView setTitleResource(int txtRsc) {
        title.setText(txtRsc);
        return this;
    }

    public HeaderView setTitle(CharSequence title) {
        this.title.setText(title);
        return this;
    }

    /**
     * Reached through the left_small click listener that the view injector attaches.
     */
    public void back() {
        activity.finish();
        if (navigateOnBack && activity != null) {
            ActivityUtils.startActivity(activity, targetActivity);
        }
    }
}
