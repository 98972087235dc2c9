/*
 * Holds one link URL; the empty default allows construction without arguments.
 */
package com.kakao.playball.model.notice

data class Notice(

        var linkUrl: String = "")
