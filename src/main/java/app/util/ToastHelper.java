package app.util;

import java.util.List;

public class ToastHelper {
    /** The n-th item from the end: itemAt(list, 1) is the last one. */
    public static Object itemAt(List<?> list, int n) {
        return list.get(list.size() - n);
    }
}
