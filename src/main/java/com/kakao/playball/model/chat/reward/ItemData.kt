/*
 * Describes one reward item. Count and price start at zero, and the currency, image and type
 * strings start at null.
 */
package com.kakao.playball.model.chat.reward

class ItemData {
    var count: Int = 0
    var currency: String? = null
    var imageUrl: String? = null
    var price: Int = 0
    var type: String? = null
}
