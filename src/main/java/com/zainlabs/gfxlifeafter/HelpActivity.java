/*
 * An activity with no logic of its own: it inflates activity_help, whose help_text view
 * MainActivityTest checks against the help_text string.
 */
package com.zainlabs.gfxlifeafter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's help text.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }

}
