/*
 * Robolectric tests drive MainActivity and ThemeActivity through launching the grid, tapping a
 * cell, choosing menu items and setting a wallpaper from a picture served over local HTTP. The ads
 * and consent stubs answer synchronously, so their effects show right after the triggering call.
 */
package com.projeto.wallpapersproject;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The 5000 dp tall screen lets every cell be laid out at once, since getChildCount counts only
 * attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h5000dp")
public class MainActivityTest {
    /**
     * JUnit builds a new instance per test, so each test gets a freshly set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);
    private final RecyclerView grid = activity.findViewById(R.id.recyclerView);

    @Test
    public void launchShowsSeventeenCellsInThreeColumnsAndAsksForStorage() {
        assertEquals(17, grid.getChildCount());
        // Cell 16 is in column 16 % 3 = 1. Across 600 px, three columns are 200 px wide, so its
        // left edge is 200.
        assertEquals(200, grid.getChildAt(16).getLeft());
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void tapOnFifthCellOpensItsThemeAndLoadsTheNextAd() throws Exception {
        // The private ad field is read by reflection to check that a tap replaces it.
        java.lang.reflect.Field ad = MainActivity.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        Object shown = ad.get(activity);
        // The touch lands 9 px inside the fifth cell's top-left corner. A down and an up 50 ms
        // later form a single tap.
        int x = grid.getChildAt(4).getLeft() + 9, y = grid.getChildAt(4).getTop() + 9;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(ThemeActivity.class, shadowOf(started).getIntentClass());
        assertEquals("4", started.getStringExtra("PATH_PICTURE"));
        // The stub load calls back at once, so the field already holds a new ad.
        assertNotSame(shown, ad.get(activity));
        assertNotNull(ad.get(activity));
    }

    @Test
    public void menuOpensInfoRatesAndShowsTheOtherApp() {
        shadow.clickMenuItem(R.id.info);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadow.getNextStartedActivity()).setup().get();
        assertEquals(info.getString(R.string.info), ((TextView) shadowOf(info).getContentView()).getText().toString());
        shadow.clickMenuItem(R.id.avalie);
        // filterEquals compares action and data but ignores extras.
        assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.avalie))).filterEquals(shadow.getNextStartedActivity()));
        shadow.clickMenuItem(R.id.aplicativo3);
        assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app3)))
                .filterEquals(shadow.getNextStartedActivity()));
    }

    @Test
    public void themeSetsThePictureAsWallpaperOnlyOnceLoaded() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×6 PNG is served by an HTTP server bound to a loopback port, where port 0 picks a
        // free one.
        Bitmap.createBitmap(4, 6, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 0, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            png.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        String old = MainActivity.link[2];
        // link is a static array shared with other tests, so the finally block restores it.
        MainActivity.link[2] = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, new Intent().putExtra("PATH_PICTURE", "2")).setup().get();
            ImageView image = theme.findViewById(R.id.imageView);
            // The server has not started yet, so the picture has not arrived and this press must
            // not set a wallpaper.
            theme.findViewById(R.id.button).performClick();
            assertNull(shadowOf(WallpaperManager.getInstance(theme)).getBitmap(WallpaperManager.FLAG_SYSTEM));
            server.start();
            // Waits up to 100 × 50 ms = 5 s, idling the main looper so the posted setImageBitmap
            // runs.
            for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            theme.findViewById(R.id.button).performClick();
            assertNotNull(shadowOf(WallpaperManager.getInstance(theme)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        } finally {
            MainActivity.link[2] = old;
            server.stop(0);
        }
    }
}
