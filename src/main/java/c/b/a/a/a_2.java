package c.b.a.a;

import android.view.View;
import android.widget.Toast;

public class a_2 {
    /** Shows the toast with the given gravity, offsets and view. */
    public static void q(Toast toast, int gravity, int x, int y, View view) {
        toast.setGravity(gravity, x, y);
        toast.setView(view);
        toast.show();
    }
}
