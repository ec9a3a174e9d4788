/*
 * Opens HelpActivity from MainActivity when its button is clicked. The activity reference is used
 * both as the Intent's context and to start it.
 */
package app.gfx.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.zainlabs.gfxlifeafter.HelpActivity;
import com.zainlabs.gfxlifeafter.MainActivity;

public class HelpButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HelpButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent helpIntent = new Intent(activity, HelpActivity.class);
        activity.startActivity(helpIntent);
    }

}
