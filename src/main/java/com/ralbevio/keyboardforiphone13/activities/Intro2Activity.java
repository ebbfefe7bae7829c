/*
 * Second intro screen, with no ad: it sets its layout and attaches a ContinueClickListener with
 * the value 1 to the continue button.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.os.Bundle;

import app.BaseActivity;

import com.ralbevio.keyboardforiphone13.R;

import listeners.ContinueClickListener;

public class Intro2Activity extends BaseActivity {

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_2);
        findViewById(R.id.rlContinue).setOnClickListener(new ContinueClickListener(this, 1));
    }
}
