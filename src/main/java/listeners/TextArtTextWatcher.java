/*
 * Forwards every edit of the text art input to the screen's adapter.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralbevio.keyboardforiphone13.activities.TextArtActivity;

/** Puts the typed text into every text art as it changes. */
public final class TextArtTextWatcher implements TextWatcher {
    public final TextArtActivity activity;

    public TextArtTextWatcher(TextArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on each change, including TapClickListener's clear to the empty string, and passes
        // the whole current text rather than only the changed span.
        activity.textArtAdapter.setText(text.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
