/*
 * Base class for one section of a sectioned list: its state decides whether the section shows a
 * single placeholder row (loading, loaded, failed or no items) or its content rows, with an
 * optional header row before and footer row after. sectionItemsTotal gives how many rows the
 * section occupies, and onBindContentViewHolder sends binding to the hook that matches the current
 * state. The get*ViewHolder factories all default to EmptyViewHolder, and the onBind* hooks do
 * nothing until overridden. Subclasses must supply contentItemsTotal and removeAll.
 */
package com.kakao.playball.ui.widget.adapter

import android.view.View
import androidx.annotation.IntDef
import androidx.annotation.LayoutRes
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * resourceId is copied into itemResourceId by init, so -1 stays there unless the caller passes a
 * layout or sets itemResourceId later.
 */
open abstract class KotlinSection(@LayoutRes private val resourceId: Int = -1) {

    companion object {
        const val LOADING: Int = 1
        const val LOADED: Int = 2
        const val COMPLETE: Int = 3
        const val FAILED: Int = 4
        const val NOITEM: Int = 5
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LOADING, LOADED, COMPLETE, FAILED, NOITEM)
    annotation class SectionState

    @SectionState
    var state: Int = 0
    var visible: Boolean = true
    var hasFooter: Boolean = false
    var hasHeader: Boolean = false
    @LayoutRes
    var headerResourceId: Int = 0
        set(value) {
            hasHeader = value > 0
            if (hasHeader) field = value
        }
    @LayoutRes
    var footerResourceId: Int = 0
        set(value) {
            hasFooter = value > 0
            if (hasFooter) field = value
        }
    @LayoutRes
    var itemResourceId: Int = 0
    @LayoutRes
    var loadingResourceId: Int = 0
    @LayoutRes
    var failedResourceId: Int = 0
    @LayoutRes
    var noItemResourceId: Int = 0

    /**
     * For example, COMPLETE with 3 content items plus header and footer gives 3 + 1 + 1 = 5, while
     * LOADING with only a header gives 1 + 1 = 2.
     */
    val sectionItemsTotal: Int
        get() {
            val total: Int = when (state) {
                // LOADED is counted and bound exactly like LOADING, as one placeholder row.
                LOADING, LOADED -> 1
                FAILED, NOITEM -> 1
                COMPLETE -> contentItemsTotal
                else -> throw IllegalStateException("Invalid state")
            }
            return total + (if (hasHeader) 1 else 0) + if (hasFooter) 1 else 0
        }

    abstract val contentItemsTotal: Int

    /**
     * Runs after the property initializers, so a new section starts as COMPLETE and shows its
     * content rows.
     */
    init {
        this.state = COMPLETE
        this.itemResourceId = resourceId
    }

    /**
     * position is forwarded only in COMPLETE; the placeholder states ignore it because they have a
     * single row.
     */
    fun onBindContentViewHolder(holder: GenericViewHolder, position: Int) {
        when (state) {
            LOADING, LOADED -> onBindLoadingViewHolder(holder)
            FAILED -> onBindFailedViewHolder(holder)
            NOITEM -> onBindNoItemViewHolder(holder)
            COMPLETE -> onBindItemViewHolder(holder, position)
            else -> throw IllegalStateException("Invalid state")
        }
    }

    open fun getItemViewHolder(view: View): GenericViewHolder {
        return KotlinRecyclerViewAdapter.EmptyViewHolder(view)
    }

    open fun getItemViewHolder(view: View, viewType: Int): GenericViewHolder {
        return KotlinRecyclerViewAdapter.EmptyViewHolder(view)
    }

    open fun getLoadingViewHolder(view: View): GenericViewHolder {
        return KotlinRecyclerViewAdapter.EmptyViewHolder(view)
    }

    open fun getFailedViewHolder(view: View): GenericViewHolder {
        return KotlinRecyclerViewAdapter.EmptyViewHolder(view)
    }

    open fun getNoItemViewHolder(view: View): GenericViewHolder {
        return KotlinRecyclerViewAdapter.EmptyViewHolder(view)
    }

    open fun getHeaderViewHolder(view: View): GenericViewHolder {
        return KotlinRecyclerViewAdapter.EmptyViewHolder(view)
    }

    open fun getFooterViewHolder(view: View): GenericViewHolder {
        return KotlinRecyclerViewAdapter.EmptyViewHolder(view)
    }

    open abstract fun removeAll()

    open fun onBindLoadingViewHolder(holder: GenericViewHolder) {
    }

    open fun onBindFailedViewHolder(holder: GenericViewHolder) {
    }

    open fun onBindNoItemViewHolder(holder: GenericViewHolder) {
    }

    open fun onBindHeaderViewHolder(holder: GenericViewHolder) {
    }

    open fun onBindFooterViewHolder(holder: GenericViewHolder) {
    }

    open fun onBindItemViewHolder(holder: GenericViewHolder, position: Int) {
    }

}
