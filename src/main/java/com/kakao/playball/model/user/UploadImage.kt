/*
 * Holds an image URL that is empty by default, as is the one from empty().
 */
package com.kakao.playball.model.user

class UploadImage(var imageUrl: String? = "") {

    companion object {
        @JvmStatic
        fun empty() = UploadImage()
    }
}
