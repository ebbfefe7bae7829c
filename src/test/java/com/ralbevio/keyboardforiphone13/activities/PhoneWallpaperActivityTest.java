/*
 * Robolectric test of the wallpaper grid and the set-wallpaper screen. Tapping a cell starts the
 * set screen with the drawable's resource id as POSITION. That screen sets the system wallpaper
 * after a confirm dialog, saves the image to a DCIM folder, shares it through a chooser, and
 * finishes on back. Two content providers registered under the media authority receive the share
 * step's image insert and write: one opens writable temp files and one refuses. This shows that a
 * share is only started once the image has been written.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralbevio.keyboardforiphone13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PhoneWallpaperActivityTest {

    /** The device's media store, which Robolectric lacks: it keeps each inserted image in a file. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every insert returns the given uri with id 1 appended, whatever the values.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "1");
        }

        /**
         * Each open makes a new temp file, so nothing written is kept between opens. An
         * IOException is rethrown as the FileNotFoundException that openFile is allowed to throw.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                File file = File.createTempFile("media", ".jpg");
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
            } catch (IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 1;
        }

        /**
         * Returns no cursor, so any query finds nothing.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    /** An image store that refuses to write the image, as without storage rights. */
    public static class RefusingMediaStore extends MediaStoreProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            throw new java.io.FileNotFoundException("refused");
        }
    }

    @Test
    public void aTappedWallpaperIsSetSavedSharedAndClosed() {
        PhoneWallpaperActivity list = Robolectric.buildActivity(PhoneWallpaperActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.gvWallpaperList);
        // 24 wallpapers. Cell 3 is the fourth, so the intent carries wallpaper_04's resource id.
        assertEquals(24, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(R.drawable.wallpaper_04, intent.getIntExtra("POSITION", 0));

        // Feeds the captured intent to the set screen so it sees the same POSITION extra.
        PhoneSetWallpaperActivity screen = Robolectric.buildActivity(PhoneSetWallpaperActivity.class, intent).setup().get();
        ImageView image = screen.findViewById(R.id.ivImageWallpaper);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        screen.findViewById(R.id.llSetWallpaper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvYes).performClick();
        // The shadow WallpaperManager keeps the bitmap it was given, so the test can read it back.
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(!dialog.isShowing());

        screen.findViewById(R.id.llDownload).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "iPhone 13 Wallpapers");
        // A single download leaves exactly one file in the folder.
        assertEquals(1, folder.listFiles().length);

        // Registering under the media authority replaces the provider the share step writes to, so
        // this tap meets a refused write.
        Robolectric.setupContentProvider(RefusingMediaStore.class, "media");
        screen.findViewById(R.id.llShare).performClick();
        assertNull("no image store, nothing to share", shadowOf(screen).getNextStartedActivity());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        screen.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The image is shared as PNG, with its uri as the stream extra.
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Back closes the set screen.
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
