/*
 * Robolectric tests drive the SimpleIME input method against a real EditText. Each test creates
 * the service and its input view, and binds the field through InputMethodService's non-public
 * doStartInput using reflection. Key codes are then sent through onKey, and the tests check the
 * resulting text, the letter, number and symbol layouts, the suggestion bar, the emoji and
 * language panels, the effects of settings, and the search key. Views and flags such as
 * keyboardView, suggestionBar and isCapsLock live in static fields of SimpleIME and
 * KeyboardSettings, so they are shared across instances. Setup therefore resets the dictionary and
 * caps flags before the service is created.
 */
package com.ralbevio.keyboardforiphone13.keyboardView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import app.data.EmojiData;

import com.ralbevio.keyboardforiphone13.Background;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.KeyboardBootActivity;
import com.ralbevio.keyboardforiphone13.activities.SearchActivity;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SimpleIMETest {
    private SimpleIME ime;
    private View inputView;
    private EditText field;

    @Before
    public void startKeyboardOnAField() throws Exception {
        // Marking the dictionary as loaded keeps creation from starting the boot screen, as the
        // word-list test shows. Clearing the words and turning automatic capitals off makes typed
        // letters come out exactly as sent.
        KeyboardSettings.dictionaryLoaded = true;
        KeyboardSettings.dictionaryWords.clear();
        KeyboardSettings.capsEnabled = false;
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        inputView = ime.onCreateInputView();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        activity.setContentView(field);
        startInput(new EditorInfo());
    }

    /**
     * Passing the field's connection to doStartInput makes it the service's current connection, so
     * the text committed by onKey lands in the field. onStartInputView is then called with the
     * same info, the way the system calls it after the input view is created.
     */
    private void startInput(EditorInfo info) throws Exception {
        InputConnection connection = field.onCreateInputConnection(info);
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(ime, connection, info, false);
        ime.onStartInputView(info, false);
    }

    /**
     * Sends each code through onKey, with a single-element array holding that code.
     */
    private void type(int... codes) {
        for (int code : codes) {
            ime.onKey(code, new int[]{code});
        }
    }

    /**
     * Returns the first key on the current keyboard whose primary code matches, or null. Tests use
     * it to tell which layout is showing.
     */
    private Keyboard.Key key(int code) {
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    @Test
    public void typingShiftCapsLockDeleteSpaceEnterAndLayouts() {
        // Shift affects only the next letter: "h", "i", shift, "a", "b" gives "hiAb".
        type('h', 'i', Keyboard.KEYCODE_SHIFT, 'a', 'b');
        assertEquals("hiAb", field.getText().toString());

        // In caps lock, "c" and "d" become "CD". Delete removes the "D", space adds " ", and Done
        // commits a newline, giving "hiAbC \n". One more shift turns caps lock off, so "e" stays
        // lowercase.
        type(Keyboard.KEYCODE_SHIFT);
        assertNotNull("one capital shows the shift-on key", key(SimpleIME.KEYCODE_SHIFT_ON));
        type(SimpleIME.KEYCODE_SHIFT_ON);
        assertTrue(SimpleIME.isCapsLock);
        assertEquals("Q", key('q').label.toString());
        type('c', 'd', Keyboard.KEYCODE_DELETE, ' ', Keyboard.KEYCODE_DONE);
        assertEquals("hiAbC \n", field.getText().toString());
        type(Keyboard.KEYCODE_SHIFT, 'e');
        assertFalse(SimpleIME.isCapsLock);
        assertEquals("hiAbC \ne", field.getText().toString());

        // Mode switches to the number layout and Symbols to the symbol layout, which is saved as
        // "layout" 2. Mode then goes back to letters.
        type(SimpleIME.KEYCODE_MODE);
        assertNotNull(key('1'));
        type(SimpleIME.KEYCODE_SYMBOLS);
        assertNotNull(key('#'));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(ime).getInt("layout", 0));
        type(SimpleIME.KEYCODE_MODE);
        assertNotNull(key('q'));
    }

    @Test
    public void everyLanguageHasALayoutSizedToTheKeyboardHeight() {
        // Every layout is scaled to keyboardHeight. Languages 21, 37 and 44 have 5 rows and the
        // rest have 4. Keys are the row height less two thirds of an eleventh of it, in integer
        // math. With 4 rows that is 150 - 13*2/3 = 142; with 5 rows it is 120 - 10*2/3 = 114. The
        // bottom of the last row may overrun by at most one eleventh of a row, which for 4 rows
        // means up to 613.
        KeyboardSettings.keyboardHeight = 600;
        for (int language = 0; language < 46; language++) {
            KeyboardSettings.currentLanguageId = language;
            SimpleIME.keyboardView.refreshKeyboard();
            Keyboard keyboard = SimpleIME.keyboardView.getKeyboard();
            assertEquals(600, keyboard.getHeight());
            int rows = (language == 21 || language == 37 || language == 44) ? 5 : 4;
            java.util.TreeSet<Integer> rowTops = new java.util.TreeSet<>();
            for (Keyboard.Key key : keyboard.getKeys()) {
                rowTops.add(key.y);
                assertEquals("language " + language, 600 / rows - 600 / rows / 11 * 2 / 3, key.height);
            }
            assertEquals("language " + language, rows, rowTops.size());
            assertTrue("language " + language, rowTops.last() + keyboard.getKeys().get(0).height <= 600 + 600 / rows / 11);
        }
        KeyboardSettings.currentLanguageId = 31;
        SimpleIME.keyboardView.refreshKeyboard();
        assertNotNull(key('й'));
    }

    @Test
    public void suggestionsShowWhileTypingAndAPickReplacesTheWord() {
        // After "wo " the current word is "He". Among the prefix matches, "he" equals the typed
        // word and is left out, and at most three are shown. The first must be "Hello", with the
        // typed capital kept.
        KeyboardSettings.dictionaryWords.addAll(Arrays.asList("he", "hello", "help", "hem", "hero", "world"));
        type('w', 'o', ' ', 'H', 'e');
        GridView bar = SimpleIME.suggestionBar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("three at most, not the typed word itself", 3, bar.getAdapter().getCount());
        assertEquals("Hello", bar.getAdapter().getItem(0));

        // The pick replaces the half-typed word with "Hello" and a space, hides the bar and clears
        // typedText, so the next letters start a new word.
        bar.getAdapter().getView(0, null, bar).performClick();

        assertEquals("wo Hello ", field.getText().toString());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("", KeyboardSettings.typedText);
        type('w', 'o');
        assertEquals("wo Hello wo", field.getText().toString());
    }

    @Test
    public void theServiceLoadsTheWordListThroughTheBootScreenWhenItIsMissing() throws InterruptedException {
        // With the dictionary marked as not loaded, creating the service starts
        // KeyboardBootActivity from the application. Running that activity and idling the looper
        // loads the word list, which is then expected to contain "hello".
        KeyboardSettings.dictionaryLoaded = false;
        SimpleIME service = Robolectric.buildService(SimpleIME.class).create().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KeyboardBootActivity.class.getName(), started.getComponent().getClassName());

        Robolectric.buildActivity(KeyboardBootActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Background.waitFor(() -> KeyboardSettings.dictionaryLoaded);
        assertTrue(KeyboardSettings.dictionaryLoaded);
        assertTrue(KeyboardSettings.dictionaryWords.contains("hello"));
        assertNotNull(service);
    }

    @Test
    public void theEmojiPanelOpensSwitchesTabsAndTypesTheTouchedEmoji() {
        // The emoji key hides the letter view and attaches emojiView inside keyboardContainer,
        // opening on the smileys tab.
        type(SimpleIME.KEYCODE_EMOJI);
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        assertEquals(SimpleIME.keyboardContainer, SimpleIME.emojiView.getParent());
        assertEquals(EmojiData.smileys.length, SimpleIME.emojiGridView.getAdapter().getCount());

        // Tabs are found by their string tags: tab "1" has 110 emoji and tab "4" has 72.
        SimpleIME.emojiView.findViewWithTag("1").performClick();
        assertEquals(110, SimpleIME.emojiGridView.getAdapter().getCount());
        SimpleIME.emojiView.findViewWithTag("4").performClick();
        assertEquals(72, SimpleIME.emojiGridView.getAdapter().getCount());

        GridView grid = SimpleIME.emojiGridView;
        View item = grid.getAdapter().getView(0, null, grid);
        // The grid item commits its emoji on ACTION_UP, not on click. One press of the emoji
        // delete button then removes the whole string, leaving the field empty.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("\u2764\uFE0F", field.getText().toString());
        SimpleIME.emojiView.findViewById(R.id.tvEmojiDelete).performClick();
        assertEquals("", field.getText().toString());

        // Abc detaches emojiView entirely and shows the letter keyboard again.
        SimpleIME.emojiView.findViewById(R.id.tvEmojiAbc).performClick();
        assertNull(SimpleIME.emojiView.getParent());
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
    }

    @Test
    public void theLanguagePanelSwitchesTheLayoutAndSavesTheChoice() {
        KeyboardSettings.selectedLanguages.clear();
        // Entries are stored as name and id joined by a dot, and the panel lists one row per
        // entry. Picking row 1 switches to layout 31, sets the name, and saves 31 as CurrLang and
        // the row index 1 as SelectLang.
        KeyboardSettings.selectedLanguages.addAll(Arrays.asList("English.0", "Russian.31"));
        type(SimpleIME.KEYCODE_MODE);
        inputView.findViewById(R.id.tvLanguage).performClick();
        GridView panel = SimpleIME.languageView;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(2, panel.getAdapter().getCount());

        panel.getAdapter().getView(1, null, panel).findViewById(R.id.tvLangForKeypadLangItem).performClick();

        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        assertNotNull(key('й'));
        assertEquals("Russian", KeyboardSettings.languageName);
        assertEquals(31, PreferenceManager.getDefaultSharedPreferences(ime).getInt("CurrLang", 0));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(ime).getInt("SelectLang", 0));
    }

    @Test
    public void settingsDriveThePreviewFeedbackCapitalsSuggestionsHeightAndTheme() throws Exception {
        // previewPopup is only set on a press while the preview is enabled.
        KeyboardSettings.previewEnabled = true;
        ime.onPress('q');
        assertNotNull(SimpleIME.keyboardView.previewPopup);
        ime.onRelease('q');
        KeyboardSettings.previewEnabled = false;
        ime.onPress('q');
        assertNull(SimpleIME.keyboardView.previewPopup);

        KeyboardSettings.vibrationEnabled = true;
        type('a');
        assertTrue(((ShadowVibrator) shadowOf(ime.getSystemService(android.os.Vibrator.class))).isVibrating());

        // With suggestions turned off, the bar stays hidden even though "about" matches the typed
        // "ab".
        KeyboardSettings.suggestionEnabled = false;
        KeyboardSettings.dictionaryWords.add("about");
        type('b');
        assertEquals(View.GONE, SimpleIME.suggestionBar.getVisibility());

        // The field is cleared and input restarted so that automatic capitals see an empty field
        // and theme 2 is read. Letters at the start and after ". " are capitalized, giving "Hi. Y.
        // ", and an automatic capital shows the plain shift key. Tapping shift cancels the pending
        // capital, so "ok" stays lowercase. After Done, the new line starts with "N".
        KeyboardSettings.capsEnabled = true;
        KeyboardSettings.keyboardHeight = 150;
        PreferenceManager.getDefaultSharedPreferences(ime).edit().putInt("theme_no", 2).commit();
        field.setText("");
        startInput(new EditorInfo());
        type('h', 'i', '.', ' ', 'y', '.', ' ');
        assertNotNull("the automatic capital shows the plain shift key", key(Keyboard.KEYCODE_SHIFT));
        type(Keyboard.KEYCODE_SHIFT, 'o', 'k', Keyboard.KEYCODE_DONE, 'n');
        assertEquals("the automatic capital is not a tap", "Hi. Y. ok\nN", field.getText().toString());
        assertFalse(SimpleIME.isCapsLock);

        // Measured at an exact width of 500 with an unspecified height, the container reports
        // keyboardHeight, 150. Theme 2 gives a bitmap background and white text, both on the keys
        // and in the preview.
        SimpleIME.keyboardContainer.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0);
        assertEquals(150, SimpleIME.keyboardContainer.getMeasuredHeight());
        assertEquals(2, KeyboardSettings.currentTheme);
        assertTrue(SimpleIME.keyboardContainer.getBackground() instanceof BitmapDrawable);
        assertEquals(Color.WHITE, SimpleIME.keyboardView.textPaint.getColor());
        KeyboardSettings.previewEnabled = true;
        ime.onPress('q');
        assertEquals(Color.WHITE, ((TextView) SimpleIME.keyboardView.previewPopup.getContentView()).getCurrentTextColor());
    }

    @Test
    public void theSearchKeyOpensTheSearchScreenOnce() {
        // The search key starts SearchActivity. While isSearchOpen is set, a second tap starts
        // nothing.
        inputView.findViewById(R.id.tvSearch).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).create().get();
        assertTrue(KeyboardSettings.isSearchOpen);
        inputView.findViewById(R.id.tvSearch).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // While search is open, Done goes to the search box instead of the field. With empty text,
        // Done does nothing; with text, it starts a web search for it, finishes the screen and
        // clears the flag.
        type(Keyboard.KEYCODE_DONE);
        assertEquals("an empty search does nothing", "", field.getText().toString());
        assertFalse(search.isFinishing());
        search.searchText.setText("weather");
        type(Keyboard.KEYCODE_DONE);
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("weather", web.getStringExtra(SearchManager.QUERY));
        assertTrue(search.isFinishing());
        assertFalse(KeyboardSettings.isSearchOpen);
    }
}
