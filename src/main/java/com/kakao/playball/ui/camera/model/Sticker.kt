/*
 * Holds a list of StickerItem entries, empty by default, so it can be built without arguments.
 */
package com.kakao.playball.ui.camera.model

data class Sticker(
    var itemList: List<StickerItem> = emptyList()
)
