package app.player.util;

import com.kakao.tv.player.model.enums.ContentType;
import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.katz.KatzPlay;
import com.kakao.tv.player.model.katz.PurchaseData;
import com.kakao.tv.player.model.VideoMeta;

import g.a.c.a.a.metadata.RawMediaData;
import app.prefs.PlayerPrefs;

/**
 * KatzPlay to RawMediaData, moved out of the R8-merged PlayerUtilsKt host. It needs the KatzPlay
 * with videoMeta/dashMeta (VideoMeta of url + DrmInfo) that the kept player model lacks, so it stays
 * out of the build; nothing in the tree calls it.
 */
public final class MediaRawDataKt {
    private MediaRawDataKt() {
    }

    public static final RawMediaData toMediaRawData(KatzPlay $this$toMediaRawData, VideoProfile videoProfile) {
        VideoLocation videoLocation = $this$toMediaRawData.getVideoLocation();
        boolean isNpp = (videoLocation != null ? videoLocation.getContentType() : null) == ContentType.NPP;
        CharSequence dashVideoUrl = $this$toMediaRawData.getDashVideoUrl();
        VideoProfile profile;
        // The location's own profile is used only when there is no DASH URL and the content is not
        // NPP. Otherwise the profile falls back from the given one, to the saved preference, to
        // AUTO.
        if ((dashVideoUrl == null || dashVideoUrl.length() == 0) && !isNpp) {
            VideoLocation location = $this$toMediaRawData.getVideoLocation();
            profile = location != null ? location.getProfile() : null;
        } else {
            profile = videoProfile != null ? videoProfile : PlayerPrefs.getVideoProfile();
            if (profile == null) {
                profile = VideoProfile.AUTO;
            }
        }
        VideoMeta videoMeta = $this$toMediaRawData.getVideoMeta();
        // Without video meta there is nothing to play, so null is returned.
        if (videoMeta == null) {
            return null;
        }
        PurchaseData purchase = $this$toMediaRawData.getPurchase();
        PurchaseData purchase1 = $this$toMediaRawData.getPurchase();
        // The resume offset is in seconds and is converted to milliseconds: 90 becomes 90,000.
        return new RawMediaData(videoMeta, $this$toMediaRawData.getDashMeta(), profile,
                $this$toMediaRawData.getResumeOffsetSec() * 1000L, $this$toMediaRawData.getPvt(),
                $this$toMediaRawData.getVmapReq(), $this$toMediaRawData.getSkipOnErrorOfAdApi(),
                $this$toMediaRawData.getSkipOnErrorOfAdContents(), $this$toMediaRawData.getSeekUrl(),
                $this$toMediaRawData.getIntro(),
                purchase != null ? purchase.getPurchaseLink() : null,
                purchase1 != null ? purchase1.getGuideMessage() : null);
    }
}
