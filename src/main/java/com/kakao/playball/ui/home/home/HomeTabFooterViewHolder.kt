/*
 * Placeholder footer holder for the home tab; binding does nothing.
 */
package com.kakao.playball.ui.home.home

import android.view.View

import com.kakao.playball.ui.widget.adapter.GenericViewHolder

class HomeTabFooterViewHolder(itemView: View) : GenericViewHolder(itemView) {

    override fun bind(item: Any?) {

    }
}
