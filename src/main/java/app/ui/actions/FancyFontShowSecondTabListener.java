package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.FancyFontArtActivity;

/**
 * Click handler for the tab that uses style index 1. Its icon visibility is the reverse of the
 * other tab's.
 */
public final class FancyFontShowSecondTabListener implements View.OnClickListener{ 
	
	public final FancyFontArtActivity activity;

	public FancyFontShowSecondTabListener(FancyFontArtActivity fancyFontArtActivity) {
		this.activity = fancyFontArtActivity;
	}

	public final void onClick(View view) {
		FancyFontArtActivity activity = this.activity;
		activity.ivFancyPress.setVisibility(View.VISIBLE);
        activity.ivDecorativePress.setVisibility(View.GONE);
        // showDecorativeType is stored as well as passed on, so a later reset keeps this tab's style.
        activity.showDecorativeType = 1;
		activity.fancyFontAdapter.setData(activity.wordsArtText, 1);
	}
}
