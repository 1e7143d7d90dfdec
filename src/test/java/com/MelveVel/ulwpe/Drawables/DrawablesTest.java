/*
 * Robolectric tests for the drawable package. They cover the manager's storage by id, replacement
 * of duplicates, removal and recycling, and the animation's mapping from accumulated time and
 * start frame to a frame. They also cover the image returning one fixed bitmap and cloning, which
 * shares bitmaps under a new id.
 */
package com.MelveVel.ulwpe.Drawables;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawablesTest {

    private static Bitmap bitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Frame 0 is 3x4 and the rest are 5x6, so the size assertions show the animation takes its
     * size from frame 0; JUnit builds a new instance per test, so recycling these in one test
     * leaves the others unaffected.
     */
    private final List<Bitmap> frames = Arrays.asList(bitmap(3, 4), bitmap(5, 6), bitmap(5, 6), bitmap(5, 6), bitmap(5, 6));

    @Test
    public void managerKeepsReplacesRemovesAndRecyclesById() {
        DrawablesManager manager = new DrawablesManager();
        Image replaced = new Image("a", bitmap(2, 2));
        Image image = new Image("a", bitmap(2, 2));
        Animation animation = new Animation("b", frames, 100);
        manager.addImage(replaced);
        manager.addImage(image);
        manager.addAnimation(animation);
        // Adding a second image with the same id replaces the first, which is why recycling later
        // leaves the replaced bitmap alive.
        assertSame(image, manager.getDrawable("a"));
        assertSame(image, manager.getImage("a"));
        assertSame(animation, manager.getDrawable("b"));
        assertSame(animation, manager.getAnimation("b"));

        manager.recycle();
        assertTrue(image.getBitmap().isRecycled());
        assertFalse(replaced.getBitmap().isRecycled());
        assertTrue(frames.stream().allMatch(Bitmap::isRecycled));

        manager.removeImage("a");
        manager.removeAnimation("b");
        assertNull(manager.getImage("a"));
        assertNull(manager.getAnimation("b"));
        assertTrue(manager.getDrawables().isEmpty());
    }

    @Test
    public void animationFrameFollowsTimeStartFrameAndDurationAndWraps() {
        Animation animation = new Animation("a", frames, 100);
        assertEquals(3, animation.getWidth());
        assertEquals(4, animation.getHeight());
        // 99 ms stays in frame 0, one more reaches 100 ms and frame 1, and 400 more totals 500 ms,
        // which wraps five 100 ms frames back to frame 0.
        assertSame(frames.get(0), animation.getBitmap(99));
        assertSame(frames.get(1), animation.getBitmap(1));
        assertSame(frames.get(0), animation.getBitmap(400));
        animation.resetStartTime();
        animation.setStartFrame(2);
        // After the reset, 250 ms is frame 2 of the clock plus start frame 2, giving frame 4.
        assertSame(frames.get(4), animation.getBitmap(250));
        assertSame(frames.get(2), animation.getBitmap(-1000));
        animation.setStartTime(100);
        // A start time of 100 ms is one frame, and adding start frame 2 gives frame 3.
        assertSame(frames.get(3), animation.getBitmap(0));
    }

    @Test
    public void imageGivesItsBitmapEveryFrame() {
        Image image = new Image("a", bitmap(7, 9));
        assertSame(image.getBitmap(), image.getBitmap(12345));
        assertEquals(7, image.getWidth());
        assertEquals(9, image.getHeight());
    }

    @Test
    public void cloneSharesBitmapsUnderNewIdAndAnimationRestarts() {
        Image image = new Image("a", bitmap(2, 2));
        Image copied = image.clone("c");
        assertEquals("c", copied.getId());
        assertSame(image.getBitmap(), copied.getBitmap());

        Animation animation = new Animation("b", frames, 100);
        animation.setStartFrame(1);
        animation.getBitmap(250);
        Animation copy = animation.clone("d");
        assertEquals("d", copy.getId());
        assertSame(frames, copy.getFrames());
        // The copy starts at time zero and frame 0, although the original had start frame 1 and
        // 250 ms elapsed.
        assertSame(frames.get(0), copy.getBitmap(99));
    }
}
