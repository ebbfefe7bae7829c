/*
 * Click listener that opens the Play Store details link for the running package through
 * ACTION_VIEW.
 */
package com.ralbevio.keyboardforiphone13.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens this app's store page, where the user can rate it. */
public final class RateUsClickListener implements View.OnClickListener {
    public final Activity activity;

    public RateUsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The id comes from getPackageName, so the link matches whichever package is installed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
