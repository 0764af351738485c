/*
 * Checks that the launch intent opens a screen whose title and download views show the theme_title
 * and bt_title strings.
 */
package com.bellatro.go.theme.vaporize;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherIntentOpensTheThemeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is taken from the launcher entry, so the test follows whichever activity the
        // manifest names.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so the layout exists before
        // findViewById.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertEquals(context.getString(R.string.theme_title), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(context.getString(R.string.bt_title), ((TextView) activity.findViewById(R.id.download)).getText().toString());
    }
}
