/*
 * Mutable sticker item description; every field has a default, so each can be set after a
 * no-argument construction.
 */
package com.kakao.playball.ui.camera.model

data class StickerItem(
    var folderName: String? = null,
    var type: String? = null,
    var frames: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var x: Int = 0,
    var y: Int = 0,
    var modifiedDatetime: Long = 0
)
