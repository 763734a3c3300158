package com.torvovan.dragonballeng;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the go-to dialog.
 */
final class GotoCancelListener implements View.OnClickListener {
    /** The dialog. */
    private final Dialog dialog;

    /**
     * Instantiates a new goto cancel listener.
     * 
     * @param activity
     *            the activity
     * @param dialog
     *            the dialog
     */
    GotoCancelListener(final DetailsActivity activity, Dialog dialog) {
        // The activity argument is not stored; only the dialog is needed.
        this.dialog = dialog;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        // just dismiss the dialog
        dialog.dismiss();
    }
}
