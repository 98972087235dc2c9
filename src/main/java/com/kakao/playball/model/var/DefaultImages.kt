/*
 * Holds a list of default profile image strings, empty when none is given.
 */
package com.kakao.playball.model.`var`

data class DefaultImages (

        var userDefaultProfileImageList : List<String> = ArrayList<String>()

)
