/*
 * Click handler that closes the all-languages screen by finishing the AllLanguageActivity it was
 * built with; it keeps no other state.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.AllLanguageActivity;

public final class AllLanguageCloseListener implements View.OnClickListener{ 
	
	public final AllLanguageActivity activity;

	public AllLanguageCloseListener(AllLanguageActivity allLanguageActivity) {
		this.activity = allLanguageActivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
