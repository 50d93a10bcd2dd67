/*
 * Starts the Application under Robolectric. It checks that the app's own strings and an AppCompat
 * theme, attribute and layout all resolve through it.
 */
package com.syradex.lite.vibe.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The frame: the app's and the libraries' resources are linked and reachable from the Application. */
@RunWith(RobolectricTestRunner.class)
public class AppFrameTest {

    @Test
    public void applicationStartsWithLinkedResources() {
        Application app = RuntimeEnvironment.getApplication();
        // The app_name string is expected to hold the literal text "app_name".
        assertEquals("app_name", app.getString(R.string.app_name));

        // A library's theme and layout resolve through the same packaged resources.
        ContextThemeWrapper themed = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light);
        // hasValue only holds if the library's theme was merged into the app's resources.
        TypedArray attrs = themed.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
        assertTrue(attrs.hasValue(0));
        // A TypedArray is pooled and must be recycled after use.
        attrs.recycle();
        // Inflating with a null parent is enough to test that the layout and its view id resolve.
        View title = LayoutInflater.from(themed).inflate(androidx.appcompat.R.layout.abc_action_bar_title_item, null);
        assertNotNull(title.findViewById(androidx.appcompat.R.id.action_bar_title));
    }
}
