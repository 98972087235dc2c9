/*
 * Defines a tracking contract in which implementers supply click and page. The two default helpers
 * pack provider, provider type, id and, in one case, a name into a Meta, then delegate to click
 * with ga left null.
 */
package app.analytics.tracking

import com.kakao.tiara.data.Meta

interface AnalyticsTracker {

    fun clickWithProvider(
        section: String,
        pageName: String,
        layer1: String,
        layer2: String?,
        actionName: String,
        provider: String?,
        providerType: String?,
        id: String?
    ) {
        click(
            section, pageName, layer1, layer2, actionName,
            Meta.Builder().provider(provider).providerType(providerType).id(id).build()
        )
    }

    /**
     * Same as clickWithProvider, except that name is also set on the Meta.
     */
    fun clickWithName(
        section: String, pageName: String,
        layer1: String, layer2: String?,
        actionName: String,
        name: String?,
        provider: String?,
        providerType: String?,
        id: String?
    ) {
        click(
            section, pageName, layer1, layer2, actionName,
            Meta.Builder().name(name).provider(provider).providerType(providerType).id(id).build()
        )
    }

    /**
     * Only click and page need implementing; meta and ga default to null, so callers may omit
     * them.
     */
    fun click(section: String,
              pageName: String,
              layer1: String, layer2: String?,
              actionName: String,
              meta: Meta? = null,
              ga: Map<String, Any>? = null)

    fun page(section: String,
             pageName: String,
             layer1: String,
             ga: Map<String, Any>? = null)
}
