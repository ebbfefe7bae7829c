/*
 * Click handler on the home screen that opens the phone-theme screen, going through AdManager when
 * an ad is ready and starting the screen directly otherwise.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;
import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

public final class HomeThemeOpenListener implements View.OnClickListener{ 
	
	public final HomeActivity activity;

	public HomeThemeOpenListener(HomeActivity homeActivity){
		this.activity = homeActivity;
	}

	public final void onClick(View view) {
		HomeActivity activity = this.activity;
        // When an ad is ready, an OpenThemeCallback wrapping the home activity goes to
        // AdManager.show; otherwise PhoneThemeActivity is started right away.
        if(AdManager.AdReadyChecker.isReady()) {
        	AdManager adManager = AdManager.getInstance();
			AdManager.ActionCallback callback = new OpenThemeCallback(activity);
        	adManager.show(callback);
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), PhoneThemeActivity.class));
        }
	}
}
