/*
 * Signals loading with a dialog that is created once in onCreate, using the style from
 * getDialogStyle. The dialog is opened and closed as the OnLoadingDialogListener callbacks arrive.
 */
package zj.health.zyyy.doctor.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import zj.health.zyyy.doctor.OnLoadingDialogListener;
import zj.health.zyyy.doctor.util.DialogHelper;

public abstract class BaseLoadingActivity<T> extends BaseActivity implements OnLoadingDialogListener {


    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }


    private void initDialog() {
        // getDialogStyle runs during onCreate, so an override must not rely on fields a subclass
        // sets after super.onCreate.
        int dialogStyle = getDialogStyle();

        // 0 picks DialogHelper's default look; any other value is passed on as a style resource.
        if (dialogStyle == 0) {
            loadingDialog = DialogHelper.createLoadingDialog(this);//默认风格
        } else {
            loadingDialog = DialogHelper.createLoadingDialogWithStyle(this, dialogStyle);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            // A dialog that is already showing is dismissed and then shown again rather than left
            // as it is.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading(Message msg) {
        // msg is not read: every call simply closes the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 获取 dialog 的style
     * <p>
     * 如果使用默认的风格
     * </p>
     * <p>
     * 则返回0
     * </p>
     * <p>
     * 如果使用其他风格 则需要 将 style 值 通过Resources 加载
     * </p>
     *
     * @return
     */
    public int getDialogStyle() {
        return 0;
    }
}
