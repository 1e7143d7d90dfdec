/*
 * Runs a wallpaper service whose engine decodes resource bitmaps, on create, into a still image
 * and a three-frame animation held by a manager. While visible, the engine repaints them left to
 * right on black about every 40 ms. Surface and visibility callbacks store the holder and start or
 * cancel the repeating drawFrame post on the main-thread handler. onDestroy cancels that post and
 * recycles every bitmap. drawFrame needs onSurfaceCreated or onSurfaceChanged to have set the
 * holder first.
 */
package com.valmelia.MeteorShowerLWPFree;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.MelveVel.ulwpe.Drawables.Animation;
import com.MelveVel.ulwpe.Drawables.Drawable;
import com.MelveVel.ulwpe.Drawables.DrawablesManager;
import com.MelveVel.ulwpe.Drawables.Image;

import java.util.Arrays;

/**
 * The live wallpaper that Android starts: its engine draws the drawables side by side.
 */
public class LiveWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine();
    }

    class LiveEngine extends Engine {

        final DrawablesManager manager = new DrawablesManager();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frame = this::drawFrame;
        private SurfaceHolder holder;
        private boolean visible;
        /**
         * Set when the engine is built, so the first frame's dt also counts the time before the
         * first draw.
         */
        private long lastFrame = SystemClock.uptimeMillis();

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            manager.addImage(new Image("icon", decode(R.drawable.icon_wallpaper)));
            // Each of the three frames lasts 200 ms, as the animation tests show for their 100 ms
            // value.
            manager.addAnimation(new Animation("shower",
                    Arrays.asList(decode(R.drawable.star), decode(R.drawable.heart), decode(R.drawable.clover)), 200));
        }

        private Bitmap decode(int id) {
            return BitmapFactory.decodeResource(getResources(), id);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            } else {
                // visible is already false, so a drawFrame that is running will not post again
                // after this removal.
                handler.removeCallbacks(frame);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Handled as becoming hidden, so no frame is posted against a destroyed surface.
            onVisibilityChanged(false);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(frame);
            manager.recycle();
        }

        private void drawFrame() {
            long now = SystemClock.uptimeMillis();
            // Milliseconds since the previous frame, for example about 40 at the steady rate; this
            // advances the animation's clock.
            int dt = (int) (now - lastFrame);
            lastFrame = now;
            Canvas canvas = holder.lockCanvas();
            // lockCanvas may return null; nothing is drawn then, but the next frame is still
            // scheduled below.
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                int x = 0;
                // Each drawable is drawn at y 0, starting where the previous one's width ended, in
                // the manager map's iteration order.
                for (Drawable drawable : manager.getDrawables().values()) {
                    canvas.drawBitmap(drawable.getBitmap(dt), x, 0, null);
                    x += drawable.getWidth();
                }
                holder.unlockCanvasAndPost(canvas);
            }
            // Removing first keeps at most one frame pending even when a callback calls drawFrame
            // directly.
            handler.removeCallbacks(frame);
            if (visible) {
                handler.postDelayed(frame, 40);
            }
        }
    }
}
