/*
 * Holds how a reward is shown: colours as strings, the emoticon's image addresses, and an integer
 * exposureSecond that starts at zero.
 */
package com.kakao.playball.model.chat.reward

class SetupData {
    var backgroundColor: String? = null
    var emoticonUrl: EmoticonUrl? = null
    var exposureSecond: Int = 0
    var fontColor: String? = null
    var lineColor: String? = null
}
