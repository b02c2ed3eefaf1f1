/*
 * Builds the app's dialogs: a waiting dialog and message / confirm dialogs (returned as builders,
 * the caller shows them).
 */
package com.belnolio.laoshan.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelp {

    /**
     * Not cancelable, so neither the back key nor a tap outside closes it. The caller has to show
     * it and dismiss it when the work ends.
     */
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(message);
        waitDialog.setCancelable(false);
        return waitDialog;
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message) {
        // With a null listener the 确定 button is still shown, and a click only closes the dialog.
        return getMessageDialog(context, title, message, null);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message,
                                                       DialogInterface.OnClickListener onOkClickListener) {
        // The builder is returned unshown, so callers can add more settings before calling show()
        // or create().
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", onOkClickListener);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener) {
        // The 取消 button gets a null listener, so it only closes the dialog.
        return getConfirmDialog(context, message, onOkClickListener, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener,
                                                       DialogInterface.OnClickListener onCancelClickListener) {
        // No title is set here, unlike getMessageDialog; each button closes the dialog after its
        // listener runs.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClickListener)
                .setNegativeButton("取消", onCancelClickListener);
    }
}
