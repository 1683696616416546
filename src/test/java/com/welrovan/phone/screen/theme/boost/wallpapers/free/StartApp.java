/*
 * Builds one screen at a time and takes the next one from TestDevice.nextStarted, so the run
 * follows the screen flow the app itself starts. The run stops after eight screens, when no
 * activity was started, or when an intent leaves the app's package. The stub servers and the
 * installed theme and apps give the screens data to show, and printTexts writes out the visible,
 * non-empty texts of each view tree.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServers;

/**
 * The README's start command: runs the app under Robolectric as Android starts it. It builds the
 * screen named by -Dscreen (default Splash_Activity) with -Dextras=key=value,..., runs the main
 * looper through the app's delays, follows each screen the app opens, prints each screen's class
 * and texts and writes a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Servers and packages are set up before the first screen, since screens read them while
        // they are created.
        StubServers.start();
        TestDevice.installTheme();
        TestDevice.installLaunchable("com.whatsapp", "WhatsApp", 0xFF25D366);
        TestDevice.installLaunchable("com.example.notes", "Notes", 0xFFFFC107);
        TestDevice.installLaunchable("com.example.camera", "Camera", 0xFF3F51B5);
        String name = System.getProperty("screen", "Splash_Activity");
        // The screen name is relative to this test's package, so -Dscreen=Launcher becomes the
        // class Launcher in that package.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), getClass().getPackage().getName() + "." + name);
        String extras = System.getProperty("extras", "");
        // Splits on commas and then on the first '=', so "a=1,b=x=y" gives a="1" and b="x=y";
        // pieces with no '=', such as the empty default, are skipped.
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Caps the walk at eight screens so a cycle of screens that open each other still ends.
        for (int step = 1; intent != null && step <= 8; step++) {
            ComponentName component = intent.getComponent();
            // A started intent with no component, or one for another package such as a store page,
            // cannot be built here, so the walk ends.
            if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("opens outside the app: " + intent);
                break;
            }
            // Fails with ClassCastException if the named class is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup().get();
            // 80 passes of 100 ms give 8 s of looper time for the app's delays; each 10 ms real
            // sleep lets background threads move on between passes.
            for (int i = 0; i < 80; i++) {
                TestDevice.advance(100);
                Thread.sleep(10);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + step + ": " + component.getClassName());
            printTexts(root);
            // A view with zero width or height is not drawn, because Bitmap.createBitmap rejects
            // zero sizes.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // getShortClassName gives ".Splash_Activity" for a class in the app package, so
                // screen 1 is saved as 1-Splash_Activity.png; the dots inside subpackage names are
                // removed too.
                File png = new File(dir, step + "-" + component.getShortClassName().replace(".", "") + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   picture: " + png);
            }
            // Returns null when the screen started nothing, which ends the loop.
            intent = TestDevice.nextStarted();
        }
    }

    /**
     * Walks the tree depth-first and skips any subtree that is not VISIBLE, so texts from GONE or
     * INVISIBLE parents are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
