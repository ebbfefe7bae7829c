/*
 * A click on the first intro page starts Intro2Activity, whatever code the listener was built
 * with.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.Intro1Activity;
import com.ralbevio.keyboardforiphone13.activities.Intro2Activity;

/** Continue on the first intro page (2): on to the second. */
public final class IntroClickListener implements View.OnClickListener {
    public final Intro1Activity activity;
    public final int code;

    public IntroClickListener(Intro1Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Intro2Activity.class));
        // Finishing the first page means back on the second page does not return to it.
        activity.finish();
    }
}
