/*
 * Opens a search window pinned to the top of the screen with the soft keyboard forced visible, and
 * records through the static KeyboardSettings.isSearchOpen flag and instance field that it is
 * showing. Back, pause, destroy and loss of window focus each either finish it or clear the flag.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.R;

@SuppressLint("WrongConstant")
public class SearchActivity extends Activity {

    @SuppressLint("StaticFieldLeak")
    public static Activity instance;
    public AppCompatEditText searchText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Top gravity with MATCH_PARENT width places the window as a full-width strip at the top
        // of the screen.
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        KeyboardSettings.isSearchOpen = true;
        instance = this;
        searchText = findViewById(R.id.edtSearchText);
    }

    @Override
    public void onBackPressed() {
        KeyboardSettings.isSearchOpen = false;
        instance = null;
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        finish();
        moveTaskToBack(true);
    }

    @Override
    public void onDestroy() {
        KeyboardSettings.isSearchOpen = false;
        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onPause() {
        KeyboardSettings.isSearchOpen = false;
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus, e.g. when another window comes forward, finishes the activity, and the
        // onPause flag reset then runs as part of that.
        if (!hasFocus) {
            finish();
        }
    }
}
