package com.kakao.tv.player.view

import c2.r.v

// mode picks which seeking update of the player view receives the value
class SyriNiaPlayerViewIntObserver<T> (private val mode : Int, private val view : SyriNiaPlayerView ) : v {

    override fun d( value: Any?) {
        // A null value passes through; any mode other than 0 or 1 throws NullPointerException.
        when (mode){
            0 -> view.updateLeftSeeking(value as Int?)
            1 -> view.updateRightSeeking(value as Int?)
            else -> throw NullPointerException()
        }

    }
}
