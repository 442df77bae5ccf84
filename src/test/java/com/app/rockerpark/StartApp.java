/*
 * Runs the app's start screens in one Robolectric test with native graphics. It launches the
 * splash, snapshots it, and lets 1.5 s of real and looper time pass. If the guide pager appears,
 * it jumps to the last page, waits for every laid-out page image and taps enter. Either way it
 * follows the splash to MainModifyActivity. Each snapshot prints the visible texts and writes
 * target/screens/<SimpleName>.png, so later snapshots of the same screen overwrite earlier ones.
 */
package com.app.rockerpark;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.app.rockerpark.login.WelcomeTwoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as its host would run it: the stub server in this JVM, then the launcher
 * WelcomeTwoActivity, following each screen it opens until the main screen. Prints each screen
 * and saves a screenshot of each under target/screens/. Run with `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws IOException {
        System.out.println("stub server: " + server.url());
        // the user is at the venues' city and allows location when asked
        if (System.getProperty("stubs.location") == null) {
            // The property is set only when it is absent, so a location set before the test runs
            // is kept.
            System.setProperty("stubs.location", "30.27,120.15");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = launch(WelcomeTwoActivity.class);
        show(splash);
        idle(1500);
        show(splash);
        ViewPager guide = splash.findViewById(R.id.viewpager);
        // Either outcome ends the wait, the guide showing or the splash finishing; if neither
        // comes, waitUntil fails after 10 s.
        waitUntil(() -> guide.getVisibility() == View.VISIBLE || splash.isFinishing());
        if (guide.getVisibility() == View.VISIBLE) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            // Only the pager's current children are checked, and the lambda returns true once none
            // lacks a drawable, including when it has no children.
            waitUntil(() -> {
                for (int i = 0; i < guide.getChildCount(); i++) {
                    if (((ImageView) guide.getChildAt(i).findViewById(R.id.iv_welcome)).getDrawable() == null) {
                        return false;
                    }
                }
                return true;
            });
            show(splash);
            click(splash, R.id.tv_enter);
        }
        Activity main = follow(splash, MainModifyActivity.class);
        // Gives the main screen 2 s for its first replies to arrive before the snapshot.
        idle(2000);
        show(main);
        assertEquals(MainModifyActivity.class, main.getClass());
    }

    private static void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + visibleTexts(root));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        // A root not yet laid out has a width or height of 0, which createBitmap rejects; the max
        // keeps the bitmap at least 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }
}
