/*
 * Shows the theme's main screen by inflating the main layout when the activity is created.
 */
package com.bellatro.go.theme.vaporize;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }
}
