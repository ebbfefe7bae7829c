/*
 * Backs the language board shown inside the keyboard, listing the entries of the list it is given.
 * Each label drops the trailing '.' and id, and the row at KeyboardSettings.selectedLanguageIndex
 * gets the selected background. A click hands the row position to LanguageClickListener, which
 * saves through this adapter's editor and then calls notifyDataSetChanged to move the highlight.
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

import androidx.appcompat.widget.AppCompatTextView;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.R;

import java.util.ArrayList;

/**
 * Adapter of the language board inside the keyboard: one label per selected
 * language with the "selected language" highlight and a click that selects
 * the language, leaves language mode and commits the selection to the
 * preferences.
 */
public class LanguageKeypadAdapter extends BaseAdapter {
    public Context context;
    /**
     * Created once in the constructor. LanguageClickListener puts CurrLang and SelectLang through
     * it and then commits.
     */
    public SharedPreferences.Editor editor;
    public ArrayList<String> items;
    public LayoutInflater layoutInflater;
    public SharedPreferences preferences;

    public static class KeypadViewHolder {
        public AppCompatTextView label;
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
    public LanguageKeypadAdapter(Context context, ArrayList<String> languages) {
        this.context = context;
        this.items = languages;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = this.preferences.edit();
        this.layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @SuppressLint({"ResourceAsColor", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new view gets a holder; recycled views reuse the one in their tag. The label
        // shows the text before the last '.', e.g. "Hindi.7" shows "Hindi".
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.keyboard_language_layout, null);
            KeypadViewHolder holder = new KeypadViewHolder();
            holder.label = convertView.findViewById(R.id.tvLangForKeypadLangItem);
            convertView.setTag(holder);
        }
        ((KeypadViewHolder) convertView.getTag()).label.setText(this.items.get(position).substring(0, this.items.get(position).lastIndexOf(".")));
        // The background is set on every bind, so a recycled row loses the highlight unless its
        // position equals the selected index, e.g. index 1 highlights only the second row.
        convertView.setBackgroundResource(KeyboardSettings.selectedLanguageIndex == position ? R.drawable.patti_bg_selected : R.drawable.patti_bg_unselected);
        ((KeypadViewHolder) convertView.getTag()).label.setOnClickListener(new LanguageClickListener(this, position));
        return convertView;
    }
}
