package com.syradex.lite.vibe.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): starts the program under Robolectric as a device would. Robolectric
 * creates the Application that the manifest names; this launches the manifest's launcher Activity,
 * follows the app as it moves on to other Activities, prints the Activity in front and the texts on
 * its screen, and writes a screenshot of the last screen to target/screenshot.png.
 * Not a test: run it with  mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The launcher that the start path names; said when the manifest has none in the build yet. */
    private static final String LAUNCHER = "app.experience.SplashActivity";
    private static final int STEPS = 5;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, PackageManager.MATCH_ALL);
        if (launchers.isEmpty()) {
            System.out.println("Launcher not reached: " + LAUNCHER + " is not in the build yet");
            return;
        }
        Intent intent = new Intent(launch).setClassName(app, launchers.get(0).activityInfo.name);
        Activity front = null;
        for (int step = 0; step < STEPS && intent != null; step++) {
            ActivityController<? extends Activity> controller;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                controller = Robolectric.buildActivity(type, intent).setup();
            } catch (ClassNotFoundException e) {
                System.out.println("Not reached: " + intent.getComponent().getClassName() + " is not in the build yet");
                break;
            }
            ShadowLooper.idleMainLooper();
            front = controller.get();
            System.out.println("In front: " + front.getClass().getName());
            printTexts(front.getWindow().getDecorView(), "  ");
            intent = Shadows.shadowOf(front).getNextStartedActivity();
        }
        if (front != null) {
            screenshot(front.getWindow().getDecorView(), new File("target/screenshot.png"));
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath() + " (" + width + "x" + height + ")");
    }
}
