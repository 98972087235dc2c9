/*
 * Applies a String passed to d to one of three player view targets, chosen by mode: a toast, the
 * cover image URL, or the debug text.
 */
package com.kakao.tv.player.view

import c2.r.v

// mode picks which part of the player view receives the value
class SyriNiaPlayerViewStringObserver<T> (private val mode : Int, private val view : SyriNiaPlayerView) : v {

    override fun d( value: Any?) {
        when (mode){
            0 -> {
                val message = value as String?
                view.showToast(message)
            }
            // A null URL is passed to loadImage as an empty string.
            1 -> {
                val url = value as String?
                view.coverImageOf().loadImage(url ?: "")
            }
            2 -> {
                val s = value as String?
                view.textDebugOf().text=s
            }
            else -> throw NullPointerException()
        }

    }
}
