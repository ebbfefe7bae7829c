package app.util;

import android.view.View;
import android.widget.Toast;

import java.util.List;

public class ToastHelper {
    /** The n-th item from the end: itemAt(list, 1) is the last one. */
    public static <T> T itemAt(List<T> list, int n) {
        return list.get(list.size() - n);
    }

    /** Shows the toast with the given gravity, offsets and view. */
    public static void show(Toast toast, int gravity, int x, int y, View view) {
        toast.setGravity(gravity, x, y);
        toast.setView(view);
        toast.show();
    }
}
