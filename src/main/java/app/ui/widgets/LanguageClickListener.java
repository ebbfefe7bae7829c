/*
 * Handles a tap on a language in the keyboard's language board. It makes the tapped entry the
 * current language, closes language mode and the emoji panel so the keys show again, resets the
 * layout to 0, and saves the choice. The final notifyDataSetChanged redraws the board so the
 * highlight follows selectedLanguageIndex.
 */
package app.ui.widgets;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.keyboardView.SimpleIME;

/**
 * Language board item click: selects the language, returns the keyboard from
 * language mode and saves the selection to the preferences.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageKeypadAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        KeyboardSettings.selectedLanguageIndex = position;
        // The id is the text after the last '.', e.g. "Hindi.7" gives 7. The entry must end in a
        // number there for parseInt to succeed.
        KeyboardSettings.currentLanguageId = Integer.parseInt(
                adapter.items.get(position).substring(
                        adapter.items.get(position).lastIndexOf(".") + 1));
        String item = adapter.items.get(position);
        KeyboardSettings.languageName = item.substring(0,
                item.indexOf(item.contains("(") ? "(" : "."));
        SimpleIME ime = SimpleIME.instance;
        SimpleIME.languageMode = false;
        ime.isHandlingKey = false;
        SimpleIME.languageView.setVisibility(View.GONE);
        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
        SimpleIME.keyboardContainer.removeView(SimpleIME.emojiView);
        SimpleIME.emojiPanel.setVisibility(View.GONE);

        ime.editor = ime.preferences.edit();
        KeyboardSettings.keyboardLayout = 0;
        ime.editor.putInt("layout", 0);
        ime.editor.apply();
        SimpleIME.keyboardView.refreshKeyboard();
        // isHandlingKey was just set to false, so this block depends only on prediction being on.
        // It clears shift and caps lock, then passes key code -1 to onKey.
        if (!ime.isHandlingKey && KeyboardSettings.isPredictionOn) {
            ime.shiftOn = false;
            ime.capsLock = false;
            ime.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        SimpleIME.keyboardView.setAnimation(
                AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fade_in_animation));

        adapter.editor.putInt("CurrLang", KeyboardSettings.currentLanguageId);
        adapter.editor.putInt("SelectLang", KeyboardSettings.selectedLanguageIndex);
        adapter.editor.commit();
        adapter.notifyDataSetChanged();
    }

    public LanguageClickListener(LanguageKeypadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
