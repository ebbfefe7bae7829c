package app.keyboard.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ralbevio.keyboardforiphone13.keyboardView.SimpleIME;
import app.ui.widgets.EmojiGridAdapter;

import java.util.ArrayList;

/**
 * Handles click events for flag category tabs in the emoji keyboard.
 */
public final class FlagTabClickListener implements View.OnClickListener {

    public final SimpleIME ime;
    public final int category;

    public FlagTabClickListener(SimpleIME ime, int category) {
        this.ime = ime;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // Reset item list and initialize
        ime.emojiItems = new ArrayList<>();
        // Take the old grid out before building a new one, or the container would hold both grids.
        SimpleIME.emojiContainer.removeView(SimpleIME.emojiGridView);

        // Populate flag file names
        for (int i = 1; i <= 110; i++) {
            // Flag names run "fl1" to "fl110". At 8 columns that makes 14 rows, the last holding 6
            // items.
            ime.emojiItems.add("fl" + i);
        }

        // Re-create grid view
        SimpleIME.emojiGridView = new GridView(ime);
        SimpleIME.emojiGridView.setNumColumns(8);
        // The height is what the tab bar leaves free, e.g. 600 - 100 = 500 px.
        SimpleIME.emojiGridView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SimpleIME.emojiLayout.getHeight() - ime.emojiTabBarHeight));

        // Set grid adapter
        EmojiGridAdapter adapter = new EmojiGridAdapter(ime.getApplicationContext(), ime.emojiItems, 1);
        ime.emojiAdapter = adapter;
        SimpleIME.emojiGridView.setAdapter(adapter);
        SimpleIME.emojiContainer.addView(SimpleIME.emojiGridView);

        // Update UI state with selected tab
        int selectedTab = Integer.parseInt((String) view.getTag());
        ime.selectEmojiTab(selectedTab, category);
    }
}
