/*
 * Boots the app inside Robolectric's simulated Android with real native drawing, then paints its
 * top-level window offscreen into a bitmap and writes it as a PNG. The startup screen can then be
 * looked at without a device or emulator.
 */
package com.zalteno.zouzoubai;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Android's part only. Robolectric creates App, then MainActivity as the launcher
 * would, and the window is saved to target/screen.png. Run with mvn test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        // setup() drives the activity through create, start, resume and making it visible, so the
        // decor view is attached and laid out before its size is read below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, so this relies on setup() having already
        // measured the window.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only because of the NATIVE graphics mode above; without it the
        // bitmap would stay blank.
        window.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, so the target folder must
        // already exist, as it does under a Maven run.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
