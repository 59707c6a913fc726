/*
 * Profile and settings screen. It shows the app version, the user's picture, counts of portfolios
 * and pictures read from the database, and a radio group for choosing the theme. The stored theme
 * is applied before super.onCreate. bindViews then runs before configureUi, because configureUi
 * uses the bound views. The name and occupation fields are prefilled from PreferenceStore and
 * watched for edits, and a profile image picked elsewhere returns through onActivityResult, is
 * stored as a URI string and is reloaded into the circular avatar.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.MessageHelper;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.app.animation.ViewUtils;
import com.privoto.artportfolio.pro.R;

import app.model.Portfolio;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

public class InfoActivity extends AppCompatActivity {

    public static String EXTRA_OPEN_KEYBOARD = "open_keyboard";
    /**
     * Created by the field initializer, so one listener instance serves both text fields.
     */
    View.OnFocusChangeListener focusListener = new KeyboardHideFocusListener(this);
    private TextView versionText;
    private ImageView userImage;
    private ImageView backButton;
    private TextView portfolioCountText;
    private TextView pictureCountText;
    private TextView gdprButton;
    private TextView librariesButton;
    private EditText userNameText;
    private EditText userOccupationText;
    private ScrollView scrollView;
    private RadioGroup themeRadioGroup;
    private FloatingActionButton addImageButton;
    private TextView accentColorsLabel;

    /**
     * Runs one image query per portfolio and sums the sizes. For example, portfolios with 3 and 5
     * images give 8.
     */
    private int countPictures(AppDataBase db, List<Portfolio> list) {

        int counter = 0;

        for (int i = 0; i < list.size(); i++) {
            counter += db.portfolioDao().getImagesByPortfolioId(list.get(i).getId()).size();
        }

        return counter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceStore.init(this);
        setTheme(PreferenceStore.getInt("theme", R.style.DarkGrayTheme));
        ViewUtils.setFullscreen(this, true);
        ViewUtils.setNavigationBarBlack(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        MessageHelper.show(this, "Info App");
        bindViews();
        configureUi();
    }

    private void configureUi() {

        String versionString = "Version " + "V1.0 Premium";

        versionText.setText(versionString);
        loadUserImage();
        loadStats();
        accentColorsLabel.setText(getString(R.string.label_accent_color_set));

        backButton.setOnClickListener(new InfoBackClickListener(this));

        // Checks the radio button matching the stored theme style. A value matching no case leaves
        // the group unchecked.
        switch (PreferenceStore.getInt("theme", R.style.DarkGrayTheme)) {
            case R.style.RedTheme:
                themeRadioGroup.check(R.id.radioRed);
                break;
            case R.style.PinkTheme:
                themeRadioGroup.check(R.id.radioPink);
                break;
            case R.style.GreenTheme:
                themeRadioGroup.check(R.id.radioGreen);
                break;
            case R.style.DarkGrayTheme:
                themeRadioGroup.check(R.id.radioDarkGray);
                break;
            case R.style.LightGrayTheme:
                themeRadioGroup.check(R.id.radioLightGray);
                break;
            case R.style.BlueTheme:
                themeRadioGroup.check(R.id.radioBlue);
                break;
        }

        // The change listener is attached only after the initial check, so restoring the saved
        // theme does not trigger it.
        themeRadioGroup.setOnCheckedChangeListener(new InfoThemeChangeListener(this));

        userNameText.setOnFocusChangeListener(focusListener);
        userOccupationText.setOnFocusChangeListener(focusListener);

        // The stored values fall back to the hint strings when nothing has been saved yet.
        userNameText.setText(PreferenceStore.getString("username", getString(R.string.hint_user_name)));
        userOccupationText.setText(PreferenceStore.getString("useroccupation", getString(R.string.hint_user_photographer)));

        // The watchers are added after the prefill, so the setText calls above do not reach them.
        userNameText.addTextChangedListener(new UserNameTextWatcher(this));
        userOccupationText.addTextChangedListener(new UserOccupationTextWatcher(this));

        addImageButton.setOnClickListener(new PickUserImageClickListener(this));

        gdprButton.setOnClickListener(new PrivacyPolicyClickListener(this));

        librariesButton.setOnClickListener(new LicensesClickListener(this));

        // Callers can pass EXTRA_OPEN_KEYBOARD as true to focus the name field when the screen
        // opens.
        if (getIntent().getBooleanExtra(EXTRA_OPEN_KEYBOARD, false)) {
            userNameText.requestFocus();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view, with no extra hide flags.
     */
    public void hideKeyboard(View v) {
        ((InputMethodManager) InfoActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void bindViews() {
        scrollView = findViewById(R.id.scrollview);
        versionText = findViewById(R.id.textViewVersion);
        userImage = findViewById(R.id.userImage);
        backButton = findViewById(R.id.backButton);
        themeRadioGroup = findViewById(R.id.radioGroup);
        userNameText = findViewById(R.id.userName);
        userOccupationText = findViewById(R.id.userOccupation);
        addImageButton = findViewById(R.id.addImageBtn);
        gdprButton = findViewById(R.id.gdprButton);
        librariesButton = findViewById(R.id.librariesButton);
        portfolioCountText = findViewById(R.id.nPortfolios);
        pictureCountText = findViewById(R.id.nPictures);
        accentColorsLabel = findViewById(R.id.label_accent_colors);
    }

    private void loadStats() {
        AppDataBase db = AppDataBase.getInstance(this.getApplicationContext());
        List<Portfolio> list = db.portfolioDao().getAllPortfolios();
        portfolioCountText.setText(String.valueOf(list.size()));
        pictureCountText.setText(String.valueOf(countPictures(db, list)));
    }

    private void loadUserImage() {
        String url = PreferenceStore.getString("userimage", "");

        RequestBuilder<Drawable> request;
        // An empty stored URL means no picture was chosen, so the placeholder drawable is loaded
        // instead. Both branches apply the circle crop.
        if (url.isEmpty()) {
            request = Glide.with(this).load(Integer.valueOf(R.drawable.profile_placeholder));
            request.transform(new CropCircleTransformation());
        } else {
            request = Glide.with(this).load(url);
            request.transform(new CropCircleTransformation());
        }
        request.into(userImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // Request code 1 with a data URI stores that URI as the user image and redraws it. Any
            // exception shows the problem toast.
            if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
                PreferenceStore.putString("userimage", data.getData().toString());
                loadUserImage();
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.label_problems), Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
