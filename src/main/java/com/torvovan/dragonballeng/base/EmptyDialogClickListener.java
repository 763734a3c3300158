/*
 * Handles the About dialog's positive button; onClick does nothing, so the button only dismisses
 * the dialog.
 */
package com.torvovan.dragonballeng.base;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    EmptyDialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

    }

}
