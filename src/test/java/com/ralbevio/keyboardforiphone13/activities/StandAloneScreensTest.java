/*
 * Robolectric tests follow routes that go through explicit intents: the wallpaper list to the
 * set-wallpaper screen, the text-art screen, the two intro screens to the language list, and
 * sticker categories to their share grid. Content folders are created under the app cache
 * directory with ThemeActivityTest.folderWith before a screen is built, so the screen finds them
 * when it is created. Each file-based test first builds the screen with no folder, to check the
 * no-data text. The intent captured from one activity's shadow is passed to the next activity, so
 * each test follows the route as the app does.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static com.ralbevio.keyboardforiphone13.activities.ThemeActivityTest.folderWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.Background;
import com.ralbevio.keyboardforiphone13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/** The screens from the other version that stand on their own, opened by explicit intents. */
@RunWith(RobolectricTestRunner.class)
public class StandAloneScreensTest {

    /**
     * Measures and lays out the list in a 1000 by 3000 box so that its rows are bound, then
     * returns the item view at the given position. It throws if that row was not bound.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Removes the next started intent from the activity's queue and returns its target class name.
     * It throws if nothing was started.
     */
    private static String opened(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theWallpaperListOpensAFileWallpaperForSetting() throws IOException, InterruptedException {
        WallpaperActivity empty = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoDataFound).getVisibility());

        // Writes two 8 by 8 PNG files. Only the count and the ".png" ending are checked, so the
        // test does not depend on which file ends up at row 0.
        folderWith("Wallpaper/Extracted_Wallpaper/wallpaper", "sea.png", "sky.png");
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvWallpaper);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertTrue(intent.getStringExtra("wallpaperImage").endsWith(".png"));

        // Builds the set screen from the very intent that the list started, so the wallpaperImage
        // extra reaches it unchanged.
        PhoneSetWallpaperActivity set = Robolectric.buildActivity(PhoneSetWallpaperActivity.class, intent).setup().get();
        ImageView image = set.findViewById(R.id.ivImageWallpaper);
        // The drawable may not be set right after setup, so the test waits for it before
        // asserting.
        Background.waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void textArtFollowsTheTextAndTheTabsAndCopiesAndSharesARow() {
        TextArtActivity screen = Robolectric.buildActivity(TextArtActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvTextArt);
        // With no text entered, the first row uses the default text, which contains "Text Art".
        String art = ((TextView) row(list, 0).findViewById(R.id.tvTextArt)).getText().toString();
        assertTrue(art, art.contains("Text Art"));

        ((EditText) screen.findViewById(R.id.etEnterText)).setText("Hi");
        // Each row shows textArts[tab][row] formatted with the entered text. The default tab is 0,
        // and tapping llDecorative changes the first row to textArts[1][0].
        assertEquals(String.format(utils.TextArtData.textArts[0][0], "Hi"),
                ((TextView) row(list, 0).findViewById(R.id.tvTextArt)).getText().toString());
        screen.findViewById(R.id.llDecorative).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivDecorative).getVisibility());
        assertEquals(String.format(utils.TextArtData.textArts[1][0], "Hi"),
                ((TextView) row(list, 0).findViewById(R.id.tvTextArt)).getText().toString());
        // Copy puts exactly the row's shown string on the clipboard; Share starts a chooser
        // intent.
        row(list, 0).findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.format(utils.TextArtData.textArts[1][0], "Hi"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(list, 0).findViewById(R.id.tvShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());

        // llFancy goes back to tab 0, and clearing the text brings back the default "Text Art".
        // Row 1 must then be textArts[0][1] formatted with it.
        screen.findViewById(R.id.llFancy).performClick();
        screen.findViewById(R.id.ivClearText).performClick();
        assertEquals(String.format(utils.TextArtData.textArts[0][1], "Text Art"),
                ((TextView) row(list, 1).findViewById(R.id.tvTextArt)).getText().toString());
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theIntroLeadsToTheLanguageListAsTheFirstLaunchStep() {
        Intro1Activity first = Robolectric.buildActivity(Intro1Activity.class).setup().get();
        first.findViewById(R.id.rlContinue).performClick();
        assertEquals(Intro2Activity.class.getName(), opened(first));
        // firstLaunch is cleared first, so the later assertTrue can only pass if the second
        // intro's continue button set it.
        KeyboardApp.firstLaunch = false;
        Intro2Activity second = Robolectric.buildActivity(Intro2Activity.class).setup().get();
        second.findViewById(R.id.rlContinue).performClick();
        assertEquals(LanguageActivity.class.getName(), opened(second));
        assertTrue(KeyboardApp.firstLaunch);
    }

    @Test
    public void stickerCategoriesOpenTheirGridWhoseStickersAreShared() throws IOException {
        StickerActivity empty = Robolectric.buildActivity(StickerActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoDataFound).getVisibility());

        // Food is created first but is expected at position 1, with Animals at 0, so the test does
        // not rely on creation order.
        File food = folderWith("StickerStore/Extracted_StickerStore/Food", "cake.png");
        folderWith("StickerStore/Extracted_StickerStore/Animals", "cat.png", "dog.png");
        StickerActivity screen = Robolectric.buildActivity(StickerActivity.class).setup().get();
        RecyclerView categories = screen.findViewById(R.id.rvSticker);
        assertEquals(2, categories.getAdapter().getItemCount());
        row(categories, 1).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("Food", intent.getStringExtra("stickerCategoryName"));
        assertEquals(food.getAbsolutePath(), intent.getStringExtra("stickerPath"));

        StickerShareActivity share = Robolectric.buildActivity(StickerShareActivity.class, intent).setup().get();
        assertEquals("Food", ((TextView) share.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView stickers = share.findViewById(R.id.rvStickerShare);
        assertEquals(1, stickers.getAdapter().getItemCount());
        row(stickers, 0).performClick();
        // The started intent is a chooser that wraps the send intent. Its stream is a
        // file-provider content Uri in which the cache's StickerStore folder appears under the
        // provider path "stickers".
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.ralbevio.keyboardforiphone13.fileprovider/stickers/Extracted_StickerStore/Food/cake.png", stream.toString());
        share.findViewById(R.id.ivBack).performClick();
        assertTrue(share.isFinishing());

        // A category path that does not exist gives the no-data text on the share screen instead
        // of an empty grid.
        Intent missing = new Intent().putExtra("stickerCategoryName", "Gone").putExtra("stickerPath", "/no/such/folder");
        StickerShareActivity none = Robolectric.buildActivity(StickerShareActivity.class, missing).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvNoDataFound).getVisibility());
    }
}
