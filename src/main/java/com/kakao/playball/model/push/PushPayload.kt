/*
 * Mutable push message content: title, description, image URL and link, all starting empty.
 */
package com.kakao.playball.model.push

import com.kakao.emoticon.util.StringUtils

class PushPayload {
    var title = StringUtils.EMPTY
    var description = StringUtils.EMPTY
    var imageUrl = StringUtils.EMPTY
    var link = StringUtils.EMPTY
}
