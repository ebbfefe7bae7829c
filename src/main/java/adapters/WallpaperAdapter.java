/*
 * Shows the wallpaper files, one image per row loaded with Glide from the file. A tap opens
 * PhoneSetWallpaperActivity and passes the file's absolute path under the "wallpaperImage" extra.
 * The array is held as given, so its length is the row count and its order is the row order.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;
import com.ralbevio.keyboardforiphone13.activities.WallpaperActivity;

import java.io.File;

/** The downloaded wallpapers; a tap opens the set-wallpaper screen with the image's path. */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    /**
     * Used as the context for inflating rows and loading images, and to start the next screen.
     */
    public final WallpaperActivity activity;
    public final File[] wallpapers;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivWallpaper);
        }
    }

    public WallpaperAdapter(WallpaperActivity activity, File[] wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.adapter_phone_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide loads off the main thread and clears the previous request on this ImageView, so a
        // reused holder shows only its new file.
        Glide.with(activity).load(wallpapers[position]).into(holder.image);
        // The path is passed as a string extra; the position captured is the one at bind time.
        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity, PhoneSetWallpaperActivity.class)
                .putExtra("wallpaperImage", wallpapers[position].getAbsolutePath())));
    }

    @Override
    public int getItemCount() {
        return wallpapers.length;
    }
}
