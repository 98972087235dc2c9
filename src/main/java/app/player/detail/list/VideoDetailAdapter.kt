/*
 * Feeds the player detail list: each ListItem in the paginator's current list gets a numeric view
 * type, a matching holder, and then its content. Clip and non-clip headers are filled the same
 * way, with title, channel info, counts, description and tags, but they write to different binding
 * fields. The Host supplies the listeners and must also be a BaseFragment, whose player detail
 * view model provides the paginator given to the base adapter.
 */
package app.player.detail.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClipInfoViewBinding
import app.databinding.LiveDetailBinding
import app.databinding.LoadingViewHolderBinding
import app.databinding.TitleTextBindingImpl
import app.coroutine.layoutInflater
import app.paging.PaginatedListAdapter
import app.player.ui.BaseFragment
import app.request.LinkType
import app.ui.bindings.ViewExtensionsKt.setVisibleAnimated
import ui.holder.ItemViewHolder
import app.util.PlayBallUtils
import app.util.FormatUtils
import com.kakao.playball.R
import com.kakao.playball.ui.chat.widget.PDInfoView
import timber.log.Timber

/**
 * The cast in the super call runs first, so a Host that is not a BaseFragment fails construction
 * with a ClassCastException.
 */
class VideoDetailAdapter(owner: Host) :
        PaginatedListAdapter<ListItem, RecyclerView.ViewHolder>((owner as BaseFragment<*>).playerDetailViewModel.paginator, ITEM_CALLBACK) {

    /**
     * getListener is called when creating type 4 and video holders, and the Host itself is handed
     * to both header holders.
     */
    interface Host {
        fun getListener(): ItemListener
        fun getInfoListener(): PDInfoView.PDInfoListener
    }

    interface ItemListener : VideoListItem.SearchVideoItem.SearchItemListener {
        fun onMoreClicked()
        fun onCheckedChanged(isClip: Boolean)
        fun onTagClicked(searchKeyword: String)
    }

    private val owner: Host = owner

    /**
     * These type codes must match onCreateViewHolder: a HeaderItem is 1 when its link type is CLIP
     * and 2 for any other link type, while video items and any unlisted ListItem subtype fall back
     * to 3, the channel holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(val item = currentList[position]) {
            is ListItem.HeaderItem -> if (item.linkType == LinkType.CLIP) 1 else 2
            is ListItem.VideoItem -> 3
            is ListItem.ProgressItem -> 4
            is ListItem.EmptyItem -> 5
            is ListItem.SeparatorItem -> 6
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This branches on holder class, not view type, and a DataBindingViewHolder is bound only
        // when the item at this position is a VideoItem.
        when(holder) {
            is DataBindingViewHolder ->
                (currentList[position] as? ListItem.VideoItem)?.let { holder.bind2(it.item) }
            is VideoItemViewHolder -> {
                // Only type 2 creates this holder, and only non-clip HeaderItems map to 2, so the
                // cast holds.
                val header = currentList[position] as ListItem.HeaderItem
                holder.item = header
                val channel = header.channel
                // With no channel the holder is left untouched, so a recycled view keeps the
                // earlier header's content.
                if (null != channel) {
                    holder.binding.textPlayCount.setText(header.sectionTitleRes)
                    holder.liveTitle.text = header.displayTitle
                    holder.pdInfoView.setChannel(channel)

                    // A formatting failure is only logged and leaves both fields as they were;
                    // play count goes into textTitle and like count into textCount.
                    try {
                        holder.binding.textTitle.text = FormatUtils.formatLong(header.playCount)
                        holder.binding.textCount.text = FormatUtils.formatLong(header.likeCount)
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                    holder.binding.textTime.text = header.description


                    // With neither tags nor description, the tag area and fold button are hidden
                    // and the title gets the 17dp end padding; otherwise padding is reset to zero,
                    // which matters because recycled holders keep the last value.
                    if (header.tagList.isEmpty() && header.description.isEmpty()) {
                        holder.tagContainer.visibility = View.GONE
                        holder.foldButton.visibility = View.GONE
                        holder.liveTitle.setPadding(0, 0, holder.binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen_size_17dp), 0)
                    } else {
                        holder.tagContainer.addTags(header.tagList)
                        holder.foldButton.visibility = View.VISIBLE

                        holder.liveTitle.setPadding(0, 0, 0, 0)
                    }

                    // Posting defers onFullVodLoaded until after this bind returns, and it fires
                    // only for full VODs on non-original channels.
                    if (header.isFullVod && !channel.isOriginal) {
                        holder.pdInfoView.post { holder.pdInfoView.onFullVodLoaded() }
                    }
                }
            }
            is ClipViewHolder -> {
                val header = currentList[position] as ListItem.HeaderItem
                holder.item = header
                val channel= header.channel
                if (null != channel) {
                    val isOriginal = channel.isOriginal

                    holder.binding.listTitleText.setText(header.sectionTitleRes)
                    holder.titleView.text = PlayBallUtils.buildTitleSpan(
                            header.displayTitle, header.isFullVod, R.drawable.popup_icon)

                    // A null createTime clears the time text instead of leaving a recycled value.
                    holder.binding.clipTimeText.text = if (null != header.createTime) PlayBallUtils.getRelativeTimeText(header.createTime!!) else null

                    // The switch shows only when auto play is allowed and the channel is not
                    // original, but its checked state is set either way.
                    setVisibleAnimated(holder.repeatSwitch, header.visibleAutoPlay && !isOriginal, null)
                    holder.repeatSwitch.isChecked = header.autoPlay

                    holder.pdInfoView.setChannel(channel)

                    // Both branches set text, colour and drawable, so a recycled view never mixes
                    // the paid label with the play-count style.
                    if (header.isPaid) {
                        holder.playCountView.setText(R.string.player_clip_video_is_paid)
                        holder.playCountView.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.player_clip_video_is_paid))
                        holder.playCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        holder.playCountView.text = FormatUtils.formatLong(header.playCount)
                        holder.playCountView.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.list_info))
                        holder.playCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_player_ic_playcount, 0, 0, 0)
                    }

                    holder.binding.clipDescText.text = header.description

                    if (header.tagList.isEmpty() && header.description.isEmpty()) {
                        holder.tagLayout.visibility = View.GONE
                        holder.foldButton.visibility = View.GONE
                        holder.titleView.setPadding(0, 0, holder.binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen_size_17dp),0)
                    } else {
                        holder.tagLayout.addTags(header.tagList)
                        holder.foldButton.visibility = View.VISIBLE
                        holder.titleView.setPadding(0, 0, 0, 0)
                    }

                    if (header.isFullVod && !channel.isOriginal) {
                        holder.pdInfoView.post { holder.pdInfoView.onFullVodLoaded() }
                    }
                }
            }
            is RootViewHolder -> {
                // Only EmptyItems map to type 5, and the message appears only if the inflated root
                // is a TextView.
                val empty = currentList[position] as ListItem.EmptyItem
                (holder.itemView as? TextView)?.setText(empty.stringRes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> {
                ClipViewHolder(ClipInfoViewBinding(null, parent.layoutInflater.inflate(R.layout.viewholder_video_header_clip, parent, false)), owner)
            }
            2 -> {
                VideoItemViewHolder(LiveDetailBinding(null, parent.layoutInflater.inflate(R.layout.viewholder_video_header_live, parent, false)), owner)
            }
            4 -> {
                // Type 4, used for progress items, inflates the error layout and binds the Host's
                // ItemListener as its view model.
                val binder = TitleTextBindingImpl(null, parent.layoutInflater.inflate(R.layout.viewholder_video_error, parent, false))
                binder.setViewModel(owner.getListener())
                BindingViewHolder(binder)
            }
            5 -> {
                RootViewHolder(parent.layoutInflater.inflate(R.layout.viewholder_video_empty, parent, false))
            }
            6 -> {
                ItemViewHolder(LoadingViewHolderBinding.inflate(parent.layoutInflater, parent, false).root)
            }
            else -> {
                // Video items (type 3) and any unknown type use the channel holder.
                ChannelViewHolder.create(parent, owner.getListener())
            }
        }
    }

    companion object {
        /**
         * lazy accepts ItemCallbackFactory as its initializer because the object implements () ->
         * ItemDiffCallback, so one instance is built on first access and shared by every adapter.
         */
        private val ITEM_CALLBACK: ItemDiffCallback by lazy(ItemCallbackFactory)
    }
}

private object ItemCallbackFactory : () -> ItemDiffCallback {
    override fun invoke(): ItemDiffCallback {
        return ItemDiffCallback()
    }

}
