/*
 * Builds text art rows by formatting each template of the selected tab with the user's text. arts
 * holds one array of format strings per tab, and tab is 1-based, so tab 1 reads arts[0]. setText
 * and setTab change the state and rebind every row. The copy and share buttons use the same string
 * that artAt produced for the row's display.
 */
package adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.TextArtActivity;

/** The current tab's text arts around the typed text; each row can be copied or shared. */
public class TextArtAdapter extends RecyclerView.Adapter<TextArtAdapter.Holder> {
    public final TextArtActivity activity;
    public final String[][] arts;
    public final String defaultText;
    /**
     * Starts empty, so artAt shows defaultText until a non-empty text is set.
     */
    public String text = "";
    /** 1 fancy, 2 decorative. */
    public int tab;

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView art;

        public Holder(View view) {
            super(view);
            art = view.findViewById(R.id.tvTextArt);
        }
    }

    public TextArtAdapter(TextArtActivity activity, String[][] arts, String defaultText, int tab) {
        this.activity = activity;
        this.arts = arts;
        this.defaultText = defaultText;
        this.tab = tab;
    }

    public void setText(String text) {
        this.text = text;
        // Every row's art depends on the text, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setTab(int tab) {
        this.tab = tab;
        // A new tab can change the row count as well as the content, so the whole set is
        // refreshed.
        notifyDataSetChanged();
    }

    /** The art at position with the typed text, or the default text while nothing is typed. */
    public String artAt(int position) {
        // Each template is a format pattern: with "★ %s ★" and text "hi" the row reads "★ hi ★". A
        // tab outside 1 to arts.length throws ArrayIndexOutOfBoundsException.
        return String.format(arts[tab - 1][position], text.isEmpty() ? defaultText : text);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.adapter_text_art, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String art = artAt(position);
        holder.art.setText(art);
        // The copied clip is labelled "Text Art" and holds the art string captured at bind time.
        holder.itemView.findViewById(R.id.tvCopy).setOnClickListener(view ->
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Text Art", art)));
        holder.itemView.findViewById(R.id.tvShare).setOnClickListener(view -> activity.startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, art), "Share Using")));
    }

    @Override
    public int getItemCount() {
        // The row count follows the current tab's array, so tab must be set before the list is
        // laid out.
        return arts[tab - 1].length;
    }
}
