/*
 * Declares the single abstract bind step that every row holder subclass must supply.
 */
package com.kakao.playball.ui.widget.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * GenericViewHolder
 *
 * Description:
 *     Generic ViewHolder for KotlinRecyclerViewAdapter.
 *
 */
abstract class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The item is untyped and may be null, so a subclass that reads it must cast it itself.
     */
    abstract fun bind(item: Any?)
}
