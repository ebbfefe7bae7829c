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
        boolean result = true;
        // Only ACTION_UP commits an emoji; every other action is consumed without effect.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            motionEvent.getAction();
        } else {
            // Categories 0 to 4 map to smileys, animals, food, travel and symbols; any other value
            // commits nothing. position indexes that category's array, so it must match the adapter's
            // item order. newCursorPosition 1 leaves the cursor after the emoji.
            if (adapter.category == 0) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.smileys[position], 1);
            } else if (adapter.category == 1) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.animals[position], 1);
            } else if (adapter.category == 2) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.food[position], 1);
            } else if (adapter.category == 3) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.travel[position], 1);
            } else if (adapter.category == 4) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.symbols[position], 1);
            }
        }
        // Always true, so the view keeps receiving the rest of the gesture, ACTION_UP included.
        return result;
    }

    public EmojiTouchListener(EmojiGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
