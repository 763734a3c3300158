/*
 * Opens an email chooser when the contact text in the About dialog is tapped; the listener keeps
 * the activity only to read its strings and to start the chooser.
 */
package com.torvovan.dragonballeng.base;

import android.content.Intent;
import android.view.View;

import com.torvovan.dragonballeng.R;

final class ContactClickListener implements View.OnClickListener {

    final BaseActivity activity;

    ContactClickListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Only the contact text view's id is handled, so a click from any other view does nothing.
        switch (view.getId()) {

            case R.id.tv_contact_us:
                final Intent contact = new Intent(Intent.ACTION_SEND).putExtra(
                        Intent.EXTRA_EMAIL, new String[] {
                                "support@comics.example"
                        }).putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.getText(R.string.contact_prefix) + " "
                                + activity.getText(R.string.app_name));

                // The message/rfc822 type narrows the chooser toward apps that handle email
                // messages.
                contact.setType("message/rfc822");

                activity.startActivity(Intent.createChooser(contact,
                        activity.getText(R.string.contact_chooser)));

                break;
        }
    }
}
