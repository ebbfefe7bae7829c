/*
 * Shows each sticker category folder as a row with the folder's name and a preview image loaded
 * with Glide. A tap starts StickerShareActivity with the folder's name and absolute path as
 * extras. Holder is also used by StickerShareAdapter, which inflates the same adapter_sticker
 * layout.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.StickerActivity;
import com.ralbevio.keyboardforiphone13.activities.StickerShareActivity;

import java.io.File;

/** The sticker categories (folders), each with its first sticker; a tap opens the category. */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final StickerActivity activity;
    public final File[] folders;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivSticker);
            name = view.findViewById(R.id.tvStickerName);
        }
    }

    public StickerAdapter(StickerActivity activity, File[] folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.adapter_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File folder = folders[position];
        holder.name.setText(folder.getName());
        // listFiles returns null when the folder can't be listed, and its order is whatever the
        // file system gives, so the preview is simply the first entry returned.
        File[] stickers = folder.listFiles();
        // Only a folder with at least one entry starts an image load; a null or empty listing
        // skips it.
        if (stickers != null && stickers.length > 0) {
            Glide.with(activity).load(stickers[0]).into(holder.image);
        }
        // The extras are "stickerCategoryName" and "stickerPath"; folder is fixed for this bind,
        // so each listener opens the category it was bound with.
        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity, StickerShareActivity.class)
                .putExtra("stickerCategoryName", folder.getName())
                .putExtra("stickerPath", folder.getAbsolutePath())));
    }

    @Override
    public int getItemCount() {
        return folders.length;
    }
}
