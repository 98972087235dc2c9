/*
 * Mutable event payload whose defaults, -1, empty text and null bytes, mean unset.
 */
package com.kakao.playball.ui.camera.event

class CastEvent(var msg: Int = -1, var error: String = "", var quitType: Int = -1, var bytes: ByteArray? = null)
