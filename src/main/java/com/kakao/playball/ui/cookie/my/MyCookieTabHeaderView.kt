/*
 * Header for the cookie tab that shows the total, charged and plus cookie counts, and a button for
 * new plus cookies. Taps on the count labels and on the button go to an injected
 * CookieBoxTabChanger. A tap on the plus cookie label opens an injected ToolTip. Until the setters
 * supply these, taps do nothing, because both are nullable and called with ?. . setCountSummary
 * and showNewPlusCookie both set the button's visibility, so whichever runs last decides it.
 */
package com.kakao.playball.ui.cookie.my

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.kakao.playball.R
import com.kakao.playball.domain.model.cookie.CountSummary
import com.kakao.playball.ui.cookie.listener.CookieBoxTabChanger
import com.kakao.playball.ui.tooltip.ToolTip
import com.kakao.playball.utils.FormatUtils

class MyCookieTabHeaderView : FrameLayout {

    private var cookieBoxTabChanger: CookieBoxTabChanger? = null

    private var popupWindow: ToolTip? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {

        LayoutInflater.from(context).let {
            // With a null root, the inflated root loses its XML layout params, and addView applies
            // FrameLayout's defaults instead.
            addView(it.inflate(R.layout.layout_my_cookie_tab_header, null))
        }

        // Tab 1 is the charged cookie tab, tab 2 the plus cookie tab
        findViewById<FrameLayout>(R.id.button_new_plus_cookie)!!.setOnClickListener {
            // Unlike a tap on the plus count, which only switches to tab 2 with second argument 1,
            // this button both switches to and refreshes tab 2 with argument 0.
            cookieBoxTabChanger?.changeTab(2, 0)
            cookieBoxTabChanger?.refreshTab(2, 0)
        }

        findViewById<TextView>(R.id.textChargedCookieCount)!!.setOnClickListener {
            cookieBoxTabChanger?.changeTab(1, 0)
        }

        findViewById<TextView>(R.id.textPlusCookieCount)!!.setOnClickListener {
            cookieBoxTabChanger?.changeTab(2, 1)
        }

        findViewById<TextView>(R.id.text_plus_cookie)!!.setOnClickListener {
            // The tooltip is anchored below the same label that was tapped.
            popupWindow?.showAsDropDown(findViewById<TextView>(R.id.text_plus_cookie)!!)
        }
    }

    fun setCookieBoxChanger(changer: CookieBoxTabChanger?) {
        this.cookieBoxTabChanger = changer
    }

    fun setPopupWindow(popupWindow: ToolTip?) {
        this.popupWindow = popupWindow
    }

    /**
     * A null summary shows 0 for every count and hides the new plus cookie button.
     */
    fun setCountSummary(item: CountSummary?) {
        findViewById<TextView>(R.id.textTotalCookieCount)!!.text = context.getString(R.string.format_count,
                FormatUtils.parse(item?.totalCookieCount ?: 0))

        findViewById<TextView>(R.id.textChargedCookieCount)!!.apply {
            text = context.getString(R.string.format_count,
                    FormatUtils.parse(item?.chargedCookieCount ?: 0))
        }

        findViewById<TextView>(R.id.textPlusCookieCount)!!.apply {
            text = context.getString(R.string.format_count,
                    FormatUtils.parse(item?.plusCookieCount ?: 0))
        }

        findViewById<FrameLayout>(R.id.button_new_plus_cookie)!!.apply {
            // For example, an acceptablePromotionCount of 3 shows the button, while 0 or null
            // hides it.
            visibility = if ((item?.acceptablePromotionCount ?: 0) > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun showAvailablePlusCookieTitle(isVisible: Boolean) {
        findViewById<TextView>(R.id.text_available_plus_cookie)!!.visibility =
                if (isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }

    /**
     * This overrides the visibility that setCountSummary derived from acceptablePromotionCount, so
     * call it afterwards for it to take effect.
     */
    fun showNewPlusCookie(isVisible: Boolean) {
        findViewById<FrameLayout>(R.id.button_new_plus_cookie)!!.apply {
            visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
