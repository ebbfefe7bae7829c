/*
 * Draws a themed keyboard on top of the platform KeyboardView and shows a floating label popup for
 * a pressed key. onDraw lets the base class paint first. For each key it then reloads the theme
 * number from the default SharedPreferences into the static KeyboardSettings.themeIndex, paints a
 * background chosen by the key's first code and the theme, and draws the label with the shared
 * textPaint that initPaint set up. showPreview places a popup from the key's geometry, the
 * orientation and the keyboard-size settings. onTouchEvent closes that popup when a drag moves
 * farther than the key size onDraw last stored.
 */
package com.ralbevio.keyboardforiphone13.keyboardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.R;

import java.util.Iterator;
import java.util.List;

/**
 * The key field values are public and mutable, and most settings are read from static fields of
 * KeyboardSettings and SimpleIME, so other code can change what this view draws between frames.
 */
@SuppressLint("WrongConstant")
public class MyKeyboardView extends KeyboardView {

    /**
     * Height of the last labelled key that onDraw drew whose first code is not in the excluded
     * set. onTouchEvent uses it as the vertical drag limit. It stays 0 until such a key has been
     * drawn, so until then any vertical movement at all counts as leaving the key.
     */
    public int keyHeight = 0;
    /**
     * Position of the most recent ACTION_DOWN in this view's coordinates, truncated to int.
     * onTouchEvent measures drags from this point.
     */
    public int touchDownX = 0;
    public int touchDownY = 0;
    /**
     * Filled from getKeyboard().getKeys() on every onDraw call and iterated there, so it always
     * reflects the keyboard that is currently set.
     */
    public List<Keyboard.Key> currentKeys = null;
    /**
     * Assigned from the same getKeys() call as currentKeys on each draw.
     */
    public List<Keyboard.Key> cachedKeys;
    /**
     * Width counterpart of keyHeight. It is overwritten for each qualifying key, so after a frame
     * it holds the width of the last such key in list order.
     */
    public int keyWidth = 0;
    /**
     * One paint is shared by every label. onDraw changes its text size for each key and swaps its
     * typeface, so whatever one key leaves behind carries over to the next key unless it is reset.
     */
    public Paint textPaint = new Paint();
    /**
     * Kept from the constructor. It is used to reach preferences, the layout inflater and
     * resources, and to convert dp values.
     */
    public Context context;
    /**
     * Created lazily in initPaint. onDraw reads it for every key, so it must be set before the
     * first draw, which the constructor ensures by calling initPaint.
     */
    public SharedPreferences prefs;
    /**
     * Holds at most one popup and is null when none is showing. dismissPreview and showPreview are
     * the only methods here that change it.
     */
    public PopupWindow previewPopup = null;
    /**
     * Indexed by themeIndex in showPreview, with one entry for each theme case 0 to 8 in onDraw. A
     * themeIndex outside 0 to 8 throws ArrayIndexOutOfBoundsException there. Every entry names the
     * same layout, so the theme changes only the preview's text colour and not its layout.
     */
    public int[] previewLayouts = {
        R.layout.key_press_popup, R.layout.key_press_popup, R.layout.key_press_popup,
        R.layout.key_press_popup, R.layout.key_press_popup, R.layout.key_press_popup,
        R.layout.key_press_popup, R.layout.key_press_popup, R.layout.key_press_popup
    };

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be stored before initPaint, because initPaint uses it to open the
        // preferences.
        this.context = context;
        initPaint();
    }

    /**
     * Reads the main and alternate label colour strings at themeIndex. When they match ignoring
     * case, the main string is parsed; otherwise the alternate one is. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse, and an out-of-range themeIndex throws
     * on the array read. Neither exception is caught here.
     */
    private void setKeyboardTextColor(Paint textPaint) {
        String textColor = KeyboardSettings.keyTextColors[KeyboardSettings.themeIndex];
        String altTextColor = KeyboardSettings.altKeyTextColors[KeyboardSettings.themeIndex];

        if (textColor.equalsIgnoreCase(altTextColor)){
            textPaint.setColor(Color.parseColor(KeyboardSettings.keyTextColors[KeyboardSettings.themeIndex]));
        }else {
            textPaint.setColor(Color.parseColor(KeyboardSettings.altKeyTextColors[KeyboardSettings.themeIndex]));
        }
    }

    /**
     * Uses the same rule as setKeyboardTextColor, but applies it to the preview arrays and sets
     * the colour on the inflated TextView rather than on the paint.
     */
    private void setPreviewTextColor(TextView textView) {
        String textColor = KeyboardSettings.previewTextColors[KeyboardSettings.themeIndex];
        String altTextColor = KeyboardSettings.altPreviewTextColors[KeyboardSettings.themeIndex];

        if (textColor.equalsIgnoreCase(altTextColor)){
            textView.setTextColor(Color.parseColor(KeyboardSettings.previewTextColors[KeyboardSettings.themeIndex]));
        }else {
            textView.setTextColor(Color.parseColor(KeyboardSettings.altPreviewTextColors[KeyboardSettings.themeIndex]));
        }
    }

    /**
     * Can be called when no popup exists and then only clears the field. After it returns,
     * previewPopup is always null, and showPreview depends on this.
     */
    public void dismissPreview() {
        if (this.previewPopup != null) {
            this.previewPopup.dismiss();
            this.previewPopup = null;
        } else {
            this.previewPopup = null;
        }
    }


    /** Shows the keyboard of the current language and layout. */
    public void refreshKeyboard() {
        // This depends on the static SimpleIME.instance having been set before it is called.
        SimpleIME.instance.loadKeyboard();
    }

    public void initPaint() {
        // The null check keeps one preferences object across repeated initPaint calls.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // A fontType of 0 selects the bold default typeface, and any other value clears it to
        // null.
        int fontType = KeyboardSettings.fontType;
        try {
            if (fontType == 0) {
                this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                this.textPaint.setTypeface(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Typeface.createFromAsset throws a RuntimeException if the asset cannot be loaded. This
        // call sits outside the try above, so such a failure propagates out of initPaint and the
        // constructor.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "keyboard_font.OTF");

        // With CENTER alignment, the x passed to drawText is the horizontal centre of the text,
        // which is why onDraw passes key.x plus half the key width.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // The colour is fixed once here from the themeIndex current at construction time.
        setKeyboardTextColor(textPaint);
        this.textPaint.setStrokeWidth(1.0f);
        this.textPaint.setTypeface(face);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
    }

    // Layout types whose labels are not drawn with the bold typeface
    public final boolean isSpecialLayout() {
        // The same 25 ids appear again in showPreview, so if this set changes, both places must be
        // kept in step. For example, id 3 is not listed, so this returns false and onDraw draws
        // that layout's labels bold.
        int languageId = KeyboardSettings.currentLanguageId;
        return languageId == 0 || languageId == 1 || languageId == 2 || languageId == 5 || languageId == 6 || languageId == 7 || languageId == 8 || languageId == 9 || languageId == 10 || languageId == 11 || languageId == 12 || languageId == 18 || languageId == 19 || languageId == 20 || languageId == 24 || languageId == 25 || languageId == 26 || languageId == 28 || languageId == 29 || languageId == 30 || languageId == 33 || languageId == 34 || languageId == 35 || languageId == 36 || languageId == 42;
    }

    /**
     * Shows a popup with the key's label near the pressed key. The layout comes from themeIndex
     * and the typeface from currentLanguageId. The position depends on orientation, OS release, display
     * height and keyboard size.
     */
    public final void showPreview(Keyboard.Key key) {
        // Both coordinates are declared without a value, and every branch below assigns them
        // before showAtLocation uses them.
        int yLocation;
        int xLocation;
        // The theme is read once here and chooses the preview layout.
        int theme = KeyboardSettings.themeIndex;
        // Closing any earlier popup first leaves previewPopup null, so each call builds and shows
        // a new popup.
        dismissPreview();
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating with a null
        // root means the layout's root attributes get no parent layout params. The cast needs the
        // layout root to be a TextView, or a ClassCastException is thrown.
        TextView textView = (TextView) ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(this.previewLayouts[theme], null, false);
        setPreviewTextColor(textView);
        // key.label must not be null, or toString throws a NullPointerException. Keys that have
        // only an icon cannot be previewed.
        textView.setText(key.label.toString());
        int languageId = KeyboardSettings.currentLanguageId;
        // Listed ids get the platform default typeface, and all others get bold, matching the rule
        // in isSpecialLayout.
        if (languageId == 0 || languageId == 1 || languageId == 2 || languageId == 5 || languageId == 6 || languageId == 7 || languageId == 8 || languageId == 9 || languageId == 10 || languageId == 11 || languageId == 12 || languageId == 18 || languageId == 19 || languageId == 20 || languageId == 24 || languageId == 25 || languageId == 26 || languageId == 28 || languageId == 29 || languageId == 30 || languageId == 33 || languageId == 34 || languageId == 35 || languageId == 36 || languageId == 42) {
            textView.setTypeface(null);
        } else {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (this.previewPopup == null) {
            // The popup is 20 px wider and 80 px taller than the key. For example, a 100 by 150
            // key gives a 120 by 230 popup.
            this.previewPopup = new PopupWindow(textView, key.width + 20, key.height + 80);
            // A non-touchable popup does not take touch events, so it does not block the keyboard
            // from receiving touches.
            this.previewPopup.setTouchable(false);


            // In portrait the popup top sits 5 px below the key top, so it overlaps the key
            // instead of rising above it.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                yLocation = key.y + 5;
                // Moving left by 10 px, half of the 20 px extra width, centres the popup
                // horizontally over the key.
                xLocation = key.x - 10;
            } else {

                xLocation = key.x - 10;
                // Outside Android 4.4 and on large enough displays the preview goes below the key
                if (!Build.VERSION.RELEASE.startsWith("4.4") && KeyboardSettings.displayHeight >= 480) {
                    // Of the three size cases below, a keyboard shorter than the default gets the
                    // largest offset (28 dp) and a taller one gets the smallest.
                    if (KeyboardSettings.keyboardHeight != -1) {
                        if (KeyboardSettings.keyboardHeight < KeyboardSettings.defaultKeyboardSize) {
                            // For example, with key.y 200 and key.height 150, the popup top is at
                            // 350 plus 28 dp converted by dpToPx.
                            yLocation = (key.y + key.height) + KeyboardSettings.dpToPx(this.context, 28);
                        } else if (KeyboardSettings.keyboardHeight > KeyboardSettings.defaultKeyboardSize) {
                            // The division by 2.5 is done in double and then truncated. For key.y
                            // 200 and key.height 150 this gives 200 + 60 = 260, so the popup
                            // starts inside the key.
                            yLocation = (int) (key.y + key.height / 2.5d);
                        } else {
                            yLocation = (key.y + key.height) + KeyboardSettings.dpToPx(this.context, 20);
                        }
                    } else {
                        // A keyboardHeight of -1 gets the same 20 dp offset as the default size.
                        yLocation = (key.y + key.height) + KeyboardSettings.dpToPx(this.context, 20);
                    }
                } else {
                    // On Android 4.4, or on displays shorter than 480, the popup top is one key
                    // height above the key's top. For a key at y 200 with height 150, that is 50.
                    yLocation = key.y - key.height;
                }
            }

            if (SimpleIME.previewOffsetEnabled) {
                // This extra 100 dp is added after either orientation branch, so it lowers the
                // popup in portrait and in landscape.
                yLocation += KeyboardSettings.dpToPx(this.context, 100);
            }

            // With no gravity, x and y place the popup's top-left corner. The
            // key coordinates are in this view's space and are passed unchanged.
            this.previewPopup.showAtLocation(KeyboardSettings.keyboardRootView, Gravity.NO_GRAVITY, xLocation, yLocation);

            // The popup stays open until dismissPreview runs, either from onTouchEvent or from the
            // next showPreview.
            return;
        }
        dismissPreview();
    }

    /**
     * Paints in three layers, in this order: the base KeyboardView output first, then a themed
     * background for each key, then the label text on top. Because the backgrounds are drawn after
     * super.onDraw, they cover whatever the base class painted inside each key's bounds.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onDraw(Canvas canvas) {
        Drawable keyDrawable;
        super.onDraw(canvas);
        // getKeyboard() must return a keyboard before the first draw, or this throws a
        // NullPointerException.
        this.currentKeys = getKeyboard().getKeys();
        this.cachedKeys = getKeyboard().getKeys();
        Iterator<Keyboard.Key> it = this.currentKeys.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Keyboard.Key key = it.next();
            // The theme is reloaded from preferences for every key, with 0 when the key is absent,
            // and written to the static field. showPreview and the colour helpers then see the
            // latest stored value.
            KeyboardSettings.themeIndex = prefs.getInt("theme_no", 0);
            // Only themes 0 to 8 have a case. Any other value paints no background, but the label
            // is still drawn below.
            switch (KeyboardSettings.themeIndex) {
                // Only key.codes[0] is tested. 32, 44, 46 and 8230 are the character codes of
                // space, comma, full stop and horizontal ellipsis. -1, -4 and -5 equal
                // Keyboard.KEYCODE_SHIFT, KEYCODE_DONE and KEYCODE_DELETE. Codes that match
                // nothing use the plain key drawable.
                case 0:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_01);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_01);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_01);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_01);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_01);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_01);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_01);
                    } else if (key.codes[0] == -1) {
                        // A shift key gets one of two drawables depending on the static
                        // SimpleIME.isCapsLock flag.
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_01);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_01);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_01);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_01);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed01);
                    }
                    // The bounds equal the key rectangle, so each drawable is scaled to fill its
                    // key.
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
                // Uses the same code-to-drawable mapping as case 0 with the 02 resources. Cases 2
                // to 8 follow the same pattern with 03 to 09.
                case 1:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_02);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_02);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_02);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_02);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_02);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_02);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_02);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_02);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_02);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_02);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_02);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed02);
                    }
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
                // This case uses the same mapping with the 03 drawables.
                case 2:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_03);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_03);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_03);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_03);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_03);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_03);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_03);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_03);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_03);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_03);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_03);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed03);
                    }
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
                case 3:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_04);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_04);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_04);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_04);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_04);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_04);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_04);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_04);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_04);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_04);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_04);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed04);
                    }
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
                // This case uses the same mapping with the 05 drawables.
                case 4:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_05);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_05);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_05);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_05);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_05);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_05);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_05);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_05);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_05);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_05);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_05);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed05);
                    }
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
                case 5:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_06);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_06);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_06);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_06);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_06);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_06);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_06);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_06);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_06);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_06);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_06);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed06);
                    }
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
                case 6:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_07);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_07);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_07);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_07);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_07);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_07);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_07);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_07);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_07);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_07);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_07);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed07);
                    }
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
                case 7:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_08);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_08);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_08);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_08);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_08);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_08);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_08);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_08);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_08);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_08);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_08);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed08);
                    }
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
                // This case uses the same mapping with the 09 drawables, the last theme with a
                // case.
                case 8:
                    if (key.codes[0] == 32) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.splace_key_09);
                    } else if (key.codes[0] == -6003) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_09);
                    } else if (key.codes[0] == -1763) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_09);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_09);
                    } else if (key.codes[0] == -4) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_enter_09);
                    } else if (key.codes[0] == -5) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_delete_09);
                    } else if (key.codes[0] == -2830) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_09);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCapsLock) {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftallon_09);
                        } else {
                            keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shiftoff_09);
                        }
                    } else if (key.codes[0] == -978903) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.side_key_shifton_09);
                    } else if (key.codes[0] == 8230) {
                        keyDrawable = context.getResources().getDrawable(R.drawable.dot_key_09);
                    } else {
                        keyDrawable = context.getResources().getDrawable(R.drawable.key_unpresed09);
                    }
                    keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable.draw(canvas);
                    break;
            }
            try {
                // Keys without a label get a background only and no text.
                if (key.label != null) {
                    try {
                        // Keys whose first code is -978903, shift (-1), space (32), delete (-5) or
                        // done (-4) get no text over their background. They also leave keyWidth
                        // and keyHeight unchanged.
                        if (!(key.codes[0] == -978903 || key.codes[0] == -1 || key.codes[0] == 32 || key.codes[0] == -5 || key.codes[0] == -4)) {
                            this.keyWidth = key.width;
                            this.keyHeight = key.height;
                            if (!isSpecialLayout()) {
                                try {
                                    // The labels are matched exactly and case-sensitively. A label
                                    // of "abc", for example, gets the ordinary key text size.
                                    if (key.label.toString().equals("123")) {
                                        // getDimension returns pixels as a float, and the cast
                                        // truncates it, so 41.9 px becomes 41.
                                        this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_123_text_size));
                                    } else if (key.label.toString().equals("ABC")) {
                                        this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_abc_text_size));
                                    } else if (key.label.toString().equals("sym")) {
                                        this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_sym_text_size));
                                    } else {
                                        this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
                                    }
                                    // The paint's own typeface comes back after the label, for the special layouts.
                                    Typeface labelFace = this.textPaint.getTypeface();
                                    this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                                    // The text is anchored at the baseline, so the y value is the
                                    // key's vertical centre pushed down by text_top_margin. For
                                    // example, key.y 0, height 150 and a 20 px margin give a
                                    // baseline at 95.
                                    canvas.drawText(key.label.toString(), key.x + (key.width / 2), key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin), this.textPaint);
                                    this.textPaint.setTypeface(labelFace);
                                    // Skipping the rest of the loop body stops the fallback
                                    // drawText below from drawing the same label a second time.
                                    continue;
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Special layouts, or a failed bold draw, keep the current typeface
                            if (key.label.toString().equals("123")) {
                                try {
                                    this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_123_text_size));
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (key.label.toString().equals("ABC")) {
                                try {
                                    this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_abc_text_size));
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (key.label.toString().equals("sym")) {
                                try {
                                    this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_sym_text_size));
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The fallback draw uses whatever typeface the paint currently holds.
                            // The text_top_margin lookup here sits outside the per-size tries, so
                            // if it fails, the label is skipped through the catch below.
                            canvas.drawText(key.label.toString(), key.x + (key.width / 2), key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin), this.textPaint);
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // getAction() is compared unmasked. Events such as ACTION_POINTER_DOWN carry pointer
            // bits that do not equal DOWN or MOVE, so they only reach the base class.
            int action = ev.getAction();
            // Every action but down and move passes straight to the base class.
            if (action == MotionEvent.ACTION_DOWN) {
                // Each new touch resets the reference point, so the drag distance is measured from
                // where the current gesture began.
                this.touchDownX = (int) ev.getX();
                this.touchDownY = (int) ev.getY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Moving beyond one key size from the touch-down point hides the preview
                if (Math.abs(x - this.touchDownX) > this.keyWidth || Math.abs(y - this.touchDownY) > this.keyHeight) {
                    dismissPreview();
                }
            }
        } catch (Exception e) {
            // Failures while tracking the touch are only logged, so the event still reaches the
            // base class.
            e.printStackTrace();
        }
        // The base class decides whether the event is consumed.
        return super.onTouchEvent(ev);
    }
}
