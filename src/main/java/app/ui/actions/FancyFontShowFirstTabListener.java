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
		activity.ivFancyPress.setVisibility(View.GONE);
        activity.ivDecorativePress.setVisibility(View.VISIBLE);
        // showDecorativeType is stored as well as passed on, so a later reset keeps this tab's style.
        activity.showDecorativeType = 2;
		activity.fancyFontAdapter.setData(activity.wordsArtText, 2);
	}
}
