/*
 * Shows a grid of keyboard theme previews read from the theme_store asset folder and lets the user
 * pick one through a confirmation dialog. onCreate builds the preview URI list, loads the saved
 * list of badge-free theme positions from preferences (seeding it when absent) and then binds
 * ThemeAdapter, whose cells read that list, the URI list and KeyboardSettings.selectedTheme. Grid
 * clicks go to ThemeItemClickListener. showSetThemeDialog offers either a plain yes/no prompt or,
 * for premium themes, a watch-ad prompt that can show a countdown. applyTheme runs ThemeSaveTask
 * on a background thread behind a progress dialog. A banner and a rewarded ad are requested when
 * the screen is created.
 */
package com.ralbevio.keyboardforiphone13.activities;

import app.prefs.AppPreferences;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.f.a.il2;
import c.d.b.a.f.a.li;
import c.d.b.a.f.a.no2;
import c.d.b.a.f.a.qo2;
import c.d.b.a.f.a.ri;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.ui.actions.AdCountdownTimer;
import app.ui.actions.BackClickListener;
import app.ui.actions.DismissThemeDialogListener;
import app.ui.actions.ThemeClickListener;
import app.ui.actions.ThemeItemClickListener;
import app.ui.actions.ThemeSaveTask;
import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class PhoneThemeActivity extends AppCompatActivity {

    public GridView themeGrid;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * Created with the activity, but it reads themeImageUris and lockedThemes only when asked for
     * cells, so it must not be attached to the grid until onCreate has filled both.
     */
    public ThemeAdapter themeAdapter = new ThemeAdapter();
    public String[] assetThemeNames;
    public DisplayImageOptions imageOptions;
    /**
     * Theme positions, stored as decimal strings, whose premium badge is hidden; positions absent
     * from it show the badge. Persisted as a JSON array under the themeLockedArray key.
     */
    public ArrayList<String> lockedThemes = new ArrayList<>();
    public ArrayList<String> themeImageUris = new ArrayList<>();
    public c.d.b.a.a.f0.a_2 rewardedAd;

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_theme);
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), (LinearLayout) findViewById(R.id.admobFbBannerAd));
        loadRewardedAd();
        findViewById(R.id.ivBack)
                .setOnClickListener(new BackClickListener(this));
        themeGrid = (GridView) findViewById(R.id.gvTheme);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs = defaultSharedPreferences;
        // Kept on the activity; the theme list below is saved through KeyboardApp.editor, not
        // through this editor.
        prefsEditor = defaultSharedPreferences.edit();
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        // RGB_565 uses two bytes per pixel and drops alpha, halving bitmap memory against
        // ARGB_8888 for the cached previews.
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config != null) {
            optionsBuilder.bitmapConfig(config);
            imageOptions = optionsBuilder.build();
            try {
                new StringBuilder().append("Asset : ").append(getAssets().list("theme_store").length);
                // Each entry is a file name inside the theme_store asset folder, and the array
                // order fixes each theme's position number.
                assetThemeNames = getAssets().list("theme_store");
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
            for (String str : assetThemeNames) {
                this.themeImageUris.add("assets://theme_store/" + str);
            }
            // Parse the stored theme list; seed it with the first four themes when missing
            Gson gson = new Gson();
            String string = KeyboardApp.preferences.getString("themeLockedArray", null);
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            Object obj = null;
            TypeToken<?> typeToken = TypeToken.get(type);
            if (string != null) {
                StringReader stringReader = new StringReader(string);
                JsonReader jsonReader = new JsonReader(stringReader);
                // Lenient parsing is on only for the read itself; the finally block turns it off
                // again, so the trailing-content check below runs strict.
                jsonReader.setLenient(false);
                jsonReader.setLenient(true);
                boolean isEmpty = true;
                try {
                    // Peeking first separates a stored value with no JSON content, which throws
                    // EOFException while isEmpty is still true and leaves obj null, from a
                    // document cut off part-way, which is rethrown as JsonSyntaxException.
                    jsonReader.peek();
                    isEmpty = false;
                    obj = gson.getAdapter(typeToken).read(jsonReader);
                } catch (EOFException e) {
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
                } finally {
                    jsonReader.setLenient(false);
                }
                if (obj != null) {
                    try {
                        // After a successful read the reader must sit at END_DOCUMENT; stored text
                        // with extra tokens after the array fails here instead of being silently
                        // ignored.
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e2) {
                        throw new JsonSyntaxException(e2);
                    } catch (IOException e3) {
                        throw new JsonIOException(e3);
                    }
                }
            }
            // obj is null when no value was stored or the stored text held no JSON, and in both
            // cases the default list is built and saved.
            ArrayList<String> arrayList = (ArrayList) obj;
            this.lockedThemes = arrayList;
            if (arrayList == null) {
                ArrayList<String> arrayList2 = new ArrayList<>();
                this.lockedThemes = arrayList2;
                // Positions 0 to 3 start without the premium badge, so on first launch the first
                // four themes in asset order are badge-free, and the value saved is
                // ["0","1","2","3"].
                arrayList2.add("0");
                this.lockedThemes.add("1");
                this.lockedThemes.add("2");
                this.lockedThemes.add("3");
                String json = gson.toJson(this.lockedThemes);
                KeyboardApp.editor.putString("themeLockedArray", json);
                KeyboardApp.editor.apply();
            }
            // Attached only once lockedThemes is non-null, since getView calls contains() on it.
            this.themeGrid.setAdapter(this.themeAdapter);
            return;
        }
        throw new IllegalArgumentException("bitmapConfig can't be null");
    }

    /**
     * Requests a rewarded ad only when c.d.b.b.a_2.o() returns 1. The ad unit id is read from
     * AppPreferences under AdMobRewarded with an empty-string default, and the context, id and
     * callback are each checked for null before the load starts. A RemoteException from the load
     * call goes to c.d.b.a.b.a_2.F2 with the #007 message instead of propagating, so onCreate
     * carries on.
     */
    public final void loadRewardedAd() {
        if (c.d.b.b.a_2.o() == 1) {
            qo2 requestConfig = new qo2();
            requestConfig.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            no2 adRequest = new no2(requestConfig);
            String string = AppPreferences.get().getString("AdMobRewarded", "");
            c.d.b.a.a.f0.b_2 loadCallback = new c.d.b.a.a.f0.b_2() {
            };
            c.d.b.a.b.a_2.n(this, "Context cannot be null.");
            c.d.b.a.b.a_2.n(string, "AdUnitId cannot be null.");
            c.d.b.a.b.a_2.n(loadCallback, "LoadCallback cannot be null.");
            li adLoader = new li(this, string);
            try {
                adLoader.a.K2(il2.a(adLoader.b, adRequest), new ri(loadCallback, adLoader));
            } catch (RemoteException e) {
                c.d.b.a.b.a_2.F2("#007 Could not call remote method.", e);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void showSetThemeDialog(int position, boolean isPremium) {
        Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // Colour 0 is fully transparent ARGB, so the default window background is not drawn behind
        // the dialog_set_theme layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_set_theme);
        AppCompatTextView tvTitle = (AppCompatTextView) dialog.findViewById(R.id.tvTitle);
        AppCompatTextView tvDismiss = (AppCompatTextView) dialog.findViewById(R.id.tvNo);
        LinearLayout tvTheme = (LinearLayout) dialog.findViewById(R.id.llYes);
        AppCompatImageView ivVideoAd = (AppCompatImageView) dialog.findViewById(R.id.ivVideoAd);
        AppCompatTextView tvApply = (AppCompatTextView) dialog.findViewById(R.id.tvYes);
        tvTitle.setText(getString(isPremium ? R.string.watch_video_ad_for_unlock_this_premium_colorful_themes : R.string.do_you_want_to_set_this_theme));
        if (isPremium) {
            tvDismiss.setText(getString(R.string.not_now));
            ivVideoAd.setVisibility(View.VISIBLE);
            int watchAdText = R.string.watch_ad;
            tvApply.setText(getString(watchAdText));
            // A set rewardWorkingBoolean with a rewardWorkingTime still in the future means a wait
            // period is running, so the button counts down instead of offering the ad; once that
            // time has passed the flag is cleared and the normal label returns.
            if (KeyboardApp.preferences.getBoolean("rewardWorkingBoolean", false)) {
                Date date = new Date();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // The stored time must match yyyy-MM-dd HH:mm:ss; the default string is used
                    // only when the flag is set but no time was saved.
                    Date parse = simpleDateFormat.parse(KeyboardApp.preferences.getString("rewardWorkingTime", "2023-09-06 13:30:00"));
                    if (!date.after(parse)) {
                        Objects.requireNonNull(parse);
                        // The timer gets the remaining milliseconds and a 1000 ms step, e.g. a
                        // stored time 90 seconds ahead gives 90000 ms.
                        new AdCountdownTimer(this, parse.getTime() - date.getTime(), 1000L, tvApply).start();
                    } else {
                        KeyboardApp.editor.putBoolean("rewardWorkingBoolean", false);
                        KeyboardApp.editor.apply();
                        tvApply.setText(getString(watchAdText));
                    }
                } catch (ParseException e) {
                    // A stored time that does not match the pattern ends in an unchecked exception
                    // rather than falling back to the ad label.
                    throw new RuntimeException(e);
                }
            } else {
                tvApply.setText(getString(watchAdText));
            }
        } else {
            tvDismiss.setText(getString(R.string.no));
            ivVideoAd.setVisibility(View.GONE);
            int yesText = R.string.yes;
            tvApply.setText(getString(yesText));
        }
        tvDismiss.setOnClickListener(new DismissThemeDialogListener(dialog));
        tvTheme.setOnClickListener(new ThemeClickListener(this, isPremium, position, dialog));
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    public final void applyTheme(Dialog dialog, int position) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait !");
        progressDialog.show();
        new Thread(new ThemeSaveTask(this, position, dialog, progressDialog)).start();
        dialog.dismiss();
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    public class ThemeAdapter extends BaseAdapter {
        public final PhoneThemeActivity activity = PhoneThemeActivity.this;

        @Override
        public int getCount() {
            // The count follows themeImageUris, so every file found in theme_store gets a cell.
            return themeImageUris.size();
        }

        @Override
        public Object getItem(int position) {
            return themeImageUris.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call and convertView is ignored, so no recycled
            // view can carry over an old badge, check mark or image.
            View itemView = getLayoutInflater().inflate(R.layout.adapter_phone_theme, null);
            AppCompatImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.ivTheme);
            ImageView ivSelected = (AppCompatImageView) itemView.findViewById(R.id.ivSelectedTheme);
            LottieAnimationView premiumImage = (LottieAnimationView) itemView.findViewById(R.id.ivPremium);
            // The position is looked up as its decimal string, e.g. position 5 matches the entry
            // "5"; a miss shows the animated premium badge.
            if (!lockedThemes.contains(String.valueOf(position))) {
                premiumImage.setVisibility(View.VISIBLE);
            } else {
                premiumImage.setVisibility(View.GONE);
            }
            // The grid's item click listener is replaced on each bind with one holding this
            // adapter and the badge view of the cell just built.
            themeGrid.setOnItemClickListener(new ThemeItemClickListener(this, premiumImage));

            // Display the theme preview through the image loader
            ImageLoader imageLoader = ImageLoader.getInstance();
            String uri = themeImageUris.get(position);
            DisplayImageOptions options = imageOptions;
            // All three callbacks are empty, so loading start, success and failure have no effect
            // on the cell.
            ImageLoadingListener loadingListener = new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }
            };
            // The cached RGB_565 options from onCreate apply, so a preview scrolled back into view
            // can come from the memory or disk cache.
            imageLoader.displayImage(uri, appCompatImageView, options, loadingListener);
            // The check mark shows only on the cell whose position equals
            // KeyboardSettings.selectedTheme.
            ivSelected.setVisibility(position == KeyboardSettings.selectedTheme ? View.VISIBLE : View.GONE);
            return itemView;
        }
    }
}
