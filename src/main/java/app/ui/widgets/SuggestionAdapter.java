/*
 * Supplies the word views of the suggestion bar from a list of candidate words. A new view gets
 * its text color once, from the theme_no preference, along with a fixed text size. Every bind then
 * sets layout, padding and text, and attaches an EmojiClickListener that replaces the typed word
 * with the chosen one. That listener looks its word up by position in this same items list.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.adapter.EmoTextViewGreen;

import java.util.ArrayList;

/**
 * Word-suggestion adapter: one word label per item, colored by the saved
 * "theme_no" preference.
 */
public class SuggestionAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> items;
    public LayoutInflater layoutInflater;
    /**
     * Default shared preferences of the context, read for theme_no each time a row view is
     * inflated.
     */
    public SharedPreferences preferences;

    public static class SuggestionViewHolder {
        public EmoTextViewGreen textView;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"WrongConstant", "CommitPrefEdits"})
    public SuggestionAdapter(Context context, ArrayList<String> itemList, int numColumns, int width) {
        this.context = context;
        this.items = itemList;
        width /= 3;
        this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.preferences.edit();
    }

    @SuppressLint({"ResourceAsColor", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionViewHolder holder;
        if (convertView == null) {
            // With no parent given, the root's own layout params from the layout file are not
            // applied; the params set on every bind take their place.
            convertView = this.layoutInflater.inflate(R.layout.suggestion_item_layout, null);
            holder = new SuggestionViewHolder();
            holder.textView = convertView.findViewById(R.id.tvHintItem);
            // The color is chosen only when a view is inflated, and recycled views keep that
            // color, so rows already built are not recolored after a theme change. Themes 1 and 3
            // give near-black text, 9 orange, 12 and 13 pale orange, and 0 gray. The other themes
            // from 2 to 15 give white. Any other value leaves the layout's own color.
            switch (this.preferences.getInt("theme_no", 0)) {
                case 0:
                    holder.textView.setTextColor(Color.parseColor("#727272"));
                    break;
                case 1:
                    holder.textView.setTextColor(Color.parseColor("#000000"));
                    break;
                case 2:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 3:
                    holder.textView.setTextColor(Color.parseColor("#010101"));
                    break;
                case 4:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 5:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 6:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 7:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 8:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 9:
                    holder.textView.setTextColor(Color.parseColor("#FF6600"));
                    break;
                case 10:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 11:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 12:
                    holder.textView.setTextColor(Color.parseColor("#FFC887"));
                    break;
                case 13:
                    holder.textView.setTextColor(Color.parseColor("#FFC887"));
                    break;
                case 14:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 15:
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
            }
            // 16 is in scaled pixels, the default unit of setTextSize(float).
            holder.textView.setTextSize(16.0f);
            convertView.setTag(holder);
        } else {
            holder = (SuggestionViewHolder) convertView.getTag();
        }
        // The word wraps its width and fills the row height.
        holder.textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Padding is in raw pixels, 18 on each side, so the gap between words varies with screen
        // density.
        holder.textView.setPadding(18, 0, 18, 0);
        holder.textView.setText(this.items.get(position));
        // Transparent clears any background left on a recycled view.
        convertView.setBackgroundColor(Color.TRANSPARENT);
        // position is captured on every bind, so a recycled view commits the word it now shows.
        convertView.setOnClickListener(new EmojiClickListener(this, position));
        return convertView;
    }
}
