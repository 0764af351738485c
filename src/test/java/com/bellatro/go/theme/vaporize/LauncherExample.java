/*
 * Runs this package the way a launcher would and prints what it finds. It opens the activity named
 * by the launch intent and reads the theme title and info from themecfg. It maps components to
 * drawables from appfilter, looks up the components given in the component system property, and
 * lists each wallpaper with its thumbnail.
 */
package com.bellatro.go.theme.vaporize;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the home-screen launcher that loads theme packages, which can't be had here:
 * it does the launcher's part with this package and prints what it gets.
 * Run: mvn -q test -Dtest=LauncherExample -Dcomponent=ComponentInfo{pkg/activity},...
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    @Test
    public void loadTheme() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The activity comes from the manifest's launcher entry, not from MainActivity by name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("screen title: " + ((TextView) activity.findViewById(R.id.title)).getText());

        Resources res = activity.getResources();
        // The loop below skips the document start, so the parser sits on the root tag; title and
        // info are read as resource references, not as literal text.
        XmlResourceParser cfg = res.getXml(R.xml.themecfg);
        while (cfg.next() != XmlResourceParser.START_TAG) ;
        System.out.println("theme: " + res.getString(cfg.getAttributeResourceValue(null, "title", 0)));
        System.out.println("info: " + res.getString(cfg.getAttributeResourceValue(null, "info", 0)));

        Map<String, String> icons = new HashMap<>();
        XmlResourceParser filter = res.getXml(R.xml.appfilter);
        // Each item tag adds one entry keyed by its exact component text, so a later duplicate
        // replaces the earlier drawable.
        for (int e = filter.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = filter.next())
            if (e == XmlResourceParser.START_TAG && filter.getName().equals("item"))
                icons.put(filter.getAttributeValue(null, "component"), filter.getAttributeValue(null, "drawable"));
        // With no property set, split yields one empty string, which is skipped; keys must match
        // the appfilter text exactly, e.g. ComponentInfo{pkg/activity}.
        for (String component : System.getProperty("component", "").split(",")) {
            if (component.isEmpty()) continue;
            String icon = icons.get(component);
            System.out.println(icon == null ? component + ": the theme has no icon for it"
                    : component + ": " + icon + " " + id(res, icon, pkg));
        }

        for (String wallpaper : res.getStringArray(R.array.wallpaperlist))
            System.out.println("wallpaper: " + wallpaper + " " + id(res, wallpaper, pkg)
                    + ", thumb: " + wallpaper + "_thumb " + id(res, wallpaper + "_thumb", pkg));
    }

    /**
     * getIdentifier returns 0 for an unknown name, so a missing drawable prints as 0x0.
     */
    private static String id(Resources res, String drawable, String pkg) {
        return "0x" + Integer.toHexString(res.getIdentifier(drawable, "drawable", pkg));
    }
}
