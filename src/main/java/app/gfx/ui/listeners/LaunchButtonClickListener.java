/*
 * Reads targetPackage from the shared MainActivity on every click rather than copying it, so a
 * changed target takes effect on the next press.
 */
package app.gfx.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zainlabs.gfxlifeafter.MainActivity;

/**
 * Starts the game named by activity.targetPackage, or says that it is not installed.
 */
public class LaunchButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public LaunchButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, and that is the only case that shows the toast.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.targetPackage);
        if (launchIntent == null) {
            Toast.makeText(activity, "Game not installed", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(launchIntent);
        }
    }

}
