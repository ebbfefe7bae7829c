/*
 * Lets the user type a phrase, see it rendered in every style from FancyFontStyles, and then copy
 * or share any rendered line. Each edit of the input field is pushed straight into
 * FancyFontAdapter together with the current display type. Tapping a row opens a dialog whose
 * three actions work on that row's rendered text. Clearing the text and switching between the two
 * tabs are handled by listener classes that are given this activity.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbevio.keyboardforiphone13.R;
import app.ui.actions.FancyFontCloseListener;
import app.ui.actions.FancyFontResetListener;
import app.ui.actions.FancyFontShowFirstTabListener;
import app.ui.actions.FancyFontShowSecondTabListener;
import app.util.ToastHelper;
import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.settings.FancyFontStyles;
import com.ralbevio.keyboardforiphone13.widgets.FancyFontAdapter;

import java.util.Objects;

public class FancyFontArtActivity extends AppCompatActivity {
    public AppCompatImageView ivFancyPress;
    public AppCompatImageView ivDecorativePress;
    public ListView listView;
    public RelativeLayout rlFancy;
    public RelativeLayout rlDecorative;
    public AppCompatEditText etAreaType;
    public AppCompatImageView ivClearText;
    /**
     * Preview text shown in every row until the user types; it is replaced by the field's contents
     * on each change.
     */
    public String wordsArtText = "font style";
    /**
     * Display type passed to the adapter along with the text. It starts at 1 and is sent again
     * with every text change.
     */
    public int showDecorativeType = 1;
    public FancyFontAdapter fancyFontAdapter;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fancy_font_art);


//admob banner ad
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), findViewById(R.id.admobFbBannerAd));

        findViewById(R.id.ivBack).setOnClickListener(new FancyFontCloseListener(this));

        rlFancy = findViewById(R.id.rlFancy);
        ivFancyPress = findViewById(R.id.ivFancyPress);
        rlDecorative = findViewById(R.id.rlDecorative);
        ivDecorativePress = findViewById(R.id.ivDecorativePress);
        etAreaType = findViewById(R.id.etAreaType);
        ivClearText = findViewById(R.id.ivClearText);
        listView = findViewById(R.id.listView);
        // The fancy tab starts selected, so its press indicator is shown and the decorative one is
        // hidden.
        ivFancyPress.setVisibility(View.VISIBLE);
        ivDecorativePress.setVisibility(View.GONE);
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("NameArtPref", MODE_PRIVATE).edit();
        editor.apply();
        // The adapter starts from the default preview text, so the list is filled before anything
        // is typed.
        fancyFontAdapter = new FancyFontAdapter(getApplicationContext(), FancyFontStyles.styles, null, wordsArtText, showDecorativeType);
        listView.setAdapter(fancyFontAdapter);

        listView.setOnItemClickListener(new FontItemClickListener());
        etAreaType.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every keystroke rebuilds the preview. An emptied field passes an empty string, not
            // the default text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordsArtText = s.toString();
                fancyFontAdapter.setData(wordsArtText, showDecorativeType);
            }
        });
        ivClearText.setOnClickListener(new FancyFontResetListener(this));
        rlFancy.setOnClickListener(new FancyFontShowSecondTabListener(this));
        rlDecorative.setOnClickListener(new FancyFontShowFirstTabListener(this));
    }

    /**
     * Opens the share dialog for a tapped style row. Its inner listeners capture the row text and,
     * where needed, the dialog.
     */
    public class FontItemClickListener implements AdapterView.OnItemClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The copied or shared text is read from the tapped row's TextView, so it is the
            // styled string as shown, not the raw input.
            String textValue = ((TextView) view.findViewById(R.id.tvFancyText)).getText().toString();
            Dialog dialog = new Dialog(FancyFontArtActivity.this);
            // The dialog window is made transparent so that only the custom layout's own
            // background shows.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_share_fancy_art);
            dialog.setCancelable(true);

            // The copy and targeted-share listeners close the dialog themselves; the general share
            // listener is not given it.
            dialog.findViewById(R.id.llCopyText).setOnClickListener(new CopyTextClickListener(textValue, dialog));
            dialog.findViewById(R.id.llWhatsAppShare).setOnClickListener(new WhatsAppShareClickListener(textValue, dialog));
            dialog.findViewById(R.id.llShareText).setOnClickListener(new ShareTextClickListener(textValue));


            dialog.show();
        }

        public class CopyTextClickListener implements View.OnClickListener {
            public final String textValue;
            public final Dialog dialog;

            public CopyTextClickListener(String textValue, Dialog dialog) {
                this.textValue = textValue;
                this.dialog = dialog;
            }

            /**
             * Puts the row text on the system clipboard under a fixed label, confirms with a
             * custom bottom toast at a y offset of 150, and then closes the dialog.
             */
            @Override
            @SuppressLint({"SetTextI18n", "WrongConstant"})
            public void onClick(View view) {
                ((ClipboardManager) getApplicationContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", this.textValue));
                Toast toast = new Toast(FancyFontArtActivity.this.getApplicationContext());
                View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) view.findViewById(R.id.custom_toast_layout));
                ((TextView) inflate.findViewById(R.id.tvToast)).setText("Clipboard Copy");
                toast.setDuration(Toast.LENGTH_LONG);
                ToastHelper.show(toast, Gravity.BOTTOM, 0, 150, inflate);
                this.dialog.dismiss();
            }
        }

        public class WhatsAppShareClickListener implements View.OnClickListener {
            public final String textValue;
            public final Dialog dialog;

            public WhatsAppShareClickListener(String textValue, Dialog dialog) {
                this.textValue = textValue;
                this.dialog = dialog;
            }

            @Override
            @SuppressLint({"SetTextI18n"})
            public void onClick(View view) {
                Activity activity = FancyFontArtActivity.this;
                String textValue2 = this.textValue;
                // ACTION_SEND with a plain-text type and a fixed package limits the share to that
                // one app, so no chooser appears.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.TEXT", textValue2);
                // If that app is missing, startActivity throws ActivityNotFoundException and a
                // custom toast says so instead. The dialog is dismissed in both cases.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast toast = new Toast(activity);
                    View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) view.findViewById(R.id.custom_toast_layout));
                    ((TextView) inflate.findViewById(R.id.tvToast)).setText("WhatsApp have not been installed");
                    toast.setDuration(Toast.LENGTH_LONG);
                    ToastHelper.show(toast, Gravity.BOTTOM, 0, 150, inflate);
                }
                this.dialog.dismiss();
            }
        }

        public class ShareTextClickListener implements View.OnClickListener {
            public final String textValue;

            public ShareTextClickListener(String textValue) {
                this.textValue = textValue;
            }

            @Override
            public void onClick(View view) {
                Activity activity = FancyFontArtActivity.this;
                String textValue2 = this.textValue;
                // A generic plain-text send wrapped in a chooser, so the user can pick any app
                // that accepts text. The dialog stays open behind it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", textValue2);
                activity.startActivity(Intent.createChooser(intent, "Share Using"));
            }
        }
    }
}
