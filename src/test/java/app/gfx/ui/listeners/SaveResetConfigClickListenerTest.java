/*
 * Checks the save and reset buttons. Save writes the ten spinner positions as comma-separated text
 * to GFXAntiLag/GFX.txt on external storage. Reset removes that file and returns every spinner to
 * its first entry.
 */
package app.gfx.ui.listeners;

import static com.zainlabs.gfxlifeafter.MainActivityTest.spinners;
import static com.zainlabs.gfxlifeafter.MainActivityTest.startFromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
import android.widget.Spinner;

import com.zainlabs.gfxlifeafter.MainActivity;
import com.zainlabs.gfxlifeafter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveResetConfigClickListenerTest {

    /**
     * JUnit makes a new instance for each test method, so these initializers give every test its
     * own activity and spinner array.
     */
    final MainActivity activity = startFromLauncher();
    final File saved = new File(Environment.getExternalStorageDirectory(), "GFXAntiLag/GFX.txt");
    final Spinner[] spinners = spinners(activity);

    /**
     * positions must hold at least ten values, in MainActivityTest.spinners order; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    void save(int... positions) {
        for (int i = 0; i < spinners.length; i++) {
            spinners[i].setSelection(positions[i]);
        }
        activity.findViewById(R.id.save_button).performClick();
    }

    @Test
    public void saveWritesEachSpinnerPositionOnce() throws Exception {
        save(5, 4, 2, 3, 1, 0, 1, 0, 1, 0);
        // One number per spinner in array order, with no trailing comma or newline.
        assertEquals("5,4,2,3,1,0,1,0,1,0", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("Success, Config saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetDeletesSaveAndSelectsFirstEntries() {
        // Saves non-zero positions first, so reset's return to 0 is visible on every spinner.
        save(5, 4, 2, 3, 3, 1, 1, 1, 1, 1);
        activity.findViewById(R.id.reset_button).performClick();
        assertFalse(saved.exists());
        for (Spinner spinner : spinners) {
            assertEquals(0, spinner.getSelectedItemPosition());
        }
        assertEquals("Success, Config reset", ShadowToast.getTextOfLatestToast());
    }

}
