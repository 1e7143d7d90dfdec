/*
 * Robolectric tests that the manifest registers LiveWallpaper as a wallpaper service with the bind
 * permission, a description and a thumbnail. A second test drives the engine through its create,
 * surface and visibility callbacks against a proxy SurfaceHolder that draws into an in-memory
 * bitmap. It checks that frames keep posting while visible, stop when hidden, and that every
 * bitmap is recycled on destroy. Native graphics mode makes the drawn pixels readable.
 */
package com.valmelia.MeteorShowerLWPFree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.MelveVel.ulwpe.Drawables.Animation;
import com.MelveVel.ulwpe.Drawables.Drawable;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {

    @Test
    public void isListedAsLiveWallpaper() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Exactly one service must answer the wallpaper intent, and its metadata must parse into a
        // WallpaperInfo.
        List<ResolveInfo> found = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals("android.permission.BIND_WALLPAPER", found.get(0).serviceInfo.permission);
        WallpaperInfo info = new WallpaperInfo(app, found.get(0));
        assertEquals(LiveWallpaper.class.getName(), info.getServiceName());
        assertEquals(app.getString(R.string.WallpaperDescription), info.loadDescription(pm).toString());
        assertNotNull(info.loadThumbnail(pm));
    }

    @Test
    public void drawsFramesWhileVisibleAndRecyclesOnDestroy() {
        Bitmap screen = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888);
        int[] frames = {0};
        // The comparison is always true, so every lockCanvas call is counted and returns a canvas
        // over screen; every other method returns null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") && frames[0]++ >= 0 ? new Canvas(screen) : null);
        LiveWallpaper service = Robolectric.buildService(LiveWallpaper.class).create().get();
        LiveWallpaper.LiveEngine engine = (LiveWallpaper.LiveEngine) service.onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, 200, 50);
        engine.onVisibilityChanged(true);
        // At one post per 40 ms, a second of main-looper time yields about 25 frames, hence the
        // check for more than 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(frames[0] > 20);
        int x = 0;
        for (Drawable drawable : engine.manager.getDrawables().values()) {
            // One pixel per drawable, read at its running x offset, confirms the side-by-side
            // layout.
            assertEquals(drawable.getBitmap(0).getPixel(24, 24), screen.getPixel(x + 24, 24));
            x += drawable.getWidth();
        }
        Animation shower = engine.manager.getAnimation("shower");
        // getBitmap(0) reads the current frame without advancing time, and after the idled second
        // it must not be the first frame.
        assertNotSame(shower.getFrames().get(0), shower.getBitmap(0));

        engine.onVisibilityChanged(false);
        int shown = frames[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Hiding removed the pending callback, so idling draws nothing more.
        assertEquals(shown, frames[0]);

        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
        service.onDestroy();
        // The engine's onDestroy, not the service's, recycles the manager's bitmaps.
        assertTrue(engine.manager.getImage("icon").getBitmap().isRecycled());
        assertTrue(shower.getFrames().stream().allMatch(Bitmap::isRecycled));
    }
}
