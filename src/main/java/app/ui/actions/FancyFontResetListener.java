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
        activity.wordsArtText = "font style";
        activity.etAreaType.setText(null);
		// Clearing the field has the text watcher set wordsArtText to "", which the adapter shows
		// as its default text; the current showDecorativeType keeps the chosen tab after a reset.
		activity.fancyFontAdapter.setData(activity.wordsArtText, activity.showDecorativeType);
        activity.fancyFontAdapter.notifyDataSetChanged();
	}
}
