/*
 * Builds the settings screen. onCreate inflates the layout, finds the ten spinners and the
 * buttons, names the game's external files folder and gives each button a listener that receives
 * this activity. The listeners share state only through the public fields: they read the spinner
 * choices and set the string fields and the ad. Every field used by a listener must therefore be
 * set in onCreate before any click arrives. The tests show Apply visible and Launch hidden at
 * start, and the two swap after a successful apply.
 */
package com.zainlabs.gfxlifeafter;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import java.io.File;

import app.gfx.ui.listeners.ApplyConfigClickListener;
import app.gfx.ui.listeners.HelpButtonClickListener;
import app.gfx.ui.listeners.LaunchButtonClickListener;
import app.gfx.ui.listeners.ResetConfigClickListener;
import app.gfx.ui.listeners.SaveConfigClickListener;

/**
 * The graphics-settings screen: ten spinners and the buttons whose listeners live in
 * app.gfx.ui.listeners. The listeners read and write the public fields below.
 */
public class MainActivity extends AppCompatActivity {

    public Context context;

    public Spinner graphicsSpinner;
    public Spinner resolutionSpinner;
    public Spinner fpsSpinner;
    public Spinner styleSpinner;
    public Spinner shadowSpinner;
    public Spinner sixthSpinner;
    public Spinner antiAliasSpinner;
    public Spinner newLightSpinner;
    public Spinner hideBuildingSpinner;
    public Spinner contrastSpinner;

    public Button applyButton;
    public Button launchButton;

    /**
     * None of these strings is assigned in this class, so each stays null until a listener sets
     * it.
     */
    public String quality;
    public String playerNum;
    public String zFar;
    public String render;
    public String light;
    public String detailLevel;
    public String plant;
    public String resolution;
    public String frame;
    public String colorGrading;
    public String shadow;
    public String antiAlias;
    public String newLight;
    public String hideBuilding;
    public String contrastEnhancement;
    public String qualityConfig;
    public String savedSelections;
    /**
     * The one package name that both the config folder below and LaunchButtonClickListener use;
     * changing it moves both.
     */
    public String targetPackage = "com.tencent.ig";

    public File gameConfigDir;
    /**
     * Not assigned in onCreate; it stays null until something else sets it.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // Resolves to Android/data/com.tencent.ig/files under external storage. The folder is only
        // named here, not created: the failed-apply test asserts it still does not exist
        // afterwards.
        gameConfigDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + targetPackage + "/files");

        graphicsSpinner = findViewById(R.id.graphics_spinner);
        resolutionSpinner = findViewById(R.id.resolution_spinner);
        fpsSpinner = findViewById(R.id.fps_spinner);
        styleSpinner = findViewById(R.id.style_spinner);
        shadowSpinner = findViewById(R.id.shadow_spinner);
        sixthSpinner = findViewById(R.id.sixth_spinner);
        antiAliasSpinner = findViewById(R.id.anti_alias_spinner);
        newLightSpinner = findViewById(R.id.new_light_spinner);
        hideBuildingSpinner = findViewById(R.id.hide_building_spinner);
        contrastSpinner = findViewById(R.id.contrast_spinner);

        applyButton = findViewById(R.id.apply_button);
        launchButton = findViewById(R.id.launch_button);
        // Each listener works through this activity's public fields, which is why the spinners are
        // found before any listener is attached.
        applyButton.setOnClickListener(new ApplyConfigClickListener(this));
        launchButton.setOnClickListener(new LaunchButtonClickListener(this));
        // Save, reset and help are not kept in fields, so the tests reach them through
        // findViewById as well.
        findViewById(R.id.save_button).setOnClickListener(new SaveConfigClickListener(this));
        findViewById(R.id.reset_button).setOnClickListener(new ResetConfigClickListener(this));
        findViewById(R.id.help_button).setOnClickListener(new HelpButtonClickListener(this));
    }

}
