/*
 * Abstract base for drawables kept by id: subclasses return the bitmap to show after dt more
 * milliseconds, copy themselves under a new id, and free their bitmaps through the package-private
 * recycle.
 */
package com.MelveVel.ulwpe.Drawables;

import android.graphics.Bitmap;

public abstract class Drawable {

    private String id;
    /**
     * Width and height stay 0 until a subclass or caller sets them.
     */
    private int width;
    private int height;

    public Drawable(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public abstract Bitmap getBitmap(int dt);

    public abstract Drawable clone(String newId);

    abstract void recycle();
}
