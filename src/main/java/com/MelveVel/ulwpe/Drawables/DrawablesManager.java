/*
 * Registry of drawables keyed by id, with extra lookup maps for images and animations. Adding an
 * image or animation also stores it in the general drawables map, and removing one also removes
 * that id from the general map. The general map is therefore the one recycle walks. Adding with an
 * id that is already present replaces the earlier entry in each map the add touches.
 */
package com.MelveVel.ulwpe.Drawables;

import java.util.HashMap;

public class DrawablesManager {

    private HashMap<String, Drawable> drawables = new HashMap<String, Drawable>();
    private HashMap<String, Image> images = new HashMap<String, Image>();
    private HashMap<String, Animation> animations = new HashMap<String, Animation>();

    public DrawablesManager() {
    }

    public HashMap<String, Drawable> getDrawables() {
        return drawables;
    }

    public void addDrawable(Drawable drawable) {
        getDrawables().put(drawable.getId(), drawable);
    }

    public void removeDrawable(String id) {
        getDrawables().remove(id);
    }

    public Drawable getDrawable(String id) {
        return getDrawables().get(id);
    }

    public HashMap<String, Image> getImages() {
        return images;
    }

    public void addImage(Image image) {
        getImages().put(image.getId(), image);

        addDrawable(image);
    }

    public void removeImage(String id) {
        getImages().remove(id);

        removeDrawable(id);
    }

    public Image getImage(String id) {
        return getImages().get(id);
    }

    public HashMap<String, Animation> getAnimations() {
        return animations;
    }

    public void addAnimation(Animation animation) {
        getAnimations().put(animation.getId(), animation);

        addDrawable(animation);
    }

    public void removeAnimation(String id) {
        getAnimations().remove(id);

        removeDrawable(id);
    }

    public Animation getAnimation(String id) {
        return getAnimations().get(id);
    }

    /**
     * Images and animations are reached here through the general map, because their add methods
     * also register them there.
     */
    public void recycle() {
        for(Drawable drawable: getDrawables().values()) {
            drawable.recycle();
        }
    }

}
