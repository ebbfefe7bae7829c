/*
 * Walks the app's first-run flow in one test, building each screen from the Intent the previous
 * screen started, so the steps must run in this order. KeyboardState.set changes the enable and
 * pick flags, and each onWindowFocusChanged call makes the set-up screen act on the new flags.
 * show prints a view tree's visible texts and hands the view to save for a PNG, and startKeyboard
 * attaches SimpleIME to an EditText and types through tap.
 */
package com.ralbevio.keyboardforiphone13.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbevio.keyboardforiphone13.KeyboardState;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.HomeActivity;
import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;
import com.ralbevio.keyboardforiphone13.activities.SplashScreenActivity;

import com.ralbevio.keyboardforiphone13.keyboardView.SimpleIME;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, its host here (README: mvn test -Dtest=AppStart): launches the
 * splash screen, follows it through the keyboard set-up to home, then starts the keyboard against a
 * text field and taps keys. It prints what each screen shows and saves it in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    /**
     * A relative path, so the PNGs land under the working directory the test runs in.
     */
    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        // FileOutputStream cannot create missing directories, so save would fail without this.
        OUT.mkdirs();
        // Both flags start false, so the set-up screen first shows its enable step.
        KeyboardState.set(false, false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        show(splash, "1-splash");
        // The splash screen shows a dialog, and clicking its positive button is what starts the
        // next activity read below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        show(dialog.getWindow().getDecorView(), "2-splash-dialog");
        dialog.findViewById(R.id.tvPositive).performClick();

        // getNextStartedActivity returns the Intent the splash screen started, so the set-up
        // screen gets the same extras a real launch would.
        Intent next = shadowOf(splash).getNextStartedActivity();
        KeyboardSetActivity setUp = Robolectric.buildActivity(KeyboardSetActivity.class, next).setup().get();
        setUp.onWindowFocusChanged(true);
        show(setUp, "3-set-up-enable");
        System.out.println("(the user enables the keyboard in the system settings)");
        KeyboardState.set(true, false);
        setUp.onWindowFocusChanged(true);
        show(setUp, "4-set-up-switch");
        System.out.println("(the user picks the keyboard)");
        KeyboardState.set(true, true);
        // With both flags true, the set-up screen starts HomeActivity, whose Intent is fetched
        // next.
        setUp.onWindowFocusChanged(true);

        next = shadowOf(setUp).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        show(home, "5-home");
        // An empty task queued on the serial executor runs only after every task queued before it,
        // so waiting on it, for at most 10 seconds before a TimeoutException, means the background
        // work home started has finished.
        FutureTask<Void> afterHomeTasks = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(afterHomeTasks);
        afterHomeTasks.get(10, TimeUnit.SECONDS);
        // Idling the main looper then runs the results those tasks posted back, such as filling
        // dictionaryWords.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Home loaded the word list: " + KeyboardSettings.dictionaryWords.size() + " words");
        startKeyboard("Hello world.");
    }

    private static void show(Activity activity, String name) throws IOException {
        System.out.println("== " + activity.getClass().getSimpleName());
        // Runs pending main-thread work first, so the captured screen includes posted layout and
        // text updates.
        shadowOf(Looper.getMainLooper()).idle();
        show(activity.getWindow().getDecorView(), name);
    }

    private static void show(View view, String name) throws IOException {
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
        System.out.println("Shows:" + texts);
        save(view, name);
    }

    /**
     * Depth-first, so texts appear in layout order. A view that is GONE or INVISIBLE is skipped
     * together with its whole subtree, and empty TextViews add nothing.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void startKeyboard(String text) throws Exception {
        // create() only runs onCreate, so the input view is requested by hand, as the system
        // would.
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        View keyboard = ime.onCreateInputView();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // doStartInput is not public, so it is reached by reflection to bind the field's
        // InputConnection to the service before onStartInputView, the order the system uses.
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(ime, connection, info, false);
        ime.onStartInputView(info, false);
        // Each character is sent as its lower-case code, with capitals flagged. For "Hello world."
        // that is shift then 'h', followed by "ello", space (32), "world" and '.' (46), each of
        // which needs a matching key.
        for (char c : text.toCharArray()) {
            tap(ime, Character.toLowerCase(c), Character.isUpperCase(c));
        }
        System.out.println("== SimpleIME against a text field");
        System.out.println("Keyboard typed: " + field.getText());
        save(keyboard, "6-keyboard");
    }

    /** Taps the key that carries the character, with shift first for a capital. */
    private static void tap(SimpleIME ime, int code, boolean capital) {
        // Shift is pressed only when it is off, since a second press while it is on would go
        // through onKey again.
        if (capital && !ime.shiftOn) {
            ime.onKey(Keyboard.KEYCODE_SHIFT, new int[]{Keyboard.KEYCODE_SHIFT});
        }
        // The first key whose primary code matches wins, and onPress, onKey and onRelease follow
        // the order of a real touch.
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
        // A view never laid out, such as the input view, has width 0. It is measured at the full
        // screen width and at its own preferred height, then laid out at the origin, because
        // createBitmap throws on a zero width or height.
        if (view.getWidth() == 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(OUT, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
