/*
 * A MediaRouteButton that also calls an optional listener whenever performClick runs, whether from
 * a tap or from code, and returns the result of super unchanged.
 */
package com.kakao.playball.ui.player.widget

import android.content.Context
import android.util.AttributeSet
import androidx.mediarouter.app.MediaRouteButton

class KakaoMediaRouteButton(
    context: Context,
    attrs: AttributeSet?
) : MediaRouteButton(context, attrs) {

    var listener: Listener? = null

    override fun performClick(): Boolean {
        listener?.onClick()
        return super.performClick()
    }

    /**
     * Listener
     *
     * 버튼 클릭 시 기본 동작(performClick) 전에 호출된다.
     */
    interface Listener {
        fun onClick()
    }
}
