/*
 * Collects the title, message and buttons on an AlertDialog.Builder and creates the dialog only at
 * the first show, applying cancelableOutside at that point. Setters called after the first show
 * change only the builder, not the dialog already made, which later shows reuse. Before the first
 * show, isShowing reports false and dismiss does nothing.
 */
package com.ralvario.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A title, a message and up to two buttons; built on the first show. */
public class TitleDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Defaults to true, as for a plain AlertDialog.
     */
    private boolean cancelableOutside = true;

    public TitleDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public TitleDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public TitleDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public TitleDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public TitleDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public TitleDialog setCancelableOutside(boolean cancelable) {
        cancelableOutside = cancelable;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(cancelableOutside);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
