package com.ralbevio.keyboardforiphone13.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.ralbevio.keyboardforiphone13.keyboardView.SimpleIME;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * The app's start under Robolectric, its host here (README: mvn test -Dtest=AppStart): starts the
 * keyboard against a text field, taps keys, prints what it typed and saves what it shows in
 * target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        startKeyboard("Hello world.");
    }

    private void startKeyboard(String text) throws Exception {
        KeyboardSettings.dictionaryLoaded = true;
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        View keyboard = ime.onCreateInputView();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(ime, connection, info, false);
        ime.onStartInputView(info, false);
        for (char c : text.toCharArray()) {
            tap(ime, Character.toLowerCase(c), Character.isUpperCase(c));
        }
        System.out.println("Keyboard typed: " + field.getText());
        save(keyboard, "keyboard");
    }

    /** Taps the key that carries the character, with shift first for a capital. */
    private static void tap(SimpleIME ime, int code, boolean capital) {
        if (capital && !ime.shiftOn) {
            ime.onKey(Keyboard.KEYCODE_SHIFT, new int[]{Keyboard.KEYCODE_SHIFT});
        }
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                ime.onPress(code);
                ime.onKey(code, key.codes);
                ime.onRelease(code);
                return;
            }
        }
        throw new IllegalStateException("no key for " + (char) code);
    }

    static void save(View view, String name) throws IOException {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(OUT, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
