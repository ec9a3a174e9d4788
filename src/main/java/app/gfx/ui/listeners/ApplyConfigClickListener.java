/*
 * Turns the spinner choices on the shared MainActivity into numeric string fields, joins them into
 * one JSON-style line in activity.qualityConfig, and overwrites the qualityconfig file in
 * activity.gameConfigDir with it. If the file step fails, a toast reports it and nothing else
 * happens. If it succeeds, a dialog that cannot be cancelled stays up for five seconds. Then the
 * Apply button is swapped for Launch, and an interstitial ad load starts; its
 * InterstitialAdEventLogger shows the ad once it arrives. A spinner whose label matches no branch
 * leaves its activity fields at their previous values.
 */
package app.gfx.ui.listeners;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.zainlabs.gfxlifeafter.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.util.helpers.ConfigUtils;

public class ApplyConfigClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ApplyConfigClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each graphics preset sets seven fields at once. For example, "HD" gives quality "2";
        // render, light, detailLevel and plant "3"; and playerNum and zFar "1.0". Only the first
        // label that matches is applied.
        if (ConfigUtils.isSelected(activity.graphicsSpinner, "Very Smooth")) {
            activity.quality = "-1";
            activity.playerNum = "0.2";
            activity.zFar = "0.5";
            activity.render = "0";
            activity.light = "0";
            activity.detailLevel = "0";
            activity.plant = "0";
        } else if (ConfigUtils.isSelected(activity.graphicsSpinner, "Smooth")) {
            activity.quality = "0";
            activity.playerNum = "0.3";
            activity.zFar = "0.5";
            activity.render = "1";
            activity.light = "1";
            activity.detailLevel = "1";
            activity.plant = "1";
        } else if (ConfigUtils.isSelected(activity.graphicsSpinner, "Equilibrium")) {
            activity.quality = "1";
            activity.playerNum = "0.5";
            activity.zFar = "0.5";
            activity.render = "2";
            activity.light = "2";
            activity.detailLevel = "2";
            activity.plant = "2";
        } else if (ConfigUtils.isSelected(activity.graphicsSpinner, "HD")) {
            activity.quality = "2";
            activity.playerNum = "1.0";
            activity.zFar = "1.0";
            activity.render = "3";
            activity.light = "3";
            activity.detailLevel = "3";
            activity.plant = "3";
        } else if (ConfigUtils.isSelected(activity.graphicsSpinner, "Ultra HD")) {
            activity.quality = "3";
            activity.playerNum = "1.0";
            activity.zFar = "1.0";
            activity.render = "4";
            activity.light = "4";
            activity.detailLevel = "4";
            activity.plant = "4";
        } else if (ConfigUtils.isSelected(activity.graphicsSpinner, "Movie Graphics")) {
            activity.quality = "4";
            activity.playerNum = "1.0";
            activity.zFar = "1.0";
            activity.render = "5";
            activity.light = "5";
            activity.detailLevel = "5";
            activity.plant = "5";
        }
        // The resolution label becomes a scale written as a decimal string, from "0.3" for Very
        // Low up to "1.0" for Ultra.
        if (ConfigUtils.isSelected(activity.resolutionSpinner, "Very Low")) {
            activity.resolution = "0.3";
        } else if (ConfigUtils.isSelected(activity.resolutionSpinner, "Low")) {
            activity.resolution = "0.5";
        } else if (ConfigUtils.isSelected(activity.resolutionSpinner, "Medium")) {
            activity.resolution = "0.7";
        } else if (ConfigUtils.isSelected(activity.resolutionSpinner, "High")) {
            activity.resolution = "0.8";
        } else if (ConfigUtils.isSelected(activity.resolutionSpinner, "Ultra")) {
            activity.resolution = "1.0";
        }
        // The FPS label is stored as an index, not a rate: 30 gives "0", 40 gives "1" and 60 gives
        // "2".
        if (ConfigUtils.isSelected(activity.fpsSpinner, "30")) {
            activity.frame = "0";
        } else if (ConfigUtils.isSelected(activity.fpsSpinner, "40")) {
            activity.frame = "1";
        } else if (ConfigUtils.isSelected(activity.fpsSpinner, "60")) {
            activity.frame = "2";
        }
        // These codes do not follow the label order: Realistic writes "3" and Vivid writes "2".
        if (ConfigUtils.isSelected(activity.styleSpinner, "Classical")) {
            activity.colorGrading = "0";
        } else if (ConfigUtils.isSelected(activity.styleSpinner, "Soft")) {
            activity.colorGrading = "1";
        } else if (ConfigUtils.isSelected(activity.styleSpinner, "Realistic")) {
            activity.colorGrading = "3";
        } else if (ConfigUtils.isSelected(activity.styleSpinner, "Vivid")) {
            activity.colorGrading = "2";
        }
        // Shadow codes skip values: Disable 0, Low 1, Medium 3, High 5.
        if (ConfigUtils.isSelected(activity.shadowSpinner, "Disable")) {
            activity.shadow = "0";
        } else if (ConfigUtils.isSelected(activity.shadowSpinner, "Low")) {
            activity.shadow = "1";
        } else if (ConfigUtils.isSelected(activity.shadowSpinner, "Medium")) {
            activity.shadow = "3";
        } else if (ConfigUtils.isSelected(activity.shadowSpinner, "High")) {
            activity.shadow = "5";
        }
        if (ConfigUtils.isSelected(activity.antiAliasSpinner, "Off")) {
            activity.antiAlias = "0";
        } else if (ConfigUtils.isSelected(activity.antiAliasSpinner, "On")) {
            activity.antiAlias = "1";
        }
        if (ConfigUtils.isSelected(activity.newLightSpinner, "Standart")) {
            activity.newLight = "0";
        } else if (ConfigUtils.isSelected(activity.newLightSpinner, "High")) {
            activity.newLight = "1";
        }
        // "Yes" writes "0" and "No" writes "1", so the stored value is the reverse of the label.
        if (ConfigUtils.isSelected(activity.hideBuildingSpinner, "Yes")) {
            activity.hideBuilding = "0";
        } else if (ConfigUtils.isSelected(activity.hideBuildingSpinner, "No")) {
            activity.hideBuilding = "1";
        }
        if (ConfigUtils.isSelected(activity.contrastSpinner, "Off")) {
            activity.contrastEnhancement = "0";
        } else if (ConfigUtils.isSelected(activity.contrastSpinner, "On")) {
            activity.contrastEnhancement = "1";
        }
        // The values are joined without quotes, so each field must already hold a numeric literal
        // for the line to parse as numbers. Key names here are the exact strings written to the
        // file.
        activity.qualityConfig = "{\"frame\": " + activity.frame + ", \"quality\": " + activity.quality + ", \"new_light\": " + activity.newLight + ", \"color_grading\": " + activity.colorGrading + ", \"hide_building\": " + activity.hideBuilding + ", \"contrast_enchacement\": " + activity.contrastEnhancement + ", \"render\": " + activity.render + ", \"light\": " + activity.light + ", \"shadow\": " + activity.shadow + ", \"plant\": " + activity.plant + ", \"anti_alias_mobile\": " + activity.antiAlias + ", \"resolution\": " + activity.resolution + ", \"player_num\": " + activity.playerNum + ", \"z_far\": " + activity.zFar
                + " }";
        // The existing file is opened for reading first. If qualityconfig is missing, the
        // FileNotFoundException is thrown here, nothing is written and Apply stops with a toast.
        try (FileInputStream fi = new FileInputStream(new File(activity.gameConfigDir, "qualityconfig"))) {
            // The buffer is sized from available(), which for a local file is its current length
            // in bytes.
            byte[] data = new byte[fi.available()];
            fi.read(data);
            String content = activity.qualityConfig;
            // A FileOutputStream opened without append truncates the file, so the new text
            // replaces all earlier contents. This stream is opened only after the input stream
            // succeeded, which is why a missing file stops the apply.
            try (FileOutputStream fo = new FileOutputStream(new File(activity.gameConfigDir, "qualityconfig"))) {
                // getBytes uses the platform default charset; the assembled text holds only ASCII
                // characters.
                fo.write(content.getBytes());
                fo.flush();
            }
        } catch (FileNotFoundException e) {
            Log.e("main activity", "SoundQuality File not found: " + e.toString());
            Toast.makeText(activity, "Failed, Config not applied", Toast.LENGTH_SHORT).show();
            // Returning here skips the dialog, the timer and the ad, so the Launch button stays
            // hidden after a failed write.
            return;
        } catch (IOException e) {
            Log.e("main activity", "SoundQuality Can not read file: " + e.toString());
            Toast.makeText(activity, "Failed, Config not applied", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);
        alertDialogBuilder.setTitle("Please Wait..");
        alertDialogBuilder.setMessage("Applying Config, Ads will appear..");
        alertDialogBuilder.setCancelable(false);
        // The dialog is kept in a final local so the timer's anonymous class can close it in
        // onFinish.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The timer runs 5000 ms with 10 ms ticks. onTick is empty, so the only effect is that
        // onFinish runs about five seconds after the click.
        new CountDownTimer(5000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // hide and then cancel take the dialog off screen before the buttons change.
                alertDialog.hide();
                alertDialog.cancel();
                // Either package branch does the same three steps: a Success toast, Launch made
                // visible and Apply removed from the layout.
                if (activity.targetPackage.equals("com.tencent.ig")) {
                    Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
                    activity.launchButton.setVisibility(View.VISIBLE);
                    activity.applyButton.setVisibility(View.GONE);
                } else {
                    Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
                    activity.launchButton.setVisibility(View.VISIBLE);
                    activity.applyButton.setVisibility(View.GONE);
                }

                // The new ad is stored on the activity before loading because
                // InterstitialAdEventLogger.onAdLoaded shows whatever activity.interstitialAd
                // holds. A new ad object is created on every successful apply.
                activity.interstitialAd = new InterstitialAd(activity, "YOUR_PLACEMENT_ID");
                InterstitialAdEventLogger adListener = new InterstitialAdEventLogger(activity);
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
                activity.interstitialAd.loadAd(activity.interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            }
        }.start();
    }

}
