/*
 * Pairs a video profile with the URL for it; both fields are public and stay null until assigned.
 */
package com.kakao.tv.player.models;

import com.kakao.tv.player.common.SyriNiaEnums;

public class VideoLocation {
    public SyriNiaEnums.VideoProfile profile;
    public String url;

    public SyriNiaEnums.VideoProfile getProfile() {
        return profile;
    }


    public String getUrl() {
        return url;
    }
}
