/*
 * Event reporting a clicked item of any type, with an optional from string, source ImageView and
 * reload flag. Every extended constructor delegates to the two-argument one first and then sets
 * its extras; unset fields stay null or false.
 */
package com.kakao.playball.event;

import android.widget.ImageView;

import com.kakao.playball.event.base.BaseEvent;

public class ItemClickEvent extends BaseEvent {

    public String from;
    /**
     * Typed as Object, so receivers must cast it after checking its runtime class.
     */
    public Object item;
    public ImageView imageView;
    public boolean reloadItem = false;
    /**
     * No constructor assigns value; it can only be set through the public field.
     */
    public String value;

    public ItemClickEvent(@EventConstants.EventCode int eventCode, Object item) {
        super(eventCode);
        this.item = item;
    }

    public String getFrom() {
        return from;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Object getItem() {
        return item;
    }

    public String getValue() {
        return value;
    }

    public boolean isReloadItem() {
        return reloadItem;
    }

    public ItemClickEvent(@EventConstants.EventCode int eventCode, Object item, String from) {
        this(eventCode, item);
        this.from = from;
    }

    public ItemClickEvent(@EventConstants.EventCode int eventCode, Object item, ImageView imageView) {
        this(eventCode, item);
        this.imageView = imageView;
    }

    public ItemClickEvent(@EventConstants.EventCode int eventCode, Object item, ImageView imageView, String from) {
        this(eventCode, item);
        this.imageView = imageView;
        this.from = from;
    }

    /**
     * The only constructor that can set reloadItem to true.
     */
    public ItemClickEvent(@EventConstants.EventCode int eventCode, Object item, ImageView imageView, String from, boolean reloadItem) {
        this(eventCode, item);
        this.imageView = imageView;
        this.from = from;
        this.reloadItem = reloadItem;
    }
}
