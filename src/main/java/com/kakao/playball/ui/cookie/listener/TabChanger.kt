/*
 * Callbacks that switch to or refresh a tab chosen by a single index.
 */
package com.kakao.playball.ui.cookie.listener

interface TabChanger {
    fun changeTab(index : Int)
    fun refreshTab(index : Int)
}
