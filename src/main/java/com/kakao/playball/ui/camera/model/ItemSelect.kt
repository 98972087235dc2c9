/*
 * Mutable pairing of a name with a selected flag; equality compares both fields.
 */
package com.kakao.playball.ui.camera.model

data class ItemSelect(
    var name: String,
    var selected: Boolean
)
