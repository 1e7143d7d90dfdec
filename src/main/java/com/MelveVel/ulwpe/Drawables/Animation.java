/*
 * Frame-based drawable that picks one bitmap from a list according to elapsed time. Each getBitmap
 * call adds the given delta to an internal clock, clamped at zero. It then maps the clock to a
 * frame index, offset by the start frame and wrapped around the frame count. Width and height come
 * from the first frame when a non-empty list is set, and clone passes the same frame list to a new
 * instance under a new id.
 */
package com.MelveVel.ulwpe.Drawables;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Animation extends Drawable {

    private List<Bitmap> frames = new ArrayList<Bitmap>();
    private int framesCount;
    private int startFrame;
    private long time;
    private int frameDuration;

    public Animation(String id, List<Bitmap> frames, int frameDuration) {
        super(id);
        setFrames(frames);
        setFrameDuration(frameDuration);
    }

    public void setFrames(List<Bitmap> frames) {
        this.frames = frames;
        this.framesCount = frames.size();
        if (getFramesCount() > 0) {
            Bitmap frame = getFrames().get(0);
            setWidth(frame.getWidth());
            setHeight(frame.getHeight());
        }
    }

    public int getFramesCount() {
        return framesCount;
    }

    public int getFrameDuration() {
        return frameDuration;
    }

    public void setFrameDuration(int frameDuration) {
        this.frameDuration = frameDuration;
    }

    public void setStartFrame(int startFrame) {
        this.startFrame = startFrame;
    }

    public void setStartTime(long startTime) {
        time = startTime;
    }

    public List<Bitmap> getFrames() {
        return frames;
    }

    public void resetStartTime() {
        setStartTime(0);
    }

    @Override
    public Bitmap getBitmap(int dt) {
        time += dt;
        if (time < 0) {
            time = 0;
        }
        // Example: with startFrame 2, frameDuration 100, framesCount 4 and time 250, the index is
        // (2 + 250/100) % 4 = (2 + 2) % 4 = 0, so playback wraps to the first frame.
        int currentFrame = (int) (startFrame + time/getFrameDuration()) % getFramesCount();
        return (frames.get(currentFrame));
    }

    @Override
    public Animation clone(String newId) {
        return new Animation(newId, getFrames(), getFrameDuration());
    }

    @Override
    void recycle() {
        for(Bitmap bmp: getFrames()) {
            bmp.recycle();
        }
    }
}
