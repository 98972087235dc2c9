package com.kakao.playball.ui.widget.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID

/**
 * New Kotlin Based RecyclerViewAdapter
 *
 * This Adapter supports sectioning through SectionedRecyclerViewAdapter style sections
 * Each Section may have complete to none of the following :
 * --> 1- HeaderView which would be visible above all Section Items
 * --> 2- ItemView a View for each Section Item
 * --> 3- FooterView which would be visible below all Section Items
 * --> 4- Loading View which would replace ItemViews when loading
 * --> 5- No Item View which would be visible when there are no items in this section
 * --> 6- Failed View which would be visible if Section failed to load items
 *
 * Section makes it possible :
 * --> has its own ItemCount
 * --> show / hide state
 * --> show loading
 * --> show failure
 * --> no item available
 * --> on bind item
 *
 */

open class KotlinRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<GenericViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER: Int = 0
        const val VIEW_TYPE_FOOTER: Int = 1
        const val VIEW_TYPE_LOADING: Int = 3
        const val VIEW_TYPE_FAILED: Int = 4
        const val VIEW_TYPE_NO_ITEM: Int = 5
        const val VIEW_TYPE_SECTION_ITEM: Int = 6
        /**
         * When a section's offsetValue is 0, addSection adds this value to viewTypeCount.
         */
        const val VIEW_TYPE_OFFSET: Int = VIEW_TYPE_SECTION_ITEM // same value as the section item type
    }

    /**
     * Positions run through the visible sections in insertion order. Example: visible sections of
     * 3 and 4 rows put position 5 in the second section. Any position at or past getItemCount
     * throws.
     */
    private fun getSectionForPosition(position: Int): KotlinViewTypeSection {
        var firstItemPosInSection: Int = 0
        this.sections
                // Just get visible sections. Dont interfere with
                // Hidden sections invisible items.
                .filter { it.value.visible }
                .forEach {
                    val section = it.value
                    val sectionTotal = section.sectionItemsTotal
                    // Check section
                    if (position >= firstItemPosInSection
                            && position <= firstItemPosInSection + sectionTotal - 1) {
                        return section
                    }
                    // Add the current section items to total
                    firstItemPosInSection += sectionTotal
                }
        throw IndexOutOfBoundsException("Invalid position")
    }

    /**
     * Gives the offset from the section's first content row, leaving out the header. Example: a
     * section with a header starting at 3 maps position 5 to 5 - 3 - 1 = 1.
     */
    private fun getSectionPosition(position: Int): Int {
        var firstItemPosInSection: Int = 0
        this.sections
                // Just get visible sections. Dont interfere with
                // Hidden sections invisible items.
                .filter { it.value.visible }
                .forEach {
                    val section = it.value
                    val sectionTotal = section.sectionItemsTotal
                    // Check section
                    if (position >= firstItemPosInSection
                            && position <= firstItemPosInSection + sectionTotal - 1) {
                        return position - firstItemPosInSection - if (section.hasHeader) 1 else 0
                    }
                    // Add the current section items to total
                    firstItemPosInSection += sectionTotal
                }
        throw IndexOutOfBoundsException("Invalid position")
    }

    private var viewTypeCount = 0
    /**
     * Insertion order sets row order. Putting an existing tag replaces that section and keeps its
     * place.
     */
    private val sections: LinkedHashMap<String, KotlinViewTypeSection> = LinkedHashMap()

    /**
     * viewTypeCount grows by the section's offsetValue, or by 6 when that is 0. Removing a section
     * never lowers it.
     */
    fun addSection(tag: String, section: KotlinViewTypeSection) {
        this.sections.put(tag, section)
        // Add ViewTypeCount
        viewTypeCount += if (section.offsetValue != 0) section.offsetValue else VIEW_TYPE_OFFSET

        notifyDataSetChanged()
    }

    // Section provides new Header, Loading , Failure and ItemView types
    // So item view types are 6 Defaults and Optional More Items..
    // Header ID 0, Footer ID 1, Loading ID 3, Failure ID 4, No Item ID 5 and Item ID 6 or above
    @SuppressLint("SwitchIntDef")
    override fun getItemViewType(position: Int): Int {
        // The header is checked before the footer, so a one-row section with both shows the
        // header. States map as 1 or 2 to loading, 3 to content, 4 to failed and 5 to no item. Any
        // other state throws.
        var firstItemPosInSection = 0
        this.sections
                // Just get visible sections. Dont interfere with
                // Hidden sections invisible items.
                .filter { it.value.visible }
                .forEach {
                    val section = it.value
                    val sectionTotal = section.sectionItemsTotal
                    // Check section
                    if (position >= firstItemPosInSection
                            && position <= firstItemPosInSection + sectionTotal - 1) {
                        // Check whether it is header
                        if (section.hasHeader && position == firstItemPosInSection) {
                            return VIEW_TYPE_HEADER // Header ID 0
                        }
                        // Check whether it is footer
                        if (section.hasFooter && position == firstItemPosInSection + sectionTotal - 1) {
                            return VIEW_TYPE_FOOTER // Footer ID 1
                        }
                        // Check section State
                        return when (section.state) {
                            1, 2 -> VIEW_TYPE_LOADING // Loading ID 3
                            3 -> {
                                // A custom item type must be greater than 6 to keep its own
                                // layout. Anything at or below 6 collapses to the shared item
                                // type.
                                val sectionViewType = section.getSectionViewType(position - firstItemPosInSection - if (section.hasHeader) 1 else 0)
                                // Item types at or below the default are mapped to the default item type
                                if (sectionViewType <= VIEW_TYPE_SECTION_ITEM) VIEW_TYPE_SECTION_ITEM else sectionViewType
                            }
                            4 -> VIEW_TYPE_FAILED // Failure ID 4
                            5 -> VIEW_TYPE_NO_ITEM // No Item ID 5
                            else -> throw IllegalStateException("Invalid state")
                        }
                    }
                    // Add the current section items to total
                    firstItemPosInSection += sectionTotal
                }
        throw IndexOutOfBoundsException("Invalid position")
    }

    /**
     * Hidden sections add no rows. This sum must match the visible-section walks, or positions
     * near the end throw IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int {
        var total = 0
        this.sections
                .forEach {
                    // Just calculate visible sections
                    // Hidden section itemcount is 0
                    val section = it.value
                    if (section.visible) {
                        total += section.sectionItemsTotal
                    }
                }
        // Return Total
        return total
    }

    /**
     * An unknown tag throws NullPointerException instead of returning null.
     */
    fun getSection(tag: String): KotlinViewTypeSection {
        // Find by Tag
        return (sections[tag] ?: throw NullPointerException())
    }

    /**
     * Returns the adapter's own map. Changing it does not notify the RecyclerView.
     */
    fun getSectionsMap(): LinkedHashMap<String, KotlinViewTypeSection> {
        return this.sections
    }

    /**
     * Looks only at whether sections are registered, so hidden or zero-row sections still count as
     * present.
     */
    fun isEmpty(): Boolean {
        return this.sections.isEmpty()
    }

    fun removeAllSections() {
        // Clear Sections
        this.sections.clear()
        notifyDataSetChanged()
    }

    fun removeSection(tag: String) {
        // Remove by Tag
        this.sections.remove(tag)
        notifyDataSetChanged()
    }

    /**
     * Header and footer rows bind through their own callbacks. Every other row in the section,
     * including loading, failed and no-item rows, goes to onBindContentViewHolder with the
     * header-adjusted offset.
     */
    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        var firstItemPosInSection: Int = 0
        this.sections
                // Just get visible sections. Dont interfere with
                // Hidden sections invisible items.
                .filter { it.value.visible }
                .forEach {
                    val section = it.value
                    val sectionTotal = section.sectionItemsTotal
                    // Check section
                    if (position >= firstItemPosInSection
                            && position <= firstItemPosInSection + sectionTotal - 1) {
                        // Check Whether it is header
                        if (section.hasHeader && position == firstItemPosInSection) {
                            getSectionForPosition(position).onBindHeaderViewHolder(holder)
                            return
                        }
                        // Check whether fo footer
                        if (section.hasFooter && position == firstItemPosInSection + sectionTotal - 1) {
                            getSectionForPosition(position).onBindFooterViewHolder(holder)
                            return
                        }
                        // Otherwise bind the section content
                        getSectionForPosition(position).onBindContentViewHolder(holder, getSectionPosition(position))
                        return
                    }
                    // Add the current section items to total
                    firstItemPosInSection += sectionTotal
                }

        throw IndexOutOfBoundsException("Invalid position")
    }

    /**
     * The view type does not say which section it belongs to. Every section is visited and each
     * one overwrites holder, so the last section in insertion order supplies the layout and
     * holder. With no sections, this throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        var holder: GenericViewHolder? = null
        this.sections.keys.forEach {
            val section = this.sections[it] ?: throw NullPointerException()
            when {
                // Type 2, and any negative type, reaches the else branch and throws.
                viewType <= VIEW_TYPE_SECTION_ITEM -> when (viewType) {
                    VIEW_TYPE_HEADER -> {
                        val view: View = LayoutInflater.from(context).inflate(section.headerResourceId, parent, false)
                        holder = section.getHeaderViewHolder(view)
                    }
                    VIEW_TYPE_FOOTER -> {
                        val view: View = LayoutInflater.from(context).inflate(section.footerResourceId, parent, false)
                        holder = section.getFooterViewHolder(view)
                    }
                    VIEW_TYPE_LOADING -> {
                        val view: View = LayoutInflater.from(context).inflate(section.loadingResourceId, parent, false)
                        holder = section.getLoadingViewHolder(view)
                    }
                    VIEW_TYPE_FAILED -> {
                        val view: View = LayoutInflater.from(context).inflate(section.failedResourceId, parent, false)
                        holder = section.getFailedViewHolder(view)
                    }
                    VIEW_TYPE_NO_ITEM -> {
                        val view: View = LayoutInflater.from(context).inflate(section.noItemResourceId, parent, false)
                        holder = section.getNoItemViewHolder(view)
                    }
                    VIEW_TYPE_SECTION_ITEM -> {
                        val inflated: View = LayoutInflater.from(context).inflate(section.itemResourceId, parent, false)
                        holder = section.getItemViewHolder(inflated)
                    }
                    else -> {
                        throw IllegalArgumentException("Invalid viewType")
                    }
                }
                else -> {
                    // Types above 6 use the section's own layout and holder for that type.
                    val inflated: View = LayoutInflater.from(context).inflate(section.getItemResourceId(viewType), parent, false)
                    holder = section.getItemViewHolder(inflated, viewType)
                }
            }
        }
        return (holder ?: throw NullPointerException())
    }

    /**
     * The tag is random, so the caller must keep the returned tag to find or remove this section
     * later.
     */
    fun addSection(section: KotlinViewTypeSection): String {
        // Generate guid Tag
        val tag = UUID.randomUUID().toString()
        addSection(tag, section)
        notifyDataSetChanged()
        // Return Tag
        return tag
    }

    /**
     * A holder with nothing to bind, for rows a section draws from its layout alone.
     */
    class EmptyViewHolder(itemView: View) : GenericViewHolder(itemView) {
        override fun bind(item: Any?) {
        }
    }
}
