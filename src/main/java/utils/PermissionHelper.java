package utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Storage permissions for saving and reading images; the screens get the answer as request 144. */
public class PermissionHelper {
    public static final int REQUEST_CODE = 144;

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, readPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Writing to shared storage needs no permission from Android 10 on. */
    public static boolean hasWritePermission(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for what the screen (named by from) is missing. */
    public static void requestPermissions(Activity activity, String from) {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new String[]{readPermission()}
                : new String[]{readPermission(), Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
