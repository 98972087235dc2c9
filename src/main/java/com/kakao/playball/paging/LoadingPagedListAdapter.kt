/*
 * Adds one footer row after the paged items while the observed LoadingViewModel reports both
 * hasMore and showFooterLoading. Item count, view type, getItem and binding all treat positions
 * past the paged items as the footer, and subclasses supply item types, holders and binding.
 * Nothing changes the footer until bindLoadingViewModel is called, because the two flags change
 * only through the private setters.
 */
package com.kakao.playball.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.kakao.playball.R
import com.kakao.playball.ui.viewholder.LoadingViewHolder
import com.kakao.playball.ui.widget.adapter.GenericViewHolder

/**
 * 하단 끝에 도달했을 때 {@link LoadingViewHolder} 가 표시될 수 있는 {{PagedListAdapter}} 구현
 *
 * {@link LoadingViewModel} 의 데이터 로드 상태를 관찰하여 {@link LoadingViewHolder} 를 추가 view type 으로 표시한다.
 */
abstract class LoadingPagedListAdapter<T>(diffUtil: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, GenericViewHolder>(diffUtil) {

    /**
     * Holds the model's latest hasMore; the footer shows only while this and showFooterLoading are
     * both true.
     */
    private var hasMore: Boolean = false
    private var showFooterLoading: Boolean = false

    abstract fun getCustomItemViewType(itemPosition: Int, item: T?): Int

    abstract fun onCreateItemViewHolder(parent: ViewGroup, customItemViewType: Int): GenericViewHolder

    abstract fun onBindItemViewHolder(holder: GenericViewHolder, item: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        return if (viewType != TYPE_FOOTER_LOADING) {
            onCreateItemViewHolder(parent, viewType)
        } else LoadingViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.viewholder_loading,
                parent,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past the paged item count are the footer; with 20 items, position 20 is
        // the footer.
        return if (position >= super.getItemCount()) {
            TYPE_FOOTER_LOADING
        } else {
            val item = getItem(position)
            getCustomItemViewType(
                position,
                item
            )
        }

    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        if (getItemViewType(position) != TYPE_FOOTER_LOADING) {
            onBindItemViewHolder(holder, getItem(position))
        } else {
            holder.bind(null) // 푸터 로드에 대해 바인딩 할 것이 없으므로 null 인자를 만든다.
        }
    }

    override fun getItemCount(): Int {
        // super.getItemCount counts paged items only, so 20 items with the footer shown give 21.
        return super.getItemCount() + if (isShowingFooterLoading()) 1 else 0
    }

    /**
     * Returns null for the footer position instead of passing an out-of-range index to the paged
     * list.
     */
    public override fun getItem(position: Int): T? {
        return if (position < super.getItemCount()) super.getItem(position) else null
    }

    fun bindLoadingViewModel(owner: LifecycleOwner, model: LoadingViewModel) {
        // A null LiveData value counts as false.
        model.observeHasMore(owner, Observer<Boolean> { hasMore -> setHasMore(hasMore ?: false) })
        model.observeShowFooterLoading(
            owner,
            Observer<Boolean> { show ->
                if (show == true) {
                    showFooterLoading()
                } else {
                    hideFooterLoading()
                }
            })
    }

    private fun setHasMore(hasMore: Boolean) {
        if (this.hasMore != hasMore) {
            if (hasMore) {
                // Inserts the footer only if the footer flag was already on. itemCount still
                // excludes the footer here, so the new row sits right after the paged items.
                if (!isShowingFooterLoading() && showFooterLoading) {
                    notifyItemInserted(itemCount)
                }
            } else {
                // this.hasMore is updated only after this line, so itemCount still includes the
                // footer and itemCount - 1 is the footer row.
                if (isShowingFooterLoading()) {
                    notifyItemRemoved(itemCount - 1)
                }
            }
            this.hasMore = hasMore
        }
    }

    private fun isShowingFooterLoading(): Boolean {
        return hasMore && showFooterLoading
    }

    private fun showFooterLoading() {
        // The insert is reported at itemCount before the flag is set, so the position is the first
        // slot after the paged items.
        if (!showFooterLoading && hasMore && !isShowingFooterLoading()) {
            notifyItemInserted(itemCount)
            showFooterLoading = true
        }
    }

    private fun hideFooterLoading() {
        if (showFooterLoading) {
            if (hasMore) {
                notifyItemRemoved(itemCount - 1)
            } else {
                // setHasMore(false) has already removed the footer; the last row is only redrawn.
                notifyItemChanged(itemCount - 1)
            }
            showFooterLoading = false
        }
    }

    companion object {
        /**
         * Int.MIN_VALUE keeps the footer type apart from subclass types, as long as
         * getCustomItemViewType never returns it.
         */
        const val TYPE_FOOTER_LOADING = Int.MIN_VALUE // footer 로딩 item 의 view type
    }
}
