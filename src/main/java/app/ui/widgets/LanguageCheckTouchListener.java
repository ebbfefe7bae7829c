package app.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on a language row's check box. It consumes nothing, so the tap reaches the box, which
 * toggles and then runs LanguageCheckListener for the holder's row.
 */
public final class LanguageCheckTouchListener implements View.OnTouchListener {
    public final LanguageAdapter.LanguageViewHolder holder;

    public LanguageCheckTouchListener(LanguageAdapter.LanguageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
