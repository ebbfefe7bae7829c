package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.FancyFontArtActivity;

/**
 * Click handler for the tab that uses style index 2.
 */
public final class FancyFontShowFirstTabListener implements View.OnClickListener{ 
	
	public final FancyFontArtActivity activity;

	public FancyFontShowFirstTabListener(FancyFontArtActivity fancyFontArtActivity) {
		this.activity = fancyFontArtActivity;
	}

	public final void onClick(View view) {
		FancyFontArtActivity activity = this.activity;
		activity.fancyPressIcon.setVisibility(View.GONE);
        activity.decorativePressIcon.setVisibility(View.VISIBLE);
        // styleIndex is stored as well as passed on, so a later reset keeps this tab's style.
        activity.styleIndex = 2;
		activity.fontAdapter.setData(activity.inputText, 2);
	}
}
