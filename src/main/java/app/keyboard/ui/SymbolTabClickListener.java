package app.keyboard.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ralbevio.keyboardforiphone13.keyboardView.SimpleIME;
import app.ui.widgets.EmojiGridAdapter;

import java.util.ArrayList;

/**
 * Handles click events for symbol category tabs in the emoji keyboard.
 */
public final class SymbolTabClickListener implements View.OnClickListener {

    public final SimpleIME keyboard;
    public final int category;

    public SymbolTabClickListener(SimpleIME keyboard, int category) {
        this.keyboard = keyboard;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // Reset item list and initialize
        keyboard.emojiItems = null;
        keyboard.emojiItems = new ArrayList<>();
        // Take the old grid out before building a new one, or the container would hold both grids.
        SimpleIME.emojiContainer.removeView(SimpleIME.emojiGridView);

        // Populate symbol file names
        for (int i = 1; i <= 72; i++) {
            // Symbol names run "sy1" to "sy72". At 8 columns that is exactly 9 full rows.
            keyboard.emojiItems.add("sy" + i);
        }

        // Re-create grid view
        SimpleIME.emojiGridView = null;
        SimpleIME.emojiGridView = new GridView(keyboard);
        SimpleIME.emojiGridView.setNumColumns(8);
        // -1 is MATCH_PARENT. The height is what the tab bar leaves free, e.g. 600 - 100 = 500 px.
        SimpleIME.emojiGridView.setLayoutParams(new RelativeLayout.LayoutParams(-1, SimpleIME.emojiLayout.getHeight() - keyboard.emojiTabBarHeight));

        // Set grid adapter
        EmojiGridAdapter adapter = new EmojiGridAdapter(keyboard.getApplicationContext(), keyboard.emojiItems, 4);
        keyboard.emojiAdapter = adapter;
        SimpleIME.emojiGridView.setAdapter(adapter);
        SimpleIME.emojiContainer.addView(SimpleIME.emojiGridView);

        // Update UI state with selected tab
        int selectedTab = Integer.parseInt((String) view.getTag());
        keyboard.selectEmojiTab(selectedTab, category);
    }
}
