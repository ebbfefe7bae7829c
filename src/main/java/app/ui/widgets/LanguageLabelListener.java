/*
 * Handles a tap on a language row's name label. A label tap does not toggle the box, so onClick
 * flips it first. It then follows the same steps as LanguageCheckListener: update
 * KeyboardSettings.selectedLanguages, take the current language from the last entry, reset the
 * layout to 0, and commit everything through the adapter's editor.
 */
package app.ui.widgets;

import android.view.View;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import app.util.ToastHelper;

import org.json.JSONArray;

/**
 * Language list label tap: flips the check-box state and updates the
 * selected-language preferences.
 */
public final class LanguageLabelListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        LanguageAdapter adapter = this.adapter;
        LanguageAdapter.LanguageViewHolder holder = this.holder;
        int i = position;
        // Flipping first makes the checks below see the new state, e.g. an unchecked row becomes
        // checked and its key is added.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
        KeyboardSettings.keyboardLayout = 0;
        if (holder.checkBox.isChecked()) {
            KeyboardSettings.selectedLanguages.add(adapter.items.get(i) + "." + i);
        } else if (!holder.checkBox.isChecked()) {
            if (KeyboardSettings.selectedLanguages.size() > 1) {
                KeyboardSettings.selectedLanguages.remove(adapter.items.get(i) + "." + i);
            } else {
                // A tap on the only selected language turns the box back on and leaves the list
                // unchanged, so this path keeps at least one language.
                holder.checkBox.setChecked(true);
            }
        }
        KeyboardSettings.saveLanguages(adapter.context);
        if (KeyboardSettings.selectedLanguages.size() == 1) {
            KeyboardSettings.keyboardLayout = 0;
        }
        // id and entry both start as the last entry. The id is its text after the last '.',
        // e.g. "Hindi.7" gives 7.
        String id = ToastHelper.itemAt(KeyboardSettings.selectedLanguages, 1);
        String entry = ToastHelper.itemAt(KeyboardSettings.selectedLanguages, 1);
        id = id.substring(entry.lastIndexOf(".") + 1);
        KeyboardSettings.currentLanguageId = Integer.parseInt(id);
        KeyboardSettings.selectedLanguageIndex = KeyboardSettings.selectedLanguages.size() - 1;
        adapter.setLanguageName(ToastHelper.itemAt(KeyboardSettings.selectedLanguages, 1));
        KeyboardSettings.keyboardLayout = 0;
        adapter.editor.putInt("layout", 0);
        // The whole list is stored as a JSON array string under SelectedLanguages, with the parsed
        // id and the last index stored beside it.
        adapter.editor.putString("SelectedLanguages", new JSONArray(KeyboardSettings.selectedLanguages).toString());
        adapter.editor.putInt("CurrLang", Integer.parseInt(id));
        adapter.editor.putInt("SelectLang", KeyboardSettings.selectedLanguageIndex);
        adapter.editor.commit();
    }

    public LanguageLabelListener(LanguageAdapter adapter,
                                       LanguageAdapter.LanguageViewHolder holder,
                                       int i) {
        this.adapter = adapter;
        this.holder = holder;
        position = i;
    }
}
