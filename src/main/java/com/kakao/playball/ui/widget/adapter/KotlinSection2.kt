package com.kakao.playball.ui.widget.adapter

import androidx.annotation.LayoutRes

abstract class KotlinSection2 @JvmOverloads constructor(resourceId: Int = -1) : KotlinSection(resourceId) {

    @LayoutRes
    abstract fun getItemResourceId(viewType: Int): Int

    abstract fun getSectionViewType(position: Int): Int

    abstract val offsetValue: Int
}
