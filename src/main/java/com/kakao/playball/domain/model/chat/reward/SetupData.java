/*
 * Display settings for a reward chat item: background, font and line colors as strings, an
 * emoticon image set, and an exposure time. Values come from a generated Moshi adapter or the
 * setters and are stored as given, with no parsing or range checks.
 */
package com.kakao.playball.domain.model.chat.reward;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SetupData {
    private String backgroundColor;
    private EmoticonUrl emoticonUrl;
    /**
     * Zero when absent. Negative values are not rejected.
     */
    private int exposureSecond;
    private String fontColor;
    private String lineColor;

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final EmoticonUrl getEmoticonUrl() {
        return this.emoticonUrl;
    }

    public final int getExposureSecond() {
        return this.exposureSecond;
    }

    public final String getFontColor() {
        return this.fontColor;
    }

    public final String getLineColor() {
        return this.lineColor;
    }

    public final void setBackgroundColor(String str) {
        this.backgroundColor = str;
    }

    public final void setEmoticonUrl(EmoticonUrl emoticonUrl) {
        this.emoticonUrl = emoticonUrl;
    }

    public final void setExposureSecond(int i) {
        this.exposureSecond = i;
    }

    public final void setFontColor(String str) {
        this.fontColor = str;
    }

    public final void setLineColor(String str) {
        this.lineColor = str;
    }
}
