package zj.health.zyyy.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Dialog with a title, a message line and a text input. Submit runs confirm(), which can keep the
 * dialog open when the input is rejected.
 */
public class EditDialog extends Dialog
{
    TextView titleView ;
    TextView messageView ;
    EditText inputView ;
    Button submitButton ;
    Button cancelButton ;
    private int emptyTipResId ;
    private int failTipResId ;
    private OnDialogEditListener listener ;


    public EditDialog(Context context)
    {
        super(context , 2131361808);
        setCanceledOnTouchOutside(false);
        View view =LayoutInflater.from(context).inflate(2130903042 , null);
        ButterKnife.inject(this , view);
        // The dialog is 90% of the screen width, e.g. 1080 px wide gives 972 px.
        int width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.90);
        setContentView(view);
        getWindow().setLayout(width,WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Makes the input multi-line (4 to 6 lines) with text starting at the top.
     */
    public void configureInputView(){
        inputView.setMinLines(4);
        inputView.setMaxLines(6);
        inputView.setGravity(Gravity.TOP);
    }

    @Override
    public void setTitle(int resID)
    {
        titleView.setText(resID);
    }
    //设置标题
    @Override
    public void setTitle(CharSequence title)
    {
        titleView.setText(title);
    }

    public void setFailTipResId(int failTipResId) {
        this.failTipResId = failTipResId;
    }
    //设置不能提交的文本
    public void setEmptyTipResId(int emptyTipResId)
    {
        this.emptyTipResId = emptyTipResId;
    }
    //设置输入内容
    public void setInputText(String text)
    {
        inputView.setText(text);
    }
    //设置输入提示
    public void setInputHintResId(int resId){
        inputView.setHint(resId);
    }
    //设置显示的消息并隐藏输入框
    public void showMessageAndInput(String message)
    {
        messageView.setText(message);
        // Once the input is GONE, confirm() treats the dialog as message-only.
        ViewUtils.setGone(inputView, true);
        ViewUtils.setGone(messageView , false);
    }

    //设置监听
    public void setOnDialogEditListener(OnDialogEditListener listener)
    {
        this.listener=listener;
    }
    //确定
    public void confirm()
    {
        // Message-only mode: validateInput is skipped and onDialogEdit receives null.
        if(inputView.getVisibility()==View.GONE)
        {
            if(listener!=null)
            {
               listener.onDialogEdit(EditDialog.this,null);
            }
            dismiss();
        } else {
            // Empty text is blocked only when an empty tip is set. With emptyTipResId 0, empty
            // text goes on to validateInput.
            if(TextUtils.isEmpty(inputView.getText())&&emptyTipResId !=0)
            {
             Toaster.show(getContext(),emptyTipResId);
            }else {
                if (listener != null) {
                   // A failed validateInput returns before dismiss, so the dialog stays open. The toast
                   // shows only if failTipResId is non-zero.
                   boolean valid=listener.validateInput(inputView.getText().toString());
                    if(!valid){
                        if(failTipResId!=0){
                            Toaster.show(getContext(),failTipResId);

                        }
                        return;
                    }
                    listener.onDialogEdit(EditDialog.this, inputView.getText().toString());
                }
                // Also dismisses when no listener is set, so the text is dropped.
                dismiss();
            }
        }
    }
    //取消
    public void onCancelClick()
    {
        dismiss();
    }

    /**
     * Receives the submitted text. validateInput runs first; only accepted text reaches onDialogEdit.
     */
    public interface OnDialogEditListener
    {
        /** Called with the accepted input, or with null when the dialog only shows a message. */
        void onDialogEdit(EditDialog dialog, String input);

        /** Returns false to reject the input and keep the dialog open. */
        boolean validateInput(String input);
    }
}
