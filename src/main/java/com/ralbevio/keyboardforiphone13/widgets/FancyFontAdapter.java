package com.ralbevio.keyboardforiphone13.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.FancyFontStyles;

/**
 * List adapter of the fancy font screen: one row per style showing the text in that style, plain
 * for tab type 1 and decorated for tab type 2.
 */
public class FancyFontAdapter extends BaseAdapter {
    public final LayoutInflater layoutInflater;
    public final String[] styles;
    /** Null keeps the rows' default typeface. */
    public final Typeface typeface;
    public String text;
    public int tabType;

    public FancyFontAdapter(Context context, String[] styles, Typeface typeface, String text, int tabType) {
        this.layoutInflater = LayoutInflater.from(context);
        this.styles = styles;
        this.typeface = typeface;
        this.text = text;
        this.tabType = tabType;
    }

    /** Shows text with the given tab type in every row. */
    public void setData(String text, int tabType) {
        this.text = text;
        this.tabType = tabType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return styles.length;
    }

    /** The row's text as shown; empty text shows "font style". */
    @Override
    public Object getItem(int position) {
        String source = text == null || text.isEmpty() ? "font style" : text;
        String styled = FancyFontStyles.convert(source, styles[position]);
        return tabType == 2 ? FancyFontStyles.decorate(styled, position) : styled;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_fancy_font, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tvFancyText);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setText((String) getItem(position));
        return convertView;
    }
}
