/*
 * Compares a spinner's selected entry with a label by its string form, so a null selection
 * compares as the text "null".
 */
package app.common.util.helpers;

import android.widget.Spinner;

public class ConfigUtils {

    /**
     * True when the spinner's selected entry is exactly the given label.
     */
    public static boolean isSelected(Spinner spinner, String label) {
        return label.equals(String.valueOf(spinner.getSelectedItem()));
    }

}
