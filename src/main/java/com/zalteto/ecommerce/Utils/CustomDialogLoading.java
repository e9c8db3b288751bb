/*
 * Wraps one Dialog, built once in the constructor, that a caller shows before a server call and
 * dismisses in the call's callbacks, as FavoriteToggle.send does.
 */
package com.zalteto.ecommerce.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A plain loading dialog (a spinning ProgressBar) that the user cannot cancel.
 */
public class CustomDialogLoading {

    private final Context context;
    private final Dialog dialog;

    public CustomDialogLoading(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    public void show() {
        // A dialog cannot be attached to a finishing activity's window, so the show is skipped,
        // and dismiss then finds nothing showing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
