/*
 * Shows the theme image files as rows, each loaded with Glide from its file. A row is marked when
 * its absolute path equals the "theme_image" preference. A tap opens ThemeSetActivity with the
 * image path and the row's position. The premium badge is hidden once in each holder's
 * constructor.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.ThemeActivity;
import com.ralbevio.keyboardforiphone13.activities.ThemeSetActivity;

import java.io.File;

/** The downloaded themes' images; the applied one is marked and a tap opens its preview. */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    public final ThemeActivity activity;
    public final File[] themes;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView selected;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivTheme);
            selected = view.findViewById(R.id.ivSelectedTheme);
            // No bind makes the badge visible again, so reused holders keep it hidden.
            view.findViewById(R.id.ivPremium).setVisibility(View.GONE);
        }
    }

    public ThemeAdapter(ThemeActivity activity, File[] themes) {
        this.activity = activity;
        this.themes = themes;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.adapter_phone_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(activity).load(themes[position]).into(holder.image);
        // getString gives null when nothing is saved, and equals(null) is false, so no row is
        // marked in that case.
        boolean applied = themes[position].getAbsolutePath().equals(KeyboardApp.preferences.getString("theme_image", null));
        // Both branches set the visibility, so a recycled holder never keeps another row's mark.
        holder.selected.setVisibility(applied ? View.VISIBLE : View.GONE);
        // Sends "themeImage" with the file path and "themeImagePosition" with the position at bind
        // time.
        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity, ThemeSetActivity.class)
                .putExtra("themeImage", themes[position].getAbsolutePath())
                .putExtra("themeImagePosition", position)));
    }

    @Override
    public int getItemCount() {
        return themes.length;
    }
}
