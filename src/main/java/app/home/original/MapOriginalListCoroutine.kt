/*
 * Turns video items into indexed row items, dropping those without a row model; a null list gives
 * an empty list.
 */
package app.home.original

import com.kakao.playball.domain.model.VideoItem
import com.kakao.playball.domain.model.toRowUiModel

fun mapOriginalList(originalList: List<VideoItem>?): List<ListItem.VideoItem> =
    originalList?.mapIndexedNotNull { index, videoItem ->
        videoItem.toRowUiModel(index)?.let { ListItem.VideoItem(it) }
    } ?: emptyList()
