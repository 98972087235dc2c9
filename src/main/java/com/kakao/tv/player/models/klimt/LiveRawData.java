/*
 * Live counterpart of ClipRawData that holds only pvt, location and VMAP request. Every getter is
 * nullable and there are no setters, so the public fields are the only way to fill it.
 */
package com.kakao.tv.player.models.klimt;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.models.pvt.Pvt;

public class LiveRawData {
    public Pvt pvt;
    public VideoLocation videoLocation;
    public JsonElement vmapReq;

    @Nullable
    public Pvt getPvt() {
        return pvt;
    }

    @Nullable
    public VideoLocation getVideoLocation() {
        return videoLocation;
    }

    @Nullable
    public JsonElement getVmapJsonObject() {
        return vmapReq;
    }
}
