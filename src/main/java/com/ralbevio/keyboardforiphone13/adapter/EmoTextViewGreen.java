package com.ralbevio.keyboardforiphone13.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view of one word in the suggestion bar. */
public class EmoTextViewGreen extends AppCompatTextView {
    public EmoTextViewGreen(Context context) {
        super(context);
    }

    public EmoTextViewGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
