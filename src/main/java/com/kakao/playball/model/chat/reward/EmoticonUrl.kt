/*
 * Holds up to three image addresses for one emoticon, as gif, png and webp; each may stay null.
 */
package com.kakao.playball.model.chat.reward

class EmoticonUrl {
    var gif: String? = null
    var png: String? = null
    var webp: String? = null
}
