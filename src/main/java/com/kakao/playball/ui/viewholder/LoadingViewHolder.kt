/*
 * A row holder whose bind does nothing, so it shows only its inflated layout.
 */
package com.kakao.playball.ui.viewholder

import android.view.View
import com.kakao.playball.ui.widget.adapter.GenericViewHolder

class LoadingViewHolder(itemView: View) : GenericViewHolder(itemView) {

    override fun bind(item: Any?) {
    }
}
