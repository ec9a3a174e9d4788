/*
 * Drives the Apply button on a fresh MainActivity and checks both outcomes. When a qualityconfig
 * file exists, it is replaced with values derived from the spinners, the Launch button takes
 * Apply's place and the ad is shown. When the file is missing, nothing is written and a failure
 * toast appears. applyAndWait moves the main looper forward 5 seconds, because the dialog closes
 * and the toast and button swap appear only after that delay.
 */
package app.gfx.ui.listeners;

import static com.zainlabs.gfxlifeafter.MainActivityTest.startFromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.zainlabs.gfxlifeafter.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApplyConfigClickListenerTest {

    /** Clicks Apply, checks the dialog, then after 5 s the toast and the swap to Launch. */
    static void applyAndWait(MainActivity activity) {
        activity.applyButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The progress dialog must not be cancelable, so it stays up until the delayed step closes
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
        // Robolectric's main looper is paused by default, so posted work runs only when time is
        // advanced; 5000 ms reaches the step that closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(dialog.isShowing());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.launchButton.getVisibility());
        assertEquals(View.GONE, activity.applyButton.getVisibility());
    }

    @Test
    public void applyOverwritesQualityConfigThenShowsLaunchAndAd() throws Exception {
        MainActivity activity = startFromLauncher();
        File config = new File(activity.gameConfigDir, "qualityconfig");
        activity.gameConfigDir.mkdirs();
        // Seeds old values and an extra key; the assertion below shows the whole file replaced,
        // with the extra key gone rather than merged.
        Files.write(config.toPath(), "{\"frame\": 9, \"quality\": 9, \"older\": \"settings\"}".getBytes());
        // Positions index each spinner's entries; sixthSpinner is the only one not set, so it
        // keeps position 0.
        activity.graphicsSpinner.setSelection(4);
        activity.resolutionSpinner.setSelection(2);
        activity.fpsSpinner.setSelection(2);
        activity.styleSpinner.setSelection(2);
        activity.shadowSpinner.setSelection(3);
        activity.antiAliasSpinner.setSelection(1);
        activity.newLightSpinner.setSelection(1);
        activity.hideBuildingSpinner.setSelection(0);
        activity.contrastSpinner.setSelection(0);

        applyAndWait(activity);
        // Compares the exact text, including spacing and key order, so any change to the file's
        // formatting breaks this test.
        assertEquals("{\"frame\": 2, \"quality\": 3, \"new_light\": 1, \"color_grading\": 3, \"hide_building\": 0, "
                        + "\"contrast_enchacement\": 0, \"render\": 4, \"light\": 4, \"shadow\": 5, \"plant\": 4, "
                        + "\"anti_alias_mobile\": 1, \"resolution\": 0.7, \"player_num\": 1.0, \"z_far\": 1.0 }",
                new String(Files.readAllBytes(config.toPath())));
        // Expects one INT line before the display message, because the stub InterstitialAd fires
        // onAdLoaded inside loadAd, before show fires onInterstitialDisplayed.
        assertEquals("Interstitial ad displayed.", ShadowLog.getLogsForTag("INT").get(1).msg);
    }

    @Test
    public void applyWithoutQualityConfigWritesNothingAndSaysSo() {
        MainActivity activity = startFromLauncher();
        // Clicks directly instead of using applyAndWait, because on failure the dialog checks and
        // the button swap do not apply.
        activity.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(activity.gameConfigDir.exists());
        assertTrue(ShadowLog.getLogsForTag("main activity").get(0).msg.startsWith("SoundQuality File not found"));
        assertEquals("Failed, Config not applied", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.launchButton.getVisibility());
        assertEquals(View.VISIBLE, activity.applyButton.getVisibility());
    }

}
