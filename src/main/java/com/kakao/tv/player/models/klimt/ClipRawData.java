/*
 * Raw data for one clip: its vid, standard profile, start position, output list, chosen location,
 * pvt block and VMAP request JSON. Only startPosition and videoLocation can be changed through
 * methods, though all fields are public. The VideoLocation type used here comes from the model
 * package, not the models package.
 */
package com.kakao.tv.player.models.klimt;

import com.google.gson.JsonElement;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.Output;
import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.models.pvt.Pvt;

import java.util.List;

public class ClipRawData {
    public String vid;
    public SyriNiaEnums.VideoProfile standardProfile;
    public int startPosition;
    public List<Output> outputList;
    public VideoLocation videoLocation;
    public Pvt pvt;
    public JsonElement vmapReq;

    public List<Output> getOutputList() {
        return outputList;
    }

    public Pvt getPvt() {
        return pvt;
    }

    public SyriNiaEnums.VideoProfile getStandardProfile() {
        return standardProfile;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public String getVid() {
        return vid;
    }

    public VideoLocation getVideoLocation() {
        return videoLocation;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Returns vmapReq as stored; as a Gson JsonElement it may be an object, an array, a primitive
     * or JsonNull.
     */
    public JsonElement getVmapJsonObject() {
        return vmapReq;
    }

    public void setVideoLocation(VideoLocation videoLocation) {
        this.videoLocation = videoLocation;
    }


}
