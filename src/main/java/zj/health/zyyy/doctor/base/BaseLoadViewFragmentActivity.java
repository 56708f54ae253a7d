package zj.health.zyyy.doctor.base;

import android.os.Message;
import android.view.View;

import zj.health.zyyy.doctor.OnLoadingDialogListener;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * The FragmentActivity twin of {@link BaseLoadViewActivity}: while a task runs the loading view
 * shows in place of the content view.
 */
public abstract class BaseLoadViewFragmentActivity extends BaseFragmentActivity implements OnLoadingDialogListener {

    protected View loadView, contentView;

    @Override
    public void showLoading() {
        if (loadView == null) {
            loadView = findViewById(getLoadViewId());
        }

        if (contentView == null) {
            contentView = findViewById(getContentViewId());
        }

        if (loadView == null || contentView == null) {
            throw new RuntimeException("loadView or contentView is null, you need suport contentResId or loadResId");
        }

        ViewUtils.setGone(loadView, false);
        ViewUtils.setGone(contentView, true);
    }

    @Override
    public void dismissLoading(Message message) {
        ViewUtils.setGone(loadView, true);

        if (message.what == 200) {
            ViewUtils.setGone(contentView, false);
        }
    }

    /**
     * The id of the view shown while loading.
     */
    protected abstract int getLoadViewId();

    /**
     * The id of the content view, shown once loading succeeded.
     */
    protected abstract int getContentViewId();
}
