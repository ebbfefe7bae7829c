/*
 * Backs the list used to pick which languages the keyboard offers. Each row's checked state comes
 * from KeyboardSettings.selectedLanguages, whose entries have the form name plus '.' plus row
 * position, e.g. "Hindi.7" for row 7. Taps on the check box or on the label go to
 * LanguageCheckListener or LanguageLabelListener. Those listeners change the shared list and write
 * it, with the current language, through this adapter's editor.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.R;

import java.util.ArrayList;

/**
 * List adapter of the language selection screen: one row per language with
 * its flag, name and a check box for the multi-selection, which is saved to
 * the preferences.
 */
public class LanguageAdapter extends BaseAdapter {
    /**
     * Flag drawables in row order: row n shows flagIds[n]. The items list must therefore follow
     * this order and hold at most these 46 entries.
     */
    public final Integer[] flagIds = {R.drawable.language_img_1, R.drawable.language_img_2, R.drawable.language_img_3, R.drawable.language_img_4, R.drawable.language_img_5, R.drawable.language_img_6, R.drawable.language_img_7, R.drawable.language_img_8, R.drawable.language_img_9, R.drawable.language_img_10, R.drawable.language_img_11, R.drawable.language_img_12, R.drawable.language_img_13, R.drawable.language_img_14, R.drawable.language_img_15, R.drawable.language_img_16, R.drawable.language_img_17, R.drawable.language_img_18, R.drawable.language_img_19, R.drawable.language_img_20, R.drawable.language_img_21, R.drawable.language_img_22, R.drawable.language_img_23, R.drawable.language_img_24, R.drawable.language_img_25, R.drawable.language_img_26, R.drawable.language_img_27, R.drawable.language_img_28, R.drawable.language_img_29, R.drawable.language_img_30, R.drawable.language_img_31, R.drawable.language_img_32, R.drawable.language_img_33, R.drawable.language_img_34, R.drawable.language_img_35, R.drawable.language_img_36, R.drawable.language_img_37, R.drawable.language_img_38, R.drawable.language_img_39, R.drawable.language_img_40, R.drawable.language_img_41, R.drawable.language_img_42, R.drawable.language_img_43, R.drawable.language_img_44, R.drawable.language_img_45, R.drawable.language_img_46};
    public Context context;
    /**
     * Opened once in the constructor and shared by both tap listeners, which put their values and
     * commit through it.
     */
    public SharedPreferences.Editor editor;
    public ArrayList<String> items;
    public LayoutInflater layoutInflater;
    public SharedPreferences preferences;

    public static class LanguageViewHolder {
        public AppCompatCheckBox checkBox;
        public AppCompatImageView flag;
        public AppCompatTextView name;
        public int position;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.adapter_language, null);
            LanguageViewHolder holder = new LanguageViewHolder();
            holder.flag = convertView.findViewById(R.id.ivLanguageFlag);
            holder.name = convertView.findViewById(R.id.tvNameForLangItem);
            holder.checkBox = convertView.findViewById(R.id.cbSelLangForLanInflater);
            convertView.setTag(holder);
        }
        // The holder comes from the tag for both new and recycled views. Its position is
        // overwritten so the listeners act on the row now shown.
        final LanguageViewHolder holder = (LanguageViewHolder) convertView.getTag();
        holder.position = position;
        holder.flag.setImageResource(this.flagIds[position].intValue());
        holder.name.setText(this.items.get(holder.position));

        AppCompatCheckBox checkBox = holder.checkBox;
        ArrayList<String> selectedLanguages = KeyboardSettings.selectedLanguages;
        // This key must match the one the listeners add and remove. A row whose name changes, or
        // that moves to another position, no longer shows as checked.
        StringBuilder sb = new StringBuilder();
        sb.append(this.items.get(position));
        sb.append(".");
        sb.append(holder.position);
        checkBox.setChecked(selectedLanguages.contains(sb.toString()));
        // Listeners are recreated on every bind so a recycled row acts on its new position.
        holder.checkBox.setOnTouchListener(new LanguageCheckTouchListener(holder));
        holder.name.setOnClickListener(new LanguageLabelListener(this, holder, position));
        holder.checkBox.setOnClickListener(new LanguageCheckListener(this, holder, position));
        return convertView;
    }

    @SuppressLint({"WrongConstant", "CommitPrefEdits"})
    public LanguageAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = this.preferences.edit();
        this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    /**
     * Takes the text before '(' when the entry has one, otherwise before the first '.', e.g.
     * "Hindi.7" gives "Hindi". The entry must contain '.', which every key built by the listeners
     * does.
     */
    public void setLanguageName(String languageData) {
        KeyboardSettings.languageName = languageData.substring(0, languageData.indexOf(!languageData.contains("(") ? "." : "("));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
