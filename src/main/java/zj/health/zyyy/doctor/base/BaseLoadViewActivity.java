/*
 * Signals loading by swapping two views inside the activity's own layout, a loading view and a
 * content view whose ids subclasses supply. showLoading must run first, because it is where both
 * views are looked up.
 */
package zj.health.zyyy.doctor.base;

import android.os.Message;
import android.view.View;

import zj.health.zyyy.doctor.OnLoadingDialogListener;
import zj.health.zyyy.doctor.util.ViewUtils;

public abstract class BaseLoadViewActivity<T> extends BaseActivity implements OnLoadingDialogListener {

    protected View loadView, contentView;

    @Override
    public void showLoading() {
        if (loadView == null) {
            loadView = findViewById(getLoadViewId());
        }

        if (contentView == null) {
            contentView = findViewById(getContentViewId());
        }

        // Both ids must resolve in the current layout, or showLoading throws.
        if (loadView == null || contentView == null) {
            throw new RuntimeException("loadView or contentView is null, you need suport contentResId or loadResId");
        }


        ViewUtils.setGone(loadView, false);
        ViewUtils.setGone(contentView, true);
    }

    @Override
    public void dismissLoading(Message message) {
        ViewUtils.setGone(loadView, true);

        // Only what == 200 reveals the content. Any other code leaves the content gone, with the
        // loading view gone too.
        if (message.what == 200) {
            ViewUtils.setGone(contentView, false);
        }
    }

    /**
     * 数据加载视图界面
     *
     * @return
     */
    protected abstract int getLoadViewId();

    /**
     * 真正的视图界面
     *
     * @return
     */
    protected abstract int getContentViewId();
}
