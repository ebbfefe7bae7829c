/*
 * First intro screen: it sets its layout, loads a banner ad into the two ad views, and hands the
 * continue button to IntroClickListener with the value 2.
 */
package com.ralbevio.keyboardforiphone13.activities;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import android.os.Bundle;

import app.BaseActivity;

import com.ralbevio.keyboardforiphone13.R;

import handlers.IntroClickListener;

public class Intro1Activity extends BaseActivity {

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_1);

        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), findViewById(R.id.admobBannerAd));

        findViewById(R.id.rlContinue).setOnClickListener(new IntroClickListener(this, 2));
    }
}
