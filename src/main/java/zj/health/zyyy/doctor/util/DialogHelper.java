/*
 * Builds ready-made dialogs from the app's string resources: ProgressDialog for loading and
 * sending, AlertDialog for yes/no questions, and the platform date and time pickers set to the
 * current moment. The delete form and the default confirm form pass their message to the
 * three-argument createConfirmDialog, so the title and buttons are set in one place. Nothing is
 * shown or dismissed here; the caller shows the returned dialog and dismisses the loading and
 * sending dialogs when its work ends.
 */
package zj.health.zyyy.doctor.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

import zj.health.zyyy.doctor.R;

/**
 * Dialogs built in code: loading, progress, confirm/delete and the date and time pickers. Each
 * call builds a new dialog; the caller shows it.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** A spinning loading dialog in the default theme. */
    public static Dialog createLoadingDialog(Context context) {
        // ProgressDialog spins without end by default and can still be cancelled, so the back key
        // dismisses it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.util_loading));
        return dialog;
    }

    /** A spinning loading dialog in the given theme. */
    public static Dialog createLoadingDialogWithStyle(Context context, int style) {
        ProgressDialog dialog = new ProgressDialog(context, style);
        dialog.setMessage(context.getString(R.string.util_loading));
        return dialog;
    }

    /** A spinning dialog shown while something is sent; it cannot be cancelled. */
    public static Dialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.util_sending));
        // With cancelling off, neither the back key nor a touch outside dismisses it, so the
        // caller must call dismiss on every outcome of the send, errors included.
        dialog.setCancelable(false);
        return dialog;
    }

    /** Asks before deleting; the listener hears the OK button. */
    public static Dialog createDeleteDialog(Context context, DialogInterface.OnClickListener listener) {
        return createConfirmDialog(context, context.getString(R.string.util_delete_msg), listener);
    }

    /** Asks for a confirmation with the default text; the listener hears the OK button. */
    public static Dialog createConfirmDialog(Context context, DialogInterface.OnClickListener listener) {
        return createConfirmDialog(context, context.getString(R.string.util_confirm_msg), listener);
    }

    /** Asks for a confirmation with the given text; the listener hears the OK button. */
    public static Dialog createConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // The Cancel button gets a null listener, which still closes the dialog because
        // AlertDialog dismisses on any button press.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.util_tip)
                .setMessage(message)
                .setPositiveButton(R.string.util_ok, listener)
                .setNegativeButton(R.string.util_cancel, null)
                .create();
    }

    /** A date picker that opens on today. */
    public static Dialog createDateDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, which is what DatePickerDialog expects, and the listener
        // also receives a month that counts from 0.
        return new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** A 24-hour time picker titled with the given string, opening on the current time. */
    public static Dialog createTimeDialog(Context context, int titleRes, TimePickerDialog.OnTimeSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(context, listener,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        // setTitle is given the string resource id, not text.
        dialog.setTitle(titleRes);
        return dialog;
    }
}
