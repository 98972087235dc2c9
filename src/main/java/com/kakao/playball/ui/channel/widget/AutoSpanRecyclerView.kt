/*
 * A grid RecyclerView that derives its column count from the screen width, a padding dimension and
 * a columnWidth styled attribute, and re-applies that count to its GridLayoutManager on every
 * measure.
 */
package com.kakao.playball.ui.channel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kakao.playball.R
import com.kakao.tv.player.utils.AndroidUtils
import kotlin.math.roundToInt

class AutoSpanRecyclerView(context: Context, attr: AttributeSet?) : RecyclerView(context, attr, 0) {

    private var columnWidth: Float = 0F
    private val channelPadding = resources.getDimensionPixelSize(R.dimen.channel_home_tab_program_list_padding)

    init {
        with(context.theme.obtainStyledAttributes(attr, R.styleable.AutoSpanRecyclerView, 0, 0)) {
            columnWidth = getDimension(R.styleable.AutoSpanRecyclerView_columnWidth, 0F)
            recycle()
        }

        // channelPadding is declared above init, so it is already set when spanCount is read here.
        layoutManager = GridLayoutManager(context, spanCount)
    }

    /**
     * Example: a 1080 px screen, 40 px padding and 200 px columns give 1040 / 200 = 5.2, which
     * rounds to 5 spans; without the attribute the count is 3.
     */
    private val spanCount: Int
        get() = if (columnWidth > 0) {
            ((AndroidUtils.getScreenWidth(context)- channelPadding) / columnWidth).roundToInt()
        } else {
            3
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val layoutManager = layoutManager as GridLayoutManager
        layoutManager.spanCount = spanCount

        super.onMeasure(widthSpec, heightSpec)
    }
}
