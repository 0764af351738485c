/*
 * Cross-checks this package's resources. Every R constant must equal the id found by its name,
 * each layout must inflate with its views, and every drawable named in XML or string arrays must
 * exist. The drawable helper returns the id and fails, labelled with the name, when the lookup
 * gives 0.
 */
package com.bellatro.go.theme.vaporize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    private final String pkg = R.class.getPackage().getName();

    private int drawable(String name) {
        int id = res.getIdentifier(name, "drawable", pkg);
        assertNotEquals(name, 0, id);
        return id;
    }

    @Test
    public void everyFieldOfRNamesItsResource() throws Exception {
        // Each nested class of R is one resource type, so its simple name doubles as the type
        // argument to getIdentifier.
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields())
                assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null),
                        res.getIdentifier(f.getName(), type.getSimpleName(), pkg));
    }

    @Test
    public void layoutsInflateWithTheirViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (int layout : new int[] {R.layout.main, R.layout.main_english, R.layout.main_mini, R.layout.main_mini_english}) {
            View screen = inflater.inflate(layout, null);
            // Every id but preview must exist in all four main layouts; preview is checked in
            // viewitem instead.
            for (Field f : R.id.class.getFields())
                if (f.getInt(null) != R.id.preview) assertNotNull(f.getName(), screen.findViewById(f.getInt(null)));
        }
        assertNotNull(inflater.inflate(R.layout.viewitem, null).findViewById(R.id.preview));
        assertNotNull(inflater.inflate(R.layout.middle_view, null));
    }

    @Test
    public void drawablesNamedByXmlAndArraysResolve() throws Exception {
        String calculator = "ComponentInfo{com.android.calculator2/com.android.calculator2.Calculator}";
        int mapped = 0;
        for (Field f : R.xml.class.getFields()) {
            XmlResourceParser xml = res.getXml(f.getInt(null));
            for (int e = xml.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = xml.next()) {
                if (e != XmlResourceParser.START_TAG) continue;
                for (int i = 0; i < xml.getAttributeCount(); i++) {
                    String name = xml.getAttributeName(i), value = xml.getAttributeValue(i);
                    // A nonzero value means a resource reference, which getResourceName resolves
                    // or throws for; literal attributes are checked by name.
                    int ref = xml.getAttributeResourceValue(i, 0);
                    if (ref != 0) res.getResourceName(ref);
                    else if (name.equals("drawable") || name.equals("img1")) drawable(value);
                    else if (name.equals("component")) {
                        // For the calculator entry this gives
                        // com.android.calculator2/com.android.calculator2.Calculator, and
                        // unflattening and printing must rebuild the original text.
                        String flat = value.substring("ComponentInfo{".length(), value.length() - 1);
                        assertEquals(value, ComponentName.unflattenFromString(flat).toString());
                        if (value.equals(calculator)) mapped = drawable(xml.getAttributeValue(null, "drawable"));
                    }
                }
            }
        }
        // mapped stays 0 unless some item maps the calculator component.
        assertEquals(R.drawable.calculator, mapped);
        // Each name needs both a drawable and a name_thumb drawable.
        for (int array : new int[] {R.array.backgroundlist, R.array.dock_backgroundlist, R.array.wallpaperlist})
            for (String name : res.getStringArray(array)) {
                drawable(name);
                drawable(name + "_thumb");
            }
    }
}
