package app.ui.widgets;

import android.view.View;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.keyboardView.SimpleIME;

/**
 * Word-suggestion tap in the candidate bar: replaces the typed text with the
 * chosen word plus a trailing space and dismisses the suggestion bar.
 */
public final class EmojiClickListener implements View.OnClickListener {
    public final SuggestionAdapter adapter;
    public final int position;

    public EmojiClickListener(SuggestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String word = adapter.items.get(position);
        SimpleIME.suppressSuggestions = true;
        // This deletes as many characters before the cursor as the typed word holds: typing "hel"
        // removes 3.
        SimpleIME.instance.getCurrentInputConnection().deleteSurroundingText(KeyboardSettings.typedText.length(), 0);
        SimpleIME.instance.getCurrentInputConnection().commitText(word + " ", 1);
        // Typed and composing text are cleared so that the next word starts from empty.
        KeyboardSettings.typedText = "";
        SimpleIME.composingText = "";
        SimpleIME.suggestionBar.setVisibility(View.GONE);
        SimpleIME.suggestionsOpen = false;
        SimpleIME.wordPicked = false;
        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
    }
}
