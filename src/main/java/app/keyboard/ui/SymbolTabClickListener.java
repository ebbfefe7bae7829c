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

    public final SimpleIME ime;
    public final int category;

    public SymbolTabClickListener(SimpleIME ime, int category) {
        this.ime = ime;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // Reset item list and initialize
        ime.emojiItems = new ArrayList<>();
        // Take the old grid out before building a new one, or the container would hold both grids.
        SimpleIME.emojiContainer.removeView(SimpleIME.emojiGridView);

        // Populate symbol file names
        for (int i = 1; i <= 72; i++) {
            // Symbol names run "sy1" to "sy72". At 8 columns that is exactly 9 full rows.
            ime.emojiItems.add("sy" + i);
        }

        // Re-create grid view
        SimpleIME.emojiGridView = new GridView(ime);
        SimpleIME.emojiGridView.setNumColumns(8);
        // The height is what the tab bar leaves free, e.g. 600 - 100 = 500 px.
        SimpleIME.emojiGridView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SimpleIME.emojiLayout.getHeight() - ime.emojiTabBarHeight));

        // Set grid adapter
        EmojiGridAdapter adapter = new EmojiGridAdapter(ime.getApplicationContext(), ime.emojiItems, 4);
        ime.emojiAdapter = adapter;
        SimpleIME.emojiGridView.setAdapter(adapter);
        SimpleIME.emojiContainer.addView(SimpleIME.emojiGridView);

        // Update UI state with selected tab
        int selectedTab = Integer.parseInt((String) view.getTag());
        ime.selectEmojiTab(selectedTab, category);
    }
}
