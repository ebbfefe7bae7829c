/*
 * Binds an array of font files to a RecyclerView. Each row is one inflated TextView that shows the
 * file's name without its extension, drawn in the typeface read from that file. The array is read
 * directly, so its length is the row count and its order is the row order.
 */
package adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.FontStyleActivity;

import java.io.File;

/** The downloaded fonts, each row its name written in that font. */
public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.Holder> {
    /**
     * Used only as the context for inflating rows.
     */
    public final FontStyleActivity activity;
    public final File[] fonts;

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView view) {
            super(view);
            name = view;
        }
    }

    public FontStyleAdapter(FontStyleActivity activity, File[] fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view of adapter_font_style must itself be a TextView, or this cast throws when
        // a row is created.
        return new Holder((TextView) LayoutInflater.from(activity).inflate(R.layout.adapter_font_style, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String name = fonts[position].getName();
        // Only the text after the last dot is cut off, so "Roboto.Bold.ttf" shows as
        // "Roboto.Bold", and a name with no dot is shown whole.
        holder.name.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        try {
            holder.name.setTypeface(Typeface.createFromFile(fonts[position]));
        } catch (RuntimeException e) {
            holder.name.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}
