/*
 * Implemented by request targets so RequestCallBackAdapter can open and close their loading UI.
 */
package zj.health.zyyy.doctor;

import android.os.Message;

/**
 * A screen that shows a loading state while a task runs.
 */
public interface OnLoadingDialogListener {

    void showLoading();

    void dismissLoading(Message msg);
}
