/*
 * Callbacks that switch to or refresh a tab chosen by a parent and a child index.
 */
package com.kakao.playball.ui.cookie.listener

interface CookieBoxTabChanger {
    fun changeTab(parent : Int, child : Int)
    fun refreshTab(parent : Int, child : Int)
}
