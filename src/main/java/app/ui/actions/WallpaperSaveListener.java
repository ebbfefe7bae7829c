/*
 * Click handler on the set-wallpaper screen that saves the displayed wallpaper image. When an ad
 * is ready, the work goes to AdManager.show as a SaveWallpaperCallback; otherwise the bitmap is
 * saved at once through the activity's saveBitmap, and a custom long toast confirms success.
 */
package app.ui.actions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;

public final class WallpaperSaveListener implements View.OnClickListener{ 
	
	public final PhoneSetWallpaperActivity activity;

	public WallpaperSaveListener(PhoneSetWallpaperActivity phoneSetWallpaperActivity) {
		this.activity = phoneSetWallpaperActivity;
	}

	public final void onClick(View view) {
		PhoneSetWallpaperActivity activity = this.activity;
        if(AdManager.AdReadyChecker.isReady()) {
        	AdManager adManager = AdManager.getInstance();
			AdManager.ActionCallback callback = new SaveWallpaperCallback(activity);
        	adManager.show(callback);
        } else {
        	// The image view's drawable must be a BitmapDrawable; any other drawable type makes
        	// this cast throw a ClassCastException.
        	Bitmap bitmap = ((BitmapDrawable)activity.wallpaperImage.getDrawable()).getBitmap();
            // A failed save has shown its own toast.
            if (!activity.saveBitmap(bitmap)) {
                return;
            }
            // The custom_toast layout is inflated with the custom_toast_layout view found in the
            // activity as its parent.
            View toastView = activity.getLayoutInflater().inflate(
                                            R.layout.custom_toast,
                                            activity.findViewById(R.id.custom_toast_layout));
            ((TextView) toastView.findViewById(R.id.tvToast)).setText("Wallpaper Saved in /iPhone 13 Wallpapers");
            // A Toast built with a custom view needs its duration, gravity and view set before
            // show is called.
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            // The toast sits near the bottom edge, lifted by a y offset of 150 pixels.
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setView(toastView);
            toast.show();
        }
	}
}
