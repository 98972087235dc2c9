/*
 * Chooses one VAST media file for playback by comparing each file's pixel area with the device
 * screen area. Entries without a URL are first removed from the caller's list. The remaining
 * entries are then sorted in place, so the list passed in is both shortened and reordered. The
 * screen size is read once, in the constructor.
 */
package com.kakao.tv.player.ad.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.ads.model.VastMediaFile;
import com.kakao.tv.player.utils.PlayerLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class VastMediaFilePicker {
    public static final String TAG = "VastMediaFilePicker";

    public Context context;
    public int deviceWidth;
    public int deviceHeight;
    public int deviceArea;

    public VastMediaFilePicker(Context context) {
        this.context = context;
        setDeviceWidthHeight();
    }

    /**
     * Screen metrics are captured only at construction, so deviceArea stays fixed for the life of
     * the picker even if the display size later differs.
     */
    private void setDeviceWidthHeight() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        deviceWidth = metrics.widthPixels;
        deviceHeight = metrics.heightPixels;
        deviceArea = deviceWidth * deviceHeight;
    }

    /**
     * Removes entries through the iterator so the list can be edited while it is walked. The
     * caller's list is modified, and the remaining size is returned.
     */
    private int validateMediaFiles(List<VastMediaFile> mediaFiles) {
        Iterator<VastMediaFile> iter = mediaFiles.iterator();
        while (iter.hasNext()) {
            VastMediaFile vastVideo = iter.next();
            if (TextUtils.isEmpty(vastVideo.getUrl())) {
                PlayerLog.e(TAG, "validateMediaFiles error : mediafile url empty");
                iter.remove();
            }
        }
        return mediaFiles.size();
    }

    public VastMediaFile pickMediaFile(List<VastMediaFile> mediaFiles) {
        // Returns null for a null list or when every entry had an empty URL.
        if (mediaFiles == null || validateMediaFiles(mediaFiles) == 0) {
            return null;
        }
        // A single valid file is returned without sorting.
        if (mediaFiles.size() == 1) {
            return mediaFiles.get(0);
        }
        Collections.sort(mediaFiles, new AreaComparator());
        return mediaFiles.get(0);
    }

    public String pickMediaFileUrl(List<VastMediaFile> mediaFiles) {
        VastMediaFile mediaFile = pickMediaFile(mediaFiles);
        return mediaFile != null ? mediaFile.getUrl() : null;
    }

    /**
     * Orders files by how close their area is to the device area, nearest first, with ties broken
     * by ascending bitrate. Example on a 1080x1920 screen (area 2073600): a 1920x1080 file has
     * delta 0, a 1280x720 file has delta 1152000, so the 1920x1080 file sorts first. With equal
     * deltas, the lower bitrate wins.
     */
    private class AreaComparator implements Comparator<VastMediaFile> {
        @Override
        public int compare(VastMediaFile lhs, VastMediaFile rhs) {
            int lhsArea = lhs.getWidth() * lhs.getHeight();
            int rhsArea = rhs.getWidth() * rhs.getHeight();

            int lhsDeviceAreaDelta = Math.abs(lhsArea - deviceArea);
            int rhsDeviceAreaDelta = Math.abs(rhsArea - deviceArea);

            if (lhsDeviceAreaDelta < rhsDeviceAreaDelta) {
                return -1;
            } else if (lhsDeviceAreaDelta > rhsDeviceAreaDelta) {
                return 1;
            } else {
                return lhs.getBitrate() - rhs.getBitrate();
            }
        }
    }
}
