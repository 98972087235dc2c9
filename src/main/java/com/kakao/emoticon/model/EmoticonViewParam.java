package com.kakao.emoticon.model;

import com.google.gson.annotations.SerializedName;
import com.kakao.emoticon.net.response.ItemSubType;

import org.json.JSONObject;

/**
 * One emoticon image of a set (set id, kind, version and the image's number in the set), as the
 * keyboard hands it out and as a chat message carries it.
 */
public class EmoticonViewParam {
    @SerializedName("item_id")
    public String emoticonId;
    @SerializedName("item_sub_type")
    public ItemSubType emoticonType;
    @SerializedName("item_version")
    public int emoticonVersion;
    @SerializedName("resource_id")
    public int resourceId;

    public EmoticonViewParam(String emoticonId, ItemSubType emoticonType, int emoticonVersion, int resourceId) {
        this.emoticonId = emoticonId;
        this.emoticonType = emoticonType;
        this.emoticonVersion = emoticonVersion;
        this.resourceId = resourceId;
    }

    /**
     * Reads the JSON a chat message carries; gives null when it is not such JSON or has no item
     * id.
     */
    public static EmoticonViewParam get(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String id = object.optString("item_id", null);
            if (id == null) {
                return null;
            }
            // Chat messages carry item_version; older callers wrote item_ver.
            return new EmoticonViewParam(id, ItemSubType.valueOf(object.optInt("item_sub_type", 0)),
                    object.optInt("item_version", object.optInt("item_ver", 0)), object.optInt("resource_id", 0));
        } catch (Exception e) {
            return null;
        }
    }

    public String getEmoticonId() {
        return emoticonId;
    }

    public ItemSubType getEmoticonType() {
        return emoticonType;
    }

    public int getEmoticonVersion() {
        return emoticonVersion;
    }

    public int getResourceId() {
        return resourceId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EmoticonViewParam)) {
            return false;
        }
        EmoticonViewParam other = (EmoticonViewParam) o;
        return emoticonId != null && emoticonId.equals(other.emoticonId) && resourceId == other.resourceId
                && emoticonVersion == other.emoticonVersion;
    }

    @Override
    public int hashCode() {
        return (emoticonId != null ? emoticonId.hashCode() : 0) * 31 + resourceId;
    }
}
