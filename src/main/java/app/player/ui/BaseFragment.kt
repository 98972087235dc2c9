/*
 * Hosts the player detail list: it inflates the detail binding with playerDetailViewModel,
 * attaches a lazily created VideoDetailAdapter and an impression-tracking scroll listener in
 * onViewCreated, and answers the adapter's Host callbacks. User actions from the list come back
 * through feedbackListener and go to the view model, RxBus or the attached HomeNavigator.
 * observeViewModel is not called by onViewCreated; because it observes with viewLifecycleOwner, it
 * can only run once the view exists, and it feeds channelList into the adapter.
 */
package app.player.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracking.VisibleRangeScrollListener
import app.databinding.PlayerDetailBinding
import app.databinding.PlayerDetailBindingBase
import app.event.bus.RxBus
import app.event.message.TextFrame
import app.home.HomeNavigator
import app.player.detail.list.ListItem
import app.player.detail.list.VideoDetailAdapter
import app.player.detail.list.VideoListItem
import app.tracking.ext.BindingHostFragment
import app.ui.dialog.MessageDialog
import com.kakao.playball.R
import com.kakao.playball.domain.model.clip.Link
import com.kakao.playball.ui.chat.widget.PDInfoView
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel
import com.kakao.playball.ui.viewmodel.PlayerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFragment<T> : BindingHostFragment<PlayerDetailBindingBase>(), VideoDetailAdapter.Host where T: Link {
    companion object {
        const val zeroIndex = 0
    }

    /**
     * 플레이어 전용 뷰모델.
     */
    abstract val playerViewModel: PlayerViewModel

    abstract val playerDetailViewModel: PlayerDetailViewModel

    /**
     * onAttach 에서 연결되는 액티비티 리스너. 추천 영상 클릭을 전달받는다.
     */
    private var listener: HomeNavigator? = null

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlayerDetailBindingBase {
        val detailBinding = PlayerDetailBinding(null, inflater.inflate(R.layout.fragment_player_detail, container, false))
        detailBinding.setViewModel(playerDetailViewModel)
        return detailBinding
    }

    /**
     * recyclerView 의 [LinearLayoutManager].
     */
    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    /**
     * 메시지 팝업을 보여주기 위한 Dialog.
     */
    val playballMessageDialog: MessageDialog by lazy { MessageDialog(requireContext()) }

    /** Told when the detail list scrolls: the player screen holding this list, when it listens. */
    interface ScrollCallback {
        fun onListScrolled()
    }

    /**
     * Returns the parent fragment when it implements ScrollCallback, otherwise a new no-op
     * callback on each call, so callers never get null.
     */
    fun getScrollCallback(): ScrollCallback = parentFragment as? ScrollCallback ?: object : ScrollCallback {
        override fun onListScrolled() {}
    }


    /**
     * One adapter per fragment instance, created on first use and reused across view recreations.
     */
    fun getFeedbackAdapter() = adapterLazy.value

    /**
     * Read once from the view model on first access, so later screen-name changes are not
     * reflected here.
     */
    open val playerSection get() = playerSectionLazy.value

    /**
     * 리스트 추천영상 객체 imp emitting을 관리하기 위한 객체
     */
    val impressionTracker = VisibleRangeScrollListener(object : VisibleRangeScrollListener.RangeListener {
        override fun onVisibleRangeChanged(oldOne: Int, newOne: Int) {
            val model = playerDetailViewModel
            val visibleItems = ArrayList<ListItem.VideoItem>()
            // The range is inclusive; e.g. oldOne=2, newOne=4 checks indices 2, 3 and 4, and
            // getOrNull plus the VideoItem cast skip positions that are out of bounds or hold
            // other item types.
            for (index in oldOne..newOne) {
                val item = model.channelListState.value?.getOrNull(index) as? ListItem.VideoItem
                if (item != null) {
                    visibleItems.add(item)
                }
            }
            // 아직 노출 로그를 보내지 않은 항목만 전송한다.
            val newItems = visibleItems.filter { !it.isTrackedViewImpl }
            if (newItems.isNotEmpty()) {
                // Items are flagged before logging, so scrolling back over them sends nothing;
                // items without viewImp data are flagged too, even though mapNotNull drops them
                // from the log.
                newItems.forEach { it.isTrackedViewImpl = true }
                val viewImpContents = newItems.mapNotNull { it.item.video.feedbackData?.viewImp?.viewImpContents }
                model.tracker.logViewImp("player", model.getPlayerScreenName(), viewImpContents, model.extraParams)
            }
        }
    })

    private val adapterLazy = lazy { VideoDetailAdapter(this) }
    private val feedbackListener = object : VideoDetailAdapter.ItemListener {
        override fun onTagClicked(id: String) {
            RxBus.post(TextFrame(53, id))
        }

        override fun onMoreClicked() {
            // Requests the same link type and id again from the view model.
            playerDetailViewModel.setLink(playerDetailViewModel.linkType, playerDetailViewModel.linkId)
        }

        override fun onSearchItemClick(RecommendVideo: VideoListItem.SearchVideoItem) {
            // Clicks on a highlighted item are ignored entirely, including the navigator call.
            if (RecommendVideo.isHighlighted.not()) {
                playerDetailViewModel.onClickRecommendVideo(
                        RecommendVideo.video.videoId,
                        RecommendVideo.infoColor + 1,
                        RecommendVideo.video.feedbackData?.event?.customProps)
                // Does nothing when the activity is not a HomeNavigator, since onAttach leaves
                // listener null then.
                listener?.showChannelMenu(RecommendVideo)
            }
        }

        override fun onSearchItemInfoClick(RecommendVideo: VideoListItem.SearchVideoItem) {
        }

        override fun onCheckedChanged(isChecked: Boolean) {
            with (playerDetailViewModel) {
                setAutoplay(isChecked)
                // Writes the current value back so that observers of channelListState run again
                // after the autoplay change.
                channelListState.value = channelListState.value
            }
        }
    }

    override fun getListener(): VideoDetailAdapter.ItemListener = feedbackListener
    val recyclerView: RecyclerView get() = (binding as PlayerDetailBindingBase).recyclerView
    private val detailInfoLazy = lazy { playerDetailViewModel.pdInfoListener }

    override fun getInfoListener(): PDInfoView.PDInfoListener = detailInfoLazy.value

    private val playerSectionLazy = lazy { playerDetailViewModel.getPlayerScreenName() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resets to null on each attach when the new context is not a HomeNavigator, so a previous
        // activity is not kept.
        this.listener = if (context is HomeNavigator) context else null
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): PlayerDetailBindingBase {
        // Subclasses customise inflation by overriding the two-argument overload;
        // savedInstanceState is not used.
        return inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = getFeedbackAdapter()
        // impressionTracker is a single field, so each recreated view attaches the same listener
        // instance to its new RecyclerView.
        recyclerView.addOnScrollListener(impressionTracker)
    }

    open fun onListRefresh() { }

    @JvmField var favoriteGuideJob: Job? = null

    fun launchFavoriteGuideJob() {
        // Cancelling the earlier job keeps at most one pending guide check.
        favoriteGuideJob?.cancel()
        // Runs in the fragment's lifecycleScope, so the job is cancelled when the fragment is
        // destroyed rather than when only its view is.
        favoriteGuideJob = lifecycleScope.launch {
            delay(1000L)
            // After the one-second wait, no popup is shown in mini or full-screen mode.
            if (playerViewModel.screenModeData.value == PlayerViewModel.ScreenMode.MINI) return@launch
            if (playerViewModel.fullMode.value == true) return@launch
            // The itemCount check guards the currentList[0] read below; the popup goes only to a
            // header at position 0.
            if (playerDetailViewModel.isFirstFavoritePending && getFeedbackAdapter().itemCount != 0) {
                val headerItem = getFeedbackAdapter().currentList[0] as? ListItem.HeaderItem
                headerItem?.let {
                    it.needPopup = true
                    getFeedbackAdapter().notifyItemChanged(0)
                }
            }
        }
    }

    open fun observeViewModel() {
        with (playerDetailViewModel) {
            loginRequiredLive.observe(viewLifecycleOwner, Observer {
                // Dismisses an open dialog first, so repeated emissions show a single dialog.
                if(playballMessageDialog.isShowing)
                    playballMessageDialog.dismiss()
                playballMessageDialog.showWithBuilder(
                        MessageDialog.Builder(context).apply {
                            this.title = getString(R.string.alert)
                            this.message = getString(R.string.login_kakao_account_advice)
                            this.positiveText = getString(R.string.player_alert_positive_default)
                            this.positiveListener = DialogInterface.OnClickListener { _, _ ->  }
                        })
            })

            channelList.observe(viewLifecycleOwner, Observer {
                // onListRefresh runs only after the adapter has committed the new list, so
                // subclasses see the updated items.
                getFeedbackAdapter().submitList(it, Runnable {  onListRefresh() })
            })
        }
    }
}
