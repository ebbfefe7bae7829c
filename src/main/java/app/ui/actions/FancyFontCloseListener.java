/*
 * Click handler that closes the fancy-font screen by finishing the FancyFontArtActivity passed to
 * its constructor.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.FancyFontArtActivity;

public final class FancyFontCloseListener implements View.OnClickListener {

	public final FancyFontArtActivity activity;

	public FancyFontCloseListener(FancyFontArtActivity activity){
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
