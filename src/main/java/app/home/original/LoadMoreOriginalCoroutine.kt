/*
 * Loads the original videos after lastId, and does nothing while lastId is null.
 */
package app.home.original

import com.kakao.playball.ui.home.original.OriginalTotalViewModel

suspend fun OriginalTotalViewModel.loadMoreOriginal() {
    val currentLastId: Long = this.lastId ?: return
    loadAndUpdate(currentLastId)
}
