/*
 * Holds the helpers the other tests share and checks the main screen itself. startFromLauncher
 * resolves the app's launcher intent, asserts that it targets MainActivity, and runs the activity
 * through setup so onCreate has wired every listener. spinners lists the ten spinners in a fixed
 * order; the save test's positions and saved file follow that order. The tests cover each
 * spinner's first entry, the help button opening HelpActivity, and the launch button both without
 * and with the game installed.
 */
package com.zainlabs.gfxlifeafter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static MainActivity startFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zainlabs.gfxlifeafter");
        // Guards that the manifest's launcher entry is MainActivity, so every test starts from the
        // screen a user first sees.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    public static Spinner[] spinners(MainActivity activity) {
        return new Spinner[]{activity.graphicsSpinner, activity.resolutionSpinner, activity.fpsSpinner,
                activity.styleSpinner, activity.shadowSpinner, activity.sixthSpinner, activity.antiAliasSpinner,
                activity.newLightSpinner, activity.hideBuildingSpinner, activity.contrastSpinner};
    }

    @Test
    public void launcherStartsMainActivity() {
        MainActivity activity = startFromLauncher();
        Spinner[] spinners = spinners(activity);
        // Expected first entries in spinners order, written exactly as the app's lists spell them.
        String[] first = {"Very Smooth", "Very Low", "30", "Classical", "Disable", "Off", "Off", "Standart", "Yes", "Off"};
        for (int i = 0; i < spinners.length; i++) {
            assertEquals(first[i], spinners[i].getSelectedItem().toString());
        }
        // Six entries give positions 0 to 5, which covers the 5 the save test selects for
        // graphicsSpinner.
        assertEquals(6, activity.graphicsSpinner.getCount());
        assertEquals(View.VISIBLE, activity.applyButton.getVisibility());
        assertEquals(View.GONE, activity.launchButton.getVisibility());
    }

    @Test
    public void helpOpensHelpText() {
        MainActivity activity = startFromLauncher();
        activity.findViewById(R.id.help_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started activities, so HelpActivity is built here from the
        // captured intent.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
        TextView text = help.findViewById(R.id.help_text);
        assertEquals(help.getString(R.string.help_text), text.getText().toString());
    }

    @Test
    public void launchStartsInstalledGameOrSaysItIsMissing() {
        MainActivity activity = startFromLauncher();
        activity.launchButton.performClick();
        // No package is registered yet, so the launch intent is null and nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Game not installed", ShadowToast.getTextOfLatestToast());

        ComponentName game = new ComponentName(activity.targetPackage, activity.targetPackage + ".Main");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(game);
        // A launch intent resolves only for an activity with a MAIN action and LAUNCHER category
        // filter; adding the activity alone would still give null.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(game, launcher);
        activity.launchButton.performClick();
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
    }

}
