/*
 * Base for the popup tooltips: the constructor builds a PopupWindow of the given size, makes it
 * close on outside touch or back, gives it a transparent background, then inflates the subclass
 * layout, lets the subclass fill it through initView and attaches it. Callers show it with one of
 * the show methods and close it with dismiss or onConfigurationChanged.
 */
package com.kakao.playball.ui.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

abstract class ToolTip(val context: Context,
                       width: Int,
                       height: Int) {

    lateinit var contentView: View
    val popupWindow: PopupWindow = PopupWindow(width, height)

    abstract val layoutResourceId: Int

    init {
        // 범위 밖이나, 백키에 의해서 닫히는 도록 속성 설정
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        // 회색 배경 없이 하기 위해
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Runs inside the base constructor, before subclass property initializers, so
        // layoutResourceId and initView must not rely on subclass fields.
        init()
    }

    private fun init() {
        contentView = LayoutInflater.from(context).inflate(layoutResourceId, null)
        initView(contentView)
        popupWindow.contentView = contentView
    }

    abstract fun initView(view: View)

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun onConfigurationChanged() {
        if (popupWindow.isShowing) {
            dismiss()
        }
    }

    fun showAsDropDown(target: View) {
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        popupWindow.showAtLocation(target, Gravity.TOP, 0, rect.bottom)
    }

    fun showAtLocation(target: View, offsetX: Int, offsetY: Int, gravity: Int) {
        popupWindow.showAtLocation(target, gravity, offsetX, offsetY)
    }

    fun showBelowOrAbove(target: View) {
        val context = target.context
        val resources = context.resources
        val screenHeight = resources.displayMetrics.heightPixels
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupHeight = contentView.measuredHeight
        // Example: with a 1920 px screen, a target bottom of 1700 and a 300 px popup, 2000 exceeds
        // 1920, so the popup's top is placed at rect.top - 300.
        if (rect.bottom + popupHeight > screenHeight) {
            popupWindow.showAtLocation(target, Gravity.TOP, 0, rect.top - popupHeight)
        } else {
            showAsDropDown(target)
        }
    }
}
