/*
 * Sets up the text-art screen: a single-column list backed by TextArtAdapter over
 * TextArtData.textArts, a text field, a clear button and two tab-like layouts. onCreate only wires
 * views to listeners, each built with this activity, so those listeners work through the public
 * fields set here. The typed text reaches the list through TextArtTextWatcher.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.R;

import app.BaseActivity;

import listeners.ContentClickListener;
import listeners.OptionClickListener;
import listeners.TapClickListener;
import listeners.NavigationClickListener;
import listeners.TextArtTextWatcher;

import adapters.TextArtAdapter;

import utils.TextArtData;

public class TextArtActivity extends BaseActivity {

    public RecyclerView textArtList;
    public LinearLayout fancyLayout, decorativeLayout;
    public AppCompatImageView fancyImage, decorativeImage, clearTextImage;
    public AppCompatEditText textInput;
    public TextArtAdapter textArtAdapter;
    /**
     * Passed to the adapter together with initialPosition when it is built.
     */
    public String defaultTitle = "Text Art";
    public int initialPosition = 1;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_art);

        findViewById(R.id.ivBack).setOnClickListener(new OptionClickListener(this, 4));
        fancyLayout = findViewById(R.id.llFancy);
        decorativeLayout = findViewById(R.id.llDecorative);

        fancyImage = findViewById(R.id.ivFancy);
        decorativeImage = findViewById(R.id.ivDecorative);

        clearTextImage = findViewById(R.id.ivClearText);
        textInput = findViewById(R.id.etEnterText);
        textArtList = findViewById(R.id.rvTextArt);

        // Starting state: the fancy indicator is visible and the decorative one is hidden.
        fancyImage.setVisibility(View.VISIBLE);
        decorativeImage.setVisibility(View.GONE);
        // The adapter must exist before the watcher is attached below, since the watcher receives
        // this activity with textArtAdapter already set.
        textArtAdapter = new TextArtAdapter(this, TextArtData.textArts, defaultTitle, initialPosition);
        textArtList.setLayoutManager(new GridLayoutManager(this, 1));
        textArtList.setAdapter(textArtAdapter);

        fancyLayout.setOnClickListener(new NavigationClickListener(this, 3));

        decorativeLayout.setOnClickListener(new ContentClickListener(this, 1));

        // Attached last, so every field a listener may read through this activity is already
        // assigned.
        textInput.addTextChangedListener(new TextArtTextWatcher(this));

        clearTextImage.setOnClickListener(new TapClickListener(this, 1));
    }
}
