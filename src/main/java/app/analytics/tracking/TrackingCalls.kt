@file:JvmName("TrackingKt")

package app.analytics.tracking

import com.kakao.tiara.data.Meta

/*
 * The tracking calls of the screens on the tracker they are handed (TrackingKt.click and
 * TrackingKt.page from Java, meta and custom properties optional; clickWithName from Kotlin).
 */

/**
 * Records a click on the tracker; meta and ga are optional.
 */
@JvmOverloads
fun click(
    tracker: AnalyticsTracker,
    section: String,
    pageName: String,
    layer1: String, layer2: String?,
    actionName: String,
    meta: Meta? = null,
    ga: Map<String, String>? = null
) {
    tracker.logClick(section, pageName, layer1, layer2, actionName, meta, ga)
}

/**
 * Records a page view, which takes no layers or Meta, unlike click.
 */
@JvmOverloads
fun page(
    tracker: AnalyticsTracker,
    section: String,
    pageName: String,
    actionName: String,
    ga: Map<String, String>? = null
) {
    tracker.logPage(section, pageName, actionName, ga)
}

/**
 * A click whose Meta also carries a name (the tracker's logEventDefaults).
 */
fun clickWithName(
    trackingContext: AnalyticsTracker,
    screen: String, category: String,
    tiara: String, section: String?,
    description: String,
    title: String?,
    category1: String?, category2: String?,
    linkId: String?
) {
    trackingContext.logEventDefaults(screen, category, tiara, section, description, title, category1, category2, linkId)
}
