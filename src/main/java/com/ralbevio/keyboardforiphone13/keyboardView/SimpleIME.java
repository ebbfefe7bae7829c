/*
 * Input method service that draws the keyboard and turns key presses into committed text. onCreate
 * stores the service in the static instance and starts KeyboardBootActivity when the dictionary is
 * not loaded. onCreateInputView inflates the key view and the emoji view into static fields and
 * wires their buttons. onStartInput and onStartInputView reset the word state and the theme for
 * each field. onKey plays feedback first and then handles shift, delete, enter, layout switches,
 * the emoji panel or a typed character. Typing and deleting keep KeyboardSettings.typedText, the
 * word being typed, in step and then refresh the suggestions and the automatic capital.
 */
package com.ralbevio.keyboardforiphone13.keyboardView;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.icu.text.BreakIterator;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.EmojiData;
import app.keyboard.ui.AdaptiveKeyboard;
import app.keyboard.ui.FlagTabClickListener;
import app.keyboard.ui.SymbolTabClickListener;
import app.ui.widgets.EmojiGridAdapter;
import app.ui.widgets.LanguageKeypadAdapter;
import app.ui.widgets.SuggestionAdapter;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.KeyboardBootActivity;
import com.ralbevio.keyboardforiphone13.activities.SearchActivity;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The input method: types the selected language's layout, shows word suggestions, the emoji panel
 * and the language panel.
 */
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * These codes are matched in onKey. While one manual capital is pending, applyShift gives the
     * shift key KEYCODE_SHIFT_ON so that its next tap reaches the caps-lock case.
     */
    public static final int KEYCODE_SHIFT_ON = -978903;
    public static final int KEYCODE_MODE = -2830;
    public static final int KEYCODE_SYMBOLS = -6003;
    public static final int KEYCODE_EMOJI = -1763;

    /** Letter layout of each language of the language list, by its position there. */
    private static final int[] LETTER_LAYOUTS = {
            R.xml.kbd_qwerty, R.xml.kbd_azerty, R.xml.kbd_qwertz, R.xml.kbd_arabic, R.xml.kbd_russian,
            R.xml.kbd_qwerty, R.xml.kbd_qwertz, R.xml.kbd_qwertz, R.xml.kbd_nordic, R.xml.kbd_qwerty,
            R.xml.kbd_azerty, R.xml.kbd_azerty, R.xml.kbd_swedish, R.xml.kbd_georgian, R.xml.kbd_qwertz,
            R.xml.kbd_greek, R.xml.kbd_hebrew, R.xml.kbd_hindi, R.xml.kbd_qwertz, R.xml.kbd_qwerty,
            R.xml.kbd_qwerty, R.xml.kbd_japanese, R.xml.kbd_korean, R.xml.kbd_korean, R.xml.kbd_qwerty,
            R.xml.kbd_qwerty, R.xml.kbd_nordic, R.xml.kbd_persian, R.xml.kbd_qwerty, R.xml.kbd_qwerty,
            R.xml.kbd_qwerty, R.xml.kbd_russian, R.xml.kbd_serbian, R.xml.kbd_spanish, R.xml.kbd_qwertz,
            R.xml.kbd_swedish, R.xml.kbd_qwerty, R.xml.kbd_thai, R.xml.kbd_turkish, R.xml.kbd_turkish_f,
            R.xml.kbd_ukrainian, R.xml.kbd_urdu, R.xml.kbd_qwerty, R.xml.kbd_cangjie, R.xml.kbd_zhuyin,
            R.xml.kbd_cangjie};

    /**
     * Set in onCreate, so code outside the service can reach the running service through this
     * field.
     */
    @SuppressLint("StaticFieldLeak")
    public static SimpleIME instance;
    @SuppressLint("StaticFieldLeak")
    public static MyKeyboardView keyboardView;
    @SuppressLint("StaticFieldLeak")
    public static GridView suggestionBar;
    /**
     * True only while the suggestion bar is visible; updateSuggestions and hideSuggestions are the
     * methods here that set it.
     */
    public static boolean suggestionsOpen;
    /**
     * While true, updateSuggestions hides the bar. typeCharacter clears it on every letter or
     * digit.
     */
    public static boolean suppressSuggestions;
    public static boolean wordPicked;
    /**
     * Copies KeyboardSettings.typedText after each character and each delete, and is reset to
     * empty for each new field.
     */
    public static String composingText = "";
    /**
     * Flipped by the language button. While true, the language grid is shown and the keys are
     * invisible.
     */
    public static boolean languageMode;
    @SuppressLint("StaticFieldLeak")
    public static GridView languageView;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout keyboardContainer;
    @SuppressLint("StaticFieldLeak")
    public static View emojiView;
    @SuppressLint("StaticFieldLeak")
    public static View emojiPanel;
    @SuppressLint("StaticFieldLeak")
    public static View emojiLayout;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout emojiContainer;
    @SuppressLint("StaticFieldLeak")
    public static GridView emojiGridView;
    /**
     * Static copy of capsLock, refreshed by every applyShift call.
     */
    public static boolean isCapsLock;
    /** The popup's y is lifted by the strip that stands above the keys. */
    public static boolean previewOffsetEnabled;

    public SharedPreferences preferences;
    /**
     * switchLayout writes the chosen layout through this editor under the key "layout".
     */
    public SharedPreferences.Editor editor;
    /**
     * True only for the duration of one onKey call.
     */
    public boolean isHandlingKey;
    /**
     * One capital is pending. updateShiftFromText recomputes it after each character, delete and
     * enter.
     */
    public boolean shiftOn;
    public boolean capsLock;
    /** The one capital that auto-capitalisation set, not a tap of the user's. */
    private boolean autoShift;
    public ArrayList<String> emojiItems;
    public EmojiGridAdapter emojiAdapter;
    /**
     * Subtracted from the panel height to give the emoji grid its height.
     */
    public int emojiTabBarHeight;
    private LinearLayout emojiTabs;
    private TextView languageButton;

    /**
     * The flag keeps the boot activity from starting again once the dictionary is loaded.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        if (!KeyboardSettings.dictionaryLoaded) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a service has no task to start an activity
            // in.
            startActivity(new Intent(this, KeyboardBootActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateInputView() {
        // Inflated with no parent because the returned view becomes the input view itself.
        View root = getLayoutInflater().inflate(R.layout.layout_keyboard, null);
        KeyboardSettings.keyboardRootView = root;
        keyboardContainer = root.findViewById(R.id.rlKeyboardContainer);
        keyboardView = root.findViewById(R.id.keyboardView);
        // The built-in preview is switched off. onPress shows its own preview through showPreview
        // when the setting allows it.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        suggestionBar = root.findViewById(R.id.gvSuggestion);
        languageView = root.findViewById(R.id.gvLanguage);
        languageButton = root.findViewById(R.id.tvLanguage);
        languageButton.setOnClickListener(v -> toggleLanguagePanel());
        root.findViewById(R.id.tvSearch).setOnClickListener(v -> openSearch());
        previewOffsetEnabled = true;

        // The emoji view is inflated once here. It is only placed in the keyboard container while
        // the emoji panel is open.
        emojiView = getLayoutInflater().inflate(R.layout.emoji_layout, null);
        emojiLayout = emojiView;
        emojiPanel = emojiView.findViewById(R.id.llEmojiPanel);
        emojiContainer = emojiView.findViewById(R.id.rlEmojiContainer);
        emojiTabs = emojiView.findViewById(R.id.llEmojiTabs);
        emojiTabBarHeight = getResources().getDimensionPixelSize(R.dimen.emoji_tab_bar_height);
        // Tabs are found by the tags "0" to "4". showEmojiCategory parses the tag back to an int
        // to mark the chosen tab. Tabs 1 and 4 use their own listener classes.
        emojiTabs.findViewWithTag("0").setOnClickListener(v -> showEmojiCategory(v, 0, "sm", EmojiData.smileys.length));
        emojiTabs.findViewWithTag("1").setOnClickListener(new FlagTabClickListener(this, 1));
        emojiTabs.findViewWithTag("2").setOnClickListener(v -> showEmojiCategory(v, 2, "fo", EmojiData.food.length));
        emojiTabs.findViewWithTag("3").setOnClickListener(v -> showEmojiCategory(v, 3, "tr", EmojiData.travel.length));
        emojiTabs.findViewWithTag("4").setOnClickListener(new SymbolTabClickListener(this, 4));
        emojiView.findViewById(R.id.tvEmojiAbc).setOnClickListener(v -> closeEmojiPanel());
        // The panel's delete button goes through onKey with no codes, so it gets the same feedback
        // and word handling as the delete key.
        emojiView.findViewById(R.id.tvEmojiDelete).setOnClickListener(v -> onKey(Keyboard.KEYCODE_DELETE, null));
        // This must come after keyboardView and languageButton are assigned, because loadKeyboard
        // uses both.
        loadKeyboard();
        return root;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Class and variation are separate bit fields of inputType, so each is masked out before
        // it is compared.
        int inputClass = attribute.inputType & InputType.TYPE_MASK_CLASS;
        int variation = attribute.inputType & InputType.TYPE_MASK_VARIATION;
        // Prediction is on only for text fields that are not one of the three password variations.
        // A number field, or a text field with the textPassword variation, turns it off.
        KeyboardSettings.isPredictionOn = inputClass == InputType.TYPE_CLASS_TEXT
                && variation != InputType.TYPE_TEXT_VARIATION_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        KeyboardSettings.typedText = "";
        composingText = "";
        // Caps lock is cleared for each new field, so it does not carry over from the previous
        // one.
        capsLock = false;
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        int theme = preferences.getInt("theme_no", 0);
        // The theme is reloaded only when no background is cached or the stored theme number has
        // changed.
        if (KeyboardSettings.themeBackground == null || KeyboardSettings.currentTheme != theme) {
            try {
                KeyboardSettings.loadTheme(this, theme);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (KeyboardSettings.themeBackground != null) {
            keyboardContainer.setBackground(new BitmapDrawable(getResources(), KeyboardSettings.themeBackground) {
                @Override
                public int getMinimumHeight() {
                    // The picture stretches over the keys; the keys, not the picture, set the height.
                    return 0;
                }
            });
        }
        KeyboardSettings.themeIndex = theme;
        keyboardView.initPaint();
        // loadKeyboard has to run before updateShiftFromText, because applyShift changes the
        // labels of the keyboard that is currently set.
        hideSuggestions();
        loadKeyboard();
        updateShiftFromText();
    }

    /** The keyboard height in pixels: the chosen one, or the default of a 3.5th of the display. */
    public int keyboardHeight() {
        // Both values are recalculated on every call. With a 2400 px display, 2400 / 3.5 = 685.7,
        // which the cast cuts to 685 px.
        KeyboardSettings.displayHeight = getResources().getDisplayMetrics().heightPixels;
        KeyboardSettings.defaultKeyboardSize = (int) (KeyboardSettings.displayHeight / 3.5);
        // -1 means no height has been chosen.
        return KeyboardSettings.keyboardHeight != -1 ? KeyboardSettings.keyboardHeight : KeyboardSettings.defaultKeyboardSize;
    }

    /** Shows the layout of the current language and mode, with the shift state on its keys. */
    public void loadKeyboard() {
        int layout = KeyboardSettings.keyboardLayout;
        // Layout 1 is numbers, 2 is symbols, and any other value is letters in the current
        // language. The letter table has 46 entries, so currentLanguageId must be 0 to 45.
        int xml = layout == 1 ? R.xml.kbd_numbers : layout == 2 ? R.xml.kbd_symbols
                : LETTER_LAYOUTS[KeyboardSettings.currentLanguageId];
        keyboardView.setKeyboard(new AdaptiveKeyboard(this, xml, keyboardHeight(), layout));
        languageButton.setText(KeyboardSettings.languageName);
        // A new keyboard object is built on each call, so the shift state is applied to it afresh.
        applyShift();
    }

    /** Puts the shift state on the letter keys' labels and on the shift key's code. */
    private void applyShift() {
        // Copied before the layout check, so the static value stays current on the number and
        // symbol layouts too.
        isCapsLock = capsLock;
        Keyboard keyboard = keyboardView.getKeyboard();
        // Only the letter layout is shifted. Numbers and symbols keep the labels they were loaded
        // with.
        if (KeyboardSettings.keyboardLayout != 0) {
            return;
        }
        boolean upper = shiftOn || capsLock;
        keyboard.setShifted(upper);
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == Keyboard.KEYCODE_SHIFT || key.codes[0] == KEYCODE_SHIFT_ON) {
                // Trace of the shift key: a first tap sets shiftOn and the code becomes
                // KEYCODE_SHIFT_ON. A second tap locks the capitals and the code goes back to
                // KEYCODE_SHIFT. A third tap clears everything. An automatic capital keeps
                // KEYCODE_SHIFT, so a single tap turns it off.
                key.codes[0] = shiftOn && !capsLock && !autoShift ? KEYCODE_SHIFT_ON : Keyboard.KEYCODE_SHIFT;
            } else if (key.codes[0] > 0 && key.label != null && key.label.length() == 1) {
                String label = key.label.toString();
                key.label = upper ? label.toUpperCase() : label.toLowerCase();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        isHandlingKey = true;
        // Feedback plays before the key is handled, so it also plays when there is no input
        // connection.
        feedback(primaryCode);
        InputConnection ic = getCurrentInputConnection();
        switch (primaryCode) {
            case Keyboard.KEYCODE_SHIFT:
                // Off: one capital follows. With caps lock or an automatic capital on: everything off.
                shiftOn = !shiftOn && !capsLock && KeyboardSettings.keyboardLayout == 0;
                capsLock = false;
                autoShift = false;
                applyShift();
                break;
            case KEYCODE_SHIFT_ON:
                // A second tap while one capital is pending locks the capitals.
                shiftOn = false;
                capsLock = true;
                applyShift();
                break;
            case Keyboard.KEYCODE_DELETE:
                deleteBack(ic);
                break;
            case Keyboard.KEYCODE_DONE:
                performEnter(ic);
                break;
            case KEYCODE_MODE:
                // The mode key toggles letters and numbers. The symbols key goes from numbers to
                // symbols, and from symbols or letters to numbers.
                switchLayout(KeyboardSettings.keyboardLayout == 0 ? 1 : 0);
                break;
            case KEYCODE_SYMBOLS:
                switchLayout(KeyboardSettings.keyboardLayout == 1 ? 2 : 1);
                break;
            case KEYCODE_EMOJI:
                openEmojiPanel();
                break;
            default:
                typeCharacter(ic, primaryCode);
        }
        isHandlingKey = false;
    }

    private void typeCharacter(InputConnection ic, int code) {
        if (ic == null) {
            return;
        }
        // Character.toChars turns a code point above the 16-bit range into a surrogate pair.
        String text = new String(Character.toChars(code));
        if (shiftOn || capsLock) {
            text = text.toUpperCase();
        }
        ic.commitText(text, 1);
        // Letters and digits extend the word. Anything else, such as a space or punctuation, ends
        // it: "h", "i" gives "hi", then a space gives "".
        if (Character.isLetterOrDigit(code)) {
            KeyboardSettings.typedText += text;
            suppressSuggestions = false;
        } else {
            KeyboardSettings.typedText = "";
        }
        composingText = KeyboardSettings.typedText;
        updateSuggestions();
        // A manual single capital ends here, because shiftOn is recomputed from the text and stays
        // on only at a sentence start.
        updateShiftFromText();
    }

    private void deleteBack(InputConnection ic) {
        if (ic == null) {
            return;
        }
        CharSequence selected = ic.getSelectedText(0);
        if (selected != null && selected.length() > 0) {
            // Committing empty text replaces the selection, which deletes it.
            ic.commitText("", 1);
        } else {
            // One character as it shows: a surrogate pair, an emoji with its variation selector, a flag.
            CharSequence before = ic.getTextBeforeCursor(16, 0);
            if (before != null && before.length() > 0) {
                BreakIterator characters = BreakIterator.getCharacterInstance();
                characters.setText(before.toString());
                // preceding(length) gives the start of the last character as it appears on screen.
                // For "ab" followed by a flag made of two surrogate pairs, length 6 minus 2
                // deletes 4 chars.
                ic.deleteSurroundingText(before.length() - characters.preceding(before.length()), 0);
            }
        }
        String typed = KeyboardSettings.typedText;
        // The word loses one char however many were deleted, so "hel" becomes "he". An empty word
        // stays empty.
        KeyboardSettings.typedText = typed.isEmpty() ? "" : typed.substring(0, typed.length() - 1);
        composingText = KeyboardSettings.typedText;
        updateSuggestions();
        updateShiftFromText();
    }

    private void performEnter(InputConnection ic) {
        if (ic == null) {
            return;
        }
        // On the search screen, return never types a newline; with empty text it does nothing.
        if (KeyboardSettings.isSearchOpen && SearchActivity.instance != null) {
            // Return on the search screen searches the web for its text and closes it as its back does.
            SearchActivity search = (SearchActivity) SearchActivity.instance;
            String query = String.valueOf(search.searchText.getText());
            if (!query.isEmpty()) {
                search.startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query));
                search.onBackPressed();
            }
            return;
        }
        EditorInfo info = getCurrentInputEditorInfo();
        int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        // IME_ACTION_UNSPECIFIED (0) and IME_ACTION_NONE (1) both fall through to a newline. For
        // example, IME_ACTION_SEARCH is performed unless the field sets IME_FLAG_NO_ENTER_ACTION.
        if (action > EditorInfo.IME_ACTION_NONE && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
        KeyboardSettings.typedText = "";
        hideSuggestions();
        updateShiftFromText();
    }

    private void switchLayout(int layout) {
        KeyboardSettings.keyboardLayout = layout;
        // apply writes in the background. The keyboard is redrawn right after, without waiting for
        // the write.
        editor.putInt("layout", layout).apply();
        loadKeyboard();
    }

    /** One capital at the start of a sentence when auto-capitalisation is on; caps lock stays. */
    private void updateShiftFromText() {
        // Caps lock is left as it is; only the single capital follows the text.
        if (capsLock) {
            return;
        }
        InputConnection ic = getCurrentInputConnection();
        // Three chars are enough for isSentenceStart to see a sentence end followed by whitespace.
        CharSequence before = ic == null ? null : ic.getTextBeforeCursor(3, 0);
        shiftOn = KeyboardSettings.capsEnabled && before != null && isSentenceStart(before.toString());
        // Marks the capital as automatic, so applyShift keeps the plain shift code on the key.
        autoShift = shiftOn;
        // This can run before onCreateInputView has created the view.
        if (keyboardView != null) {
            applyShift();
        }
    }

    public static boolean isSentenceStart(String textBefore) {
        // Examples: "" or "  " is true, "x\n" is true, "a. " is true, "a." is false and "ab " is
        // false. (?s) lets the dot match across newlines.
        return textBefore.trim().isEmpty() || textBefore.endsWith("\n") || textBefore.matches("(?s).*[.!?]\\s+");
    }

    /** Words of the dictionary that start with the typed word, written as it was typed. */
    public static ArrayList<String> suggestionsFor(String typed, int max) {
        ArrayList<String> words = new ArrayList<>();
        // The loop runs over a copy of the word list and keeps the dictionary's order.
        for (String word : new ArrayList<>(KeyboardSettings.dictionaryWords)) {
            if (words.size() == max) {
                break;
            }
            // Only words strictly longer than the typed text that start with it, ignoring case,
            // are kept. "HE" matching "hello" gives "HEllo". A max of 0 returns an empty list.
            if (word.length() > typed.length() && word.regionMatches(true, 0, typed, 0, typed.length())) {
                words.add(typed + word.substring(typed.length()));
            }
        }
        return words;
    }

    private void updateSuggestions() {
        // Each of these cases hides the bar; otherwise up to three words are shown.
        if (!KeyboardSettings.suggestionEnabled || !KeyboardSettings.isPredictionOn || suppressSuggestions
                || KeyboardSettings.typedText.isEmpty()) {
            hideSuggestions();
            return;
        }
        ArrayList<String> words = suggestionsFor(KeyboardSettings.typedText, 3);
        if (words.isEmpty()) {
            hideSuggestions();
            return;
        }
        suggestionBar.setAdapter(new SuggestionAdapter(this, words, 3, keyboardView.getWidth()));
        suggestionBar.setVisibility(View.VISIBLE);
        suggestionsOpen = true;
    }

    private void hideSuggestions() {
        suggestionBar.setVisibility(View.GONE);
        suggestionsOpen = false;
    }

    private void feedback(int code) {
        if (KeyboardSettings.soundEnabled) {
            // Delete, space and return each get their own key sound, and any other key gets the
            // standard sound.
            int effect = code == Keyboard.KEYCODE_DELETE ? AudioManager.FX_KEYPRESS_DELETE
                    : code == ' ' ? AudioManager.FX_KEYPRESS_SPACEBAR
                    : code == Keyboard.KEYCODE_DONE ? AudioManager.FX_KEYPRESS_RETURN : AudioManager.FX_KEYPRESS_STANDARD;
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(effect);
        }
        // vibrate takes milliseconds, so each key press gives a 30 ms pulse.
        if (KeyboardSettings.vibrationEnabled) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
        }
    }

    private void openEmojiPanel() {
        keyboardView.setVisibility(View.GONE);
        // addView fails for a child that already has a parent, so the view is added only when it
        // is detached. Its height matches the keys.
        if (emojiView.getParent() == null) {
            keyboardContainer.addView(emojiView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight()));
        }
        emojiPanel.setVisibility(View.VISIBLE);
        // Each time the panel opens it starts on the first tab.
        emojiTabs.findViewWithTag("0").performClick();
    }

    private void closeEmojiPanel() {
        // Removing the view lets the next open add it again with the current keyboard height.
        keyboardContainer.removeView(emojiView);
        emojiPanel.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
    }

    /** Fills the emoji grid with one category's items, named prefix1 to prefix{count}. */
    private void showEmojiCategory(View tab, int category, String prefix, int count) {
        emojiItems = new ArrayList<>();
        emojiContainer.removeView(emojiGridView);
        // The item names are prefix plus 1 to count, for example "sm1" up to the number of
        // smileys.
        for (int i = 1; i <= count; i++) {
            emojiItems.add(prefix + i);
        }
        emojiGridView = new GridView(this);
        emojiGridView.setNumColumns(8);
        // The height comes from the layout params that openEmojiPanel gave the emoji view, so a
        // category can be shown only while the panel is attached.
        emojiGridView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emojiView.getLayoutParams().height - emojiTabBarHeight));
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), emojiItems, category);
        emojiGridView.setAdapter(emojiAdapter);
        emojiContainer.addView(emojiGridView);
        selectEmojiTab(Integer.parseInt((String) tab.getTag()), category);
    }

    /** Marks the tab whose tag is selectedTab; category is what the grid now shows. */
    public void selectEmojiTab(int selectedTab, int category) {
        for (int i = 0; i < emojiTabs.getChildCount(); i++) {
            View tab = emojiTabs.getChildAt(i);
            // Tags are compared as strings, so a child with no tag is never marked.
            boolean selected = String.valueOf(selectedTab).equals(tab.getTag());
            tab.setBackgroundColor(selected ? Color.parseColor("#B3D4FC") : Color.TRANSPARENT);
        }
    }

    private void toggleLanguagePanel() {
        languageMode = !languageMode;
        if (languageMode) {
            // The adapter is rebuilt on each open, so it always reflects the current selected
            // languages.
            languageView.setAdapter(new LanguageKeypadAdapter(this, KeyboardSettings.selectedLanguages));
        }
        languageView.setVisibility(languageMode ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the keys' space, so the keyboard height does not
        // change.
        keyboardView.setVisibility(languageMode ? View.INVISIBLE : View.VISIBLE);
    }

    private void openSearch() {
        // A second tap does not open another search screen while one is already open.
        if (!KeyboardSettings.isSearchOpen) {
            startActivity(new Intent(this, SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onPress(int primaryCode) {
        // Codes at or below a space are skipped, which covers the space bar and every negative
        // special key.
        if (!KeyboardSettings.previewEnabled || primaryCode <= ' ') {
            return;
        }
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // The first key whose first code matches gets the preview.
            if (key.codes[0] == primaryCode) {
                keyboardView.showPreview(key);
                return;
            }
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // The preview is dismissed on every release, including releases of keys that had no
        // preview.
        keyboardView.dismissPreview();
    }

    @Override
    public void onText(CharSequence text) {
        // Text keys commit their text as it is, without changing typedText or the suggestions.
        getCurrentInputConnection().commitText(text, 1);
    }

    /**
     * Swipe gestures have no action.
     */
    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
