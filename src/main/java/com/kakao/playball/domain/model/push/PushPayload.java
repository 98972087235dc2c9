package com.kakao.playball.domain.model.push;

/**
 * Every field starts as an empty string. The setters store whatever they are given, null included,
 * so the getters can still return null.
 */
public final class PushPayload {
    private String title = "";
    private String description = "";
    private String imageUrl = "";
    private String link = "";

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
