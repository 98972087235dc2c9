/*
 * Carries the title, description, image URL and link of a push message for Moshi JSON mapping.
 * Each field starts as an empty string. The masked constructor lets the adapter keep those
 * defaults for any field that was missing from the JSON.
 */
package com.kakao.playball.domain.model.push;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PushPayload {
    /**
     * These initial values mean a no-argument instance holds empty strings rather than nulls.
     */
    private String title = "";
    private String description = "";
    private String imageUrl = "";
    private String link = "";

    public PushPayload() {
    }

    /**
     * Stores each argument as given, with no null check.
     */
    public PushPayload(String title, String description, String imageUrl, String link) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.link = link;
    }

    /** The defaults constructor PushPayloadJsonAdapter looks up: a set mask bit keeps that field's default. */
    public PushPayload(String title, String description, String imageUrl, String link, int mask,
                       kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) sets title and imageUrl to "" and keeps the given
        // description and link.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : description,
                (mask & 4) != 0 ? "" : imageUrl, (mask & 8) != 0 ? "" : link);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }
}
