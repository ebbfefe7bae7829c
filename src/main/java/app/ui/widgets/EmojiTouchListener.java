package app.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import app.data.EmojiData;

import com.ralbevio.keyboardforiphone13.keyboardView.SimpleIME;

/**
 * Emoji adapter's ACTION_UP handler: commits the tapped emoji of the item's
 * category into the current input connection.
 */
public final class EmojiTouchListener implements View.OnTouchListener {
    public final EmojiGridAdapter adapter;
    public final int position;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EmojiGridAdapter adapter = this.adapter;
        int pos = position;
        boolean result = true;
        // Only ACTION_UP commits an emoji; every other action is consumed without effect.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            motionEvent.getAction();
        } else {
            // Categories 0 to 4 map to smileys, animals, food, travel and symbols; any other value
            // commits nothing. pos indexes that category's array, so it must match the adapter's
            // item order. newCursorPosition 1 leaves the cursor after the emoji.
            if (adapter.category == 0) {
                ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.smileys[pos], 1);
            } else if (adapter.category == 1) {
                ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.animals[pos], 1);
            } else if (adapter.category == 2) {
                ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.food[pos], 1);
            } else if (adapter.category == 3) {
                ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.travel[pos], 1);
            } else if (adapter.category == 4) {
                ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.symbols[pos], 1);
            }
        }
        // Always true, so the view keeps receiving the rest of the gesture, ACTION_UP included.
        return result;
    }

    public EmojiTouchListener(EmojiGridAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
