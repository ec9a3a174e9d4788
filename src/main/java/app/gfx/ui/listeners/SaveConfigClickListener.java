/*
 * Records the selected position of ten spinners as one comma-separated line. The line is kept in
 * activity.savedSelections and written to GFX.txt under GFXAntiLag on external storage, the file
 * ResetConfigClickListener deletes. Positions are stored rather than labels, so reading them back
 * depends on each spinner keeping its item order. Any failure in the file steps is caught and
 * reported as a toast, but savedSelections still holds the new line.
 */
package app.gfx.ui.listeners;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zainlabs.gfxlifeafter.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

public class SaveConfigClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SaveConfigClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int graphicsPosition = activity.graphicsSpinner.getSelectedItemPosition();
        int resolutionPosition = activity.resolutionSpinner.getSelectedItemPosition();
        int fpsPosition = activity.fpsSpinner.getSelectedItemPosition();
        int stylePosition = activity.styleSpinner.getSelectedItemPosition();
        int shadowPosition = activity.shadowSpinner.getSelectedItemPosition();
        int sixthPosition = activity.sixthSpinner.getSelectedItemPosition();
        int antiAliasPosition = activity.antiAliasSpinner.getSelectedItemPosition();
        int newLightPosition = activity.newLightSpinner.getSelectedItemPosition();
        int hideBuildingPosition = activity.hideBuildingSpinner.getSelectedItemPosition();
        int contrastPosition = activity.contrastSpinner.getSelectedItemPosition();
        // The field order is fixed: graphics, resolution, fps, style, shadow, sixth, antiAlias,
        // newLight, hideBuilding, contrast. With every spinner on its first item the line is
        // "0,0,0,0,0,0,0,0,0,0". A spinner with nothing selected contributes -1.
        activity.savedSelections = graphicsPosition + "," + resolutionPosition + "," + fpsPosition + "," + stylePosition + "," + shadowPosition + "," + sixthPosition + "," + antiAliasPosition + "," + newLightPosition + "," + hideBuildingPosition + "," + contrastPosition;
        File dir = new File(activity.getCacheDir(), "folder");
        dir.mkdir();

        try {
            String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GFXAntiLag/";
            File filePath = new File(rootDir);
            // mkdirs also creates missing parent directories. If creation fails, createNewFile
            // below throws and the catch reports the failure.
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            File file = new File(rootDir + "GFX.txt");
            // The old file is removed and an empty one created, so the write starts from an empty
            // file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            String content = activity.savedSelections;
            try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(content.getBytes());
                fo.flush();
            }
            Log.d("saved", rootDir);
            Toast.makeText(activity, "Success, Config saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed, Config not saved", Toast.LENGTH_SHORT).show();
        }
    }

}
