/*
 * Lists the files of one sticker folder as images, reusing StickerAdapter's holder and layout with
 * the name hidden. A tap turns the tapped file into a content URI through a FileProvider whose
 * authority is the package name plus ".fileprovider". It then offers that URI to other apps
 * through a share chooser.
 */
package adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.StickerShareActivity;

import java.io.File;

/** One category's stickers; a tap shares the sticker image. */
public class StickerShareAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final StickerShareActivity activity;
    public final File[] stickers;

    public StickerShareAdapter(StickerShareActivity activity, File[] stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public StickerAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.adapter_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerAdapter.Holder holder, int position) {
        // Every row hides the name view, so only the image of the shared layout shows.
        holder.name.setVisibility(View.GONE);
        Glide.with(activity).load(stickers[position]).into(holder.image);
        holder.itemView.setOnClickListener(view -> {
            // The file has to lie under a path the provider declares; otherwise getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", stickers[position]);
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, "Share Sticker"));
        });
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }
}
