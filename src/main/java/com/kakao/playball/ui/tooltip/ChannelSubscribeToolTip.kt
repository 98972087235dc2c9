/*
 * Channel subscribe popup sized to its content in both directions, showing the generic popup
 * layout as defined in XML with no setup in code.
 */
package com.kakao.playball.ui.tooltip

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.kakao.playball.R

/**
 * 채널 구독 팝업 창.
 */
class ChannelSubscribeToolTip(context: Context) : ToolTip(context,
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    override val layoutResourceId: Int
        // xml에서 직접 정의해서 사용.
        get() = R.layout.popup_window

    override fun initView(view: View) {
    }
}
