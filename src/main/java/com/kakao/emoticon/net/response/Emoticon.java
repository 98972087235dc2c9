package com.kakao.emoticon.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * One emoticon set of the user, as the emoticon API lists it and as the emoticons table keeps it.
 * Two sets are equal when their item ids are equal, so lists fetched at different times can be
 * compared with contains.
 */
public class Emoticon {
    @SerializedName("item_id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("editor_name")
    public String editorName;
    /** Seconds since the epoch; 0 or less means the set never expires. */
    @SerializedName("expired_at")
    public long expiredAt;
    @SerializedName("item_ver")
    public int version;
    @SerializedName("item_sub_type")
    public ItemSubType itemSubType;
    @SerializedName("resource_count")
    public int resourceCount;
    @SerializedName("is_event_item")
    public boolean eventItem;
    public boolean show = true;
    public int orderIndex;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEditorName() {
        return editorName;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public int getVersion() {
        return version;
    }

    public ItemSubType getItemSubType() {
        return itemSubType;
    }

    public boolean isEventItem() {
        return eventItem;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    /** Expired once the expiry time, in seconds, lies before now. */
    public boolean isExpired() {
        return expiredAt > 0 && expiredAt * 1000L < System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emoticon && id != null && id.equals(((Emoticon) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
