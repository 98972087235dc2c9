/*
 * Recycler section for the donation dialog. It shows one row per normal item, plus a footer for
 * entering an amount directly. setDonation replaces the item lists, which the binds then read. The
 * footer holder also receives the special items, and the section keeps a handle to that holder.
 */
package com.kakao.playball.ui.donation

import android.view.View
import com.kakao.playball.R
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.domain.model.donation.Donation
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection

class DonationDialogFragmentViewSection(
    private val imageLoadingDelegator: ImageLoadingDelegator,
    private val itemListener: DonationDialogFragmentViewHolder.OnSelectedItemListener,
    private val changeListener: DonationDialogFragmentViewHolderDirectInput.OnDonationChangeListener
) : KotlinViewTypeSection() {

    /**
     * Set when the adapter creates the footer holder. It stays null until then.
     */
    var footerViewHolder:DonationDialogFragmentViewHolderDirectInput? = null

    var specialItems:List<Donation.Companion.SpacialItem> = emptyList()
    var items:List<Donation.Companion.NormalItem> = emptyList()
    /**
     * Holds the normal items whose skipRange equals false, in ascending order of itemCount.
     */
    var messageRagneItems:List<Donation.Companion.NormalItem> = emptyList()

    init {
        itemResourceId = R.layout.viewholder_cookie_item
        footerResourceId = R.layout.viewholder_cookie_direct_input_item
    }

    override fun removeAll() {
    }

    /**
     * Only normal items count as content rows. The footer is not included.
     */
    override val contentItemsTotal: Int get() {
        return items.size
    }

    override fun getItemViewHolder(view: View): GenericViewHolder {
        return DonationDialogFragmentViewHolder(view, imageLoadingDelegator, itemListener)
    }

    /**
     * The footer gets both the normal and the special items.
     */
    override fun onBindFooterViewHolder(holder: GenericViewHolder) {
        (holder as DonationDialogFragmentViewHolderDirectInput).bind(items, specialItems)
    }

    override fun onBindItemViewHolder(holder: GenericViewHolder, position: Int) {
        (holder as DonationDialogFragmentViewHolder).bind(items.get(position), position)
    }

    override fun getFooterViewHolder(view: View): GenericViewHolder {
        return DonationDialogFragmentViewHolderDirectInput(view, changeListener).apply {
            // Keeps the created footer holder so other code can reach the direct-input row later.
            this@DonationDialogFragmentViewSection.footerViewHolder = this
        }
    }

    fun setDonation(donation: Donation) {
        this.items = donation.items
        this.specialItems = donation.specialItems
        // Example: counts [100, 10, 50], where the 50 item has skipRange true, give [10, 100]. The
        // adapter is not notified here.
        this.messageRagneItems = donation.items.filter { it.skipRange == false }.sortedBy { it.itemCount }
    }

    // One item type: the item layout of the section (KotlinRecyclerViewAdapter reads these).
    override fun getItemResourceId(viewType: Int): Int = itemResourceId

    /**
     * Every content position uses the single item view type.
     */
    override fun getSectionViewType(position: Int): Int = KotlinRecyclerViewAdapter.VIEW_TYPE_SECTION_ITEM

    /**
     * The section adds no offset to positions.
     */
    override val offsetValue: Int = 0
}
