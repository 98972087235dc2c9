package com.kakao.playball.ui.widget.adapter

import androidx.annotation.LayoutRes

/**
 * The section KotlinRecyclerViewAdapter holds: a KotlinSection that also gives a view type for each
 * of its rows, the item layout for each such type, and how many view types it adds (offsetValue).
 */
abstract class KotlinViewTypeSection @JvmOverloads constructor(resourceId: Int = -1) : KotlinSection(resourceId) {

    @LayoutRes
    abstract fun getItemResourceId(viewType: Int): Int

    abstract fun getSectionViewType(position: Int): Int

    abstract val offsetValue: Int
}
