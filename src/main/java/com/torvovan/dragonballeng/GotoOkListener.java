package com.torvovan.dragonballeng;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Validates the typed one-based page number and jumps the pager to it.
 */
final class GotoOkListener implements View.OnClickListener {
    /** The activity. */
    final DetailsActivity activity;

    /** The dialog. */
    private final Dialog dialog;

    /**
     * Instantiates a new goto ok listener.
     * 
     * @param activity
     *            the activity
     * @param dialog
     *            the dialog
     */
    GotoOkListener(DetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        // get the string in the edit text
        EditText editText = (EditText) dialog.findViewById(R.id.content);
        String temp = editText.getText().toString();
        
        // check the string
        // -- check is empty first
        // -- then is digit
        // -- then is in range
        if (TextUtils.isEmpty(temp) || !TextUtils.isDigitsOnly(temp)) {
            Toast.makeText(activity, R.string.error_digit, Toast.LENGTH_SHORT).show();
            return;
        }
        // get the digit; a number too long for an int is out of range
        int pos;
        try {
            pos = Integer.parseInt(temp);
        } catch (NumberFormatException e) {
            pos = 0;
        }
        // Valid range is 1 to the page count; for example, 20 pages accept 1–20.
        if (pos <= 0 || pos > activity.volumes.size()) {
            Toast.makeText(activity, R.string.error_range, Toast.LENGTH_SHORT).show();
            return;
        }
        
        // call the jump to the page
        activity.pager.setCurrentItem(-- pos);
        // dismiss the dialog
        dialog.dismiss();
    }
}
