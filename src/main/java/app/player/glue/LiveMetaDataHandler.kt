/*
 * A LiveMetaData callback whose shared EMPTY_HANDLER instance does nothing with the updates it
 * receives.
 */
package app.player.glue

import com.kakao.tv.player.model.metadata.LiveMetaData

class LiveMetaDataHandler : (LiveMetaData) -> Unit {
    companion object {
        @JvmField
        val EMPTY_HANDLER = LiveMetaDataHandler()
    }

    override fun invoke(p1: LiveMetaData) {
        // Live metadata updates are ignored.
    }
}
