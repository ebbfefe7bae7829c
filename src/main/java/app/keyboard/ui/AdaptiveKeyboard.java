/*
 * Resizes a Keyboard parsed from an XML layout so that its rows fit a given screen height. The
 * constructor picks a key height from that height and the mode, takes a vertical gap out of it,
 * and then restacks every key row by row. getHeight reports the supplied screen height rather than
 * a sum of the rows.
 */
package app.keyboard.ui;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.Log;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

public class AdaptiveKeyboard extends Keyboard {
    public int keyHeight;
    public int keyGap;
    public int screenHeight;
    public int mode;
    public int rowY;

    public AdaptiveKeyboard(Context context, int xmlLayoutResId, int screenH, int modeId) {
        super(context, xmlLayoutResId);

        mode = modeId;
        screenHeight = screenH;

        try {
            // In mode 0, three language ids divide the screen height by five instead of four.
            if (mode == 0) {
                int language = KeyboardSettings.currentLanguageId;
                if (language != 37 && language != 21 && language != 44) {
                    keyHeight = screenH / 4;
                } else {
                    keyHeight = screenH / 5;
                }
            } else {
                keyHeight = screenH / 4;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // keyGap is one eleventh of the raw height, and keyHeight loses two thirds of that gap.
        // For screenH 800 in mode 1, the raw height is 200, the gap is 18, and keyHeight becomes
        // 200 - 12 = 188.
        keyHeight -= (int) ((keyGap = keyHeight / 11) / 1.5);
        getKeyHeight();
        getVerticalGap();
        setKeyHeight(keyHeight);
    }

    @Override
    public int getHeight() {
        return screenHeight;
    }

    @Override
    public void setKeyHeight(int height) {
        int previousY = 0;

        // Restack the rows using the adjusted key height plus gap
        for (Key key : getKeys()) {
            try {
                key.height = height;
                // Keys at y 0 stay on the top row. A key whose y is past the last seen row start
                // moves rowY down by keyHeight + keyGap, so with 188 and 18 the second row lands
                // at 206 and the third at 412. This relies on getKeys() listing keys in ascending
                // row order.
                if (key.y != 0) {
                    int yDiff = key.y - previousY;
                    try {
                        if (yDiff > 0) {
                            try {
                                Log.d("main", "k.y: " + key.y);
                                rowY += keyHeight + keyGap;
                                previousY = key.y;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        key.y = rowY;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.setKeyHeight(height);
    }
}
