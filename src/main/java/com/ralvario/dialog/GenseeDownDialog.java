/*
 * Shows a countdown message before a live starts, with one negative button that calls the previous
 * listener. Cancelling, by Back or otherwise, calls the cancel listener instead. Both listeners
 * are called without null checks. setEndStr replaces the message on each call and returns the
 * dialog for chaining.
 */
package com.ralvario.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The countdown before a live begins. Back leaves the live; so does cancelling. */
public class GenseeDownDialog extends AlertDialog {
    public interface OnPreviousListener {
        void previous();
    }

    public interface OnCancelListener {
        void cancel();
    }

    public GenseeDownDialog(Activity activity, final OnPreviousListener previousListener, final OnCancelListener cancelListener) {
        super(activity);
        setTitle("直播尚未开始");
        // An empty message is set before the dialog is shown, so AlertDialog creates its message
        // view and later setEndStr text appears.
        setMessage("");
        setButton(BUTTON_NEGATIVE, "返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                previousListener.previous();
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelListener.cancel();
            }
        });
    }

    public GenseeDownDialog setEndStr(String endStr) {
        setMessage("距离直播开始还有 " + endStr);
        return this;
    }
}
