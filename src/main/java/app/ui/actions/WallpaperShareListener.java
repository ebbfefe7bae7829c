package app.ui.actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;

/**
 * Shares the displayed wallpaper through the system chooser.
 */
public final class WallpaperShareListener implements View.OnClickListener{ 
	
	public final PhoneSetWallpaperActivity activity;

	public WallpaperShareListener(PhoneSetWallpaperActivity phoneSetWallpaperActivity) {
		this.activity = phoneSetWallpaperActivity;
	}

	public final void onClick(View view) {
		PhoneSetWallpaperActivity activity = this.activity;

        // The image view must hold a BitmapDrawable; any other drawable type makes this cast throw
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable)activity.wallpaperImage.getDrawable()).getBitmap();
        // insertImage stores the bitmap in the shared image store and returns its URI as a string.
        // That URI becomes the shared stream.
        // insertImage returns null when the store refuses the image; then there is nothing to share.
        String uriString = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                                bitmap, "title", null);
        if (uriString == null) {
            Toast.makeText(activity, "Wallpaper not shared", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.STREAM", uri);
        activity.startActivity(Intent.createChooser(intent, "Share Wallpaper"));
	}
}
