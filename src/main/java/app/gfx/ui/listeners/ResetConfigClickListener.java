/*
 * Deletes GFX.txt, the saved-selection file under GFXAntiLag on external storage, then moves all
 * ten spinners that SaveConfigClickListener records back to position 0. A toast reports whether
 * the file is gone. It does not touch the game's qualityconfig file or the config fields on the
 * activity.
 */
package app.gfx.ui.listeners;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zainlabs.gfxlifeafter.MainActivity;

import java.io.File;

public class ResetConfigClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ResetConfigClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("btnReset", "OK");
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GFXAntiLag/";
        File file = new File(rootDir, "GFX.txt");
        file.delete();
        // If File.delete left the file in place, Context.deleteFile is tried with just the name,
        // which works on the app's private files directory rather than the external path.
        if (file.exists()) {
            activity.getApplicationContext().deleteFile(file.getName());
        }
        activity.graphicsSpinner.setSelection(0);
        activity.resolutionSpinner.setSelection(0);
        activity.fpsSpinner.setSelection(0);
        activity.styleSpinner.setSelection(0);
        activity.shadowSpinner.setSelection(0);
        activity.sixthSpinner.setSelection(0);
        activity.antiAliasSpinner.setSelection(0);
        activity.newLightSpinner.setSelection(0);
        activity.hideBuildingSpinner.setSelection(0);
        activity.contrastSpinner.setSelection(0);
        // exists() is checked again after both delete attempts, so the toast reflects the final
        // state; the spinners are reset either way.
        Toast.makeText(activity, file.exists() ? "Failed, Config file not deleted" : "Success, Config reset", Toast.LENGTH_SHORT).show();
    }

}
