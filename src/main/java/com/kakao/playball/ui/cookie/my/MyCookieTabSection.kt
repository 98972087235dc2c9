/*
 * Adapter section made of one header, bound to countSummary, followed by one PlusCookie row per
 * entry in items. The header's root view must be a MyCookieTabHeaderView, which receives the tab
 * changer and tooltip when the holder is created. showNewPlusCookie only stores a flag, which is
 * applied on the next header bind after the count summary. That order lets the flag override the
 * visibility the summary would choose.
 */
package com.kakao.playball.ui.cookie.my

import android.view.View

import com.kakao.playball.R
import com.kakao.playball.domain.model.cookie.CountSummary
import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.ui.cookie.listener.CookieBoxTabChanger
import com.kakao.playball.ui.cookie.plus.PlusCookieViewHolder
import com.kakao.playball.ui.tooltip.ToolTip
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection

class MyCookieTabSection(private val onPlusCookieClickListener: PlusCookieViewHolder.OnPlusCookieClickListener,
                         private val cookieBoxChanger: CookieBoxTabChanger?,
                         private val popupWindow: ToolTip) : KotlinViewTypeSection() {
    /**
     * Callers assign both fields and must rebind the adapter for changes to show.
     */
    var countSummary: CountSummary? = null
    var items: List<PlusCookie> = emptyList()

    private var showNewPlusCookie: Boolean = false

    init {
        itemResourceId = R.layout.viewholder_plus_cookie
        headerResourceId = R.layout.viewholder_available_plus_cookie_header
    }

    /**
     * The count covers the rows only; the header is not included.
     */
    override val contentItemsTotal: Int get() {
        return items.size
    }

    override fun getItemViewHolder(view: View): GenericViewHolder {
        return PlusCookieViewHolder.create(view, true, onPlusCookieClickListener)
    }

    override fun getHeaderViewHolder(view: View): GenericViewHolder {
        return HeaderViewHolder(view, cookieBoxChanger, popupWindow)
    }

    override fun onBindItemViewHolder(holder: GenericViewHolder, position: Int) {
        // The position is relative to this section's rows, so it indexes items directly.
        holder.bind(items[position])
    }

    override fun onBindHeaderViewHolder(holder: GenericViewHolder) {
        // While countSummary is null, the holder's type check skips binding and the header keeps
        // its previous values.
        holder.bind(countSummary)
    }

    override fun removeAll() {
        items = emptyList()
    }

    /**
     * The stored flag only reaches the screen when the header is bound again.
     */
    fun showNewPlusCookie(isShow: Boolean) {
        showNewPlusCookie = isShow
    }

    inner class HeaderViewHolder(itemView: View, cookieBoxChanger: CookieBoxTabChanger?, popupWindow: ToolTip) : GenericViewHolder(itemView) {
        /**
         * Casting to MyCookieTabHeaderView throws ClassCastException if the header layout's root
         * is some other view.
         */
        val header: MyCookieTabHeaderView = (itemView as MyCookieTabHeaderView).apply {
            setCookieBoxChanger(cookieBoxChanger)
            setPopupWindow(popupWindow)
            // Within this section, the available plus cookie title is always shown.
            showAvailablePlusCookieTitle(true)
        }

        override fun bind(item: Any?) {
            if (item is CountSummary) {
                header.setCountSummary(item)
                // This runs after setCountSummary so that the section's flag replaces the
                // visibility chosen from acceptablePromotionCount.
                header.showNewPlusCookie(showNewPlusCookie)
            }
        }
    }

    // One item type: the item layout of the section (KotlinRecyclerViewAdapter reads these).
    override fun getItemResourceId(viewType: Int): Int = itemResourceId

    /**
     * Every position reports the plain item type.
     */
    override fun getSectionViewType(position: Int): Int = KotlinRecyclerViewAdapter.VIEW_TYPE_SECTION_ITEM

    /**
     * The offset is fixed at 0.
     */
    override val offsetValue: Int = 0
}
