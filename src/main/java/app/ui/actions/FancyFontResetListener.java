package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.FancyFontArtActivity;

/**
 * Click handler that resets the font preview to its default sample text and empties the input
 * field.
 */
public final class FancyFontResetListener implements View.OnClickListener{ 
	
	public final FancyFontArtActivity activity;

	public FancyFontResetListener(FancyFontArtActivity fancyFontArtActivity) {
		this.activity = fancyFontArtActivity;
	}

	public final void onClick(View view) {
		FancyFontArtActivity activity = this.activity;
        activity.inputText = "font style";
        activity.inputEditText.setText(null);
		// The adapter gets the default text with the current styleIndex, so the chosen tab stays
		// in effect after a reset.
		activity.fontAdapter.setData(activity.inputText, activity.styleIndex);
        activity.fontAdapter.notifyDataSetChanged();
	}
}
