/*
 * Shows the user the outcome of a billing result. A completed purchase first sets the shared
 * KeyboardSettings.isPremium flag, then shows a long custom toast saying so; a failed one only
 * shows the toast with the not-completed text. The toast's view is inflated from custom_toast and
 * shown near the bottom through ToastHelper.
 */
package purchase;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ToastHelper;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PremiumActivity;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

/** Told by the billing client of a purchase's outcome; only a completed one unlocks premium. */
public final class PurchaseCallback {
    public final PremiumActivity activity;

    public PurchaseCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    public void onPurchaseResult(boolean purchased) {
        if (purchased) {
            // Nothing here ever sets the flag back to false, so a later failed result leaves
            // premium status as it was.
            KeyboardSettings.isPremium = true;
        }
        showToast(activity.getString(purchased ? R.string.premium_purchase_completed : R.string.premium_purchase_not_completed));
    }

    /**
     * The text goes into the tvToast view of the inflated custom_toast layout. Offsets 0 and 150
     * go to ToastHelper along with bottom gravity.
     */
    void showToast(String text) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
        ((TextView) view.findViewById(R.id.tvToast)).setText(text);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        ToastHelper.show(toast, Gravity.BOTTOM, 0, 150, view);
    }
}
