/*
 * Filters live links down to those whose live needs no password and is neither in violation nor
 * finished.
 */
package com.kakao.playball.utils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.kakao.playball.common.listener.RetrieveItemValue;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveStatus;

import java.util.List;

public class LiveLinkUtils {

    /**
     * Returns false for a null link, a link without a live, or a null status.
     */
    public static RetrieveItemValue<LiveLink, Boolean> LIVE_LINK_ENABLE_FILTER =
            liveLink -> {
                if (liveLink != null && liveLink.getLive() != null) {
                    return !liveLink.getLive().getNeedPassword()
                            && liveLink.getLive().getStatus() != null
                            && !liveLink.getLive().getStatus().equals(LiveStatus.VIOLATION)
                            && liveLink.getLive().getStatus() != null
                            && !liveLink.getLive().getStatus().equals((LiveStatus.FINISHED));
                }

                return false;
            };


    public static @NonNull
    List<LiveLink> getAvailableLiveLinkList(@NonNull final List<LiveLink> liveLinks) {
        // Collections2.filter gives a lazy view, so copying it into a new ArrayList fixes the
        // result at call time. A null filter value counts as false, so such links are dropped.
        return Lists.newArrayList(
                Collections2.filter(liveLinks, element -> Optional.fromNullable(LIVE_LINK_ENABLE_FILTER.getItemValue(element)).or(false))
        );
    }
}
