package com.ralbevio.keyboardforiphone13.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        getWindow().setSoftInputMode(5);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = 48;
        attributes.width = -1;
        // isSearchOpen stays true only while this screen is active; back, pause and destroy all
        // clear it. The static instance is cleared only in onBackPressed.
        KeyboardSettings.isSearchOpen = true;
        instance = this;
        searchText = (AppCompatEditText) findViewById(R.id.edtSearchText);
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
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        new StringBuilder().append("FOCUS = ").append(z);
        // Losing window focus finishes the screen. onPause has already cleared isSearchOpen by
        // then.
        if (!z) {
            finish();
        }
    }
}
