/*
 * Drawable holding one bitmap, returned unchanged whatever time delta is passed. Width and height
 * are read from the current bitmap on each call. Clone shares the same bitmap object, so recycling
 * either copy recycles it for both.
 */
package com.MelveVel.ulwpe.Drawables;

import android.graphics.Bitmap;

public class Image extends Drawable {

    protected Bitmap bitmap;

    public Image(String id, Bitmap bitmap) {
        super(id);
        setBitmap(bitmap);
    }

    @Override
    public Bitmap getBitmap(int dt) {
        return bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Image clone(String newId) {
        return new Image(newId, getBitmap());
    }

    @Override
    void recycle() {
        getBitmap().recycle();
    }
}
