/*
 * Shows the search landing list and forwards user actions to two view models. A RecyclerView is
 * bound to a SearchTopAdapter that reports channel clicks back to this fragment.
 * SearchTopViewModel supplies the items and the error state, and both are observed through
 * SearchTopObserver instances built with this fragment. The activity-scoped SearchViewModel is
 * shared with other fragments of the activity: it holds the loading flag and receives the command
 * to open a clicked channel.
 */
package com.kakao.playball.ui.search.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.kakao.playball.databinding.FragmentSearchTopBinding
import com.kakao.playball.ui.main.OpenChannelCommand
import com.kakao.playball.ui.search.SearchViewModel
import extension.canScrollToTop
import extension.onClick
import javax.inject.Inject
import listener.RefreshListener
import listener.ScrollChecker
import searchtop.SearchTopAdapter
import searchtop.SearchTopObserver
import tracking.Tracker

@pageview.Page(
    pageName = "search_top",
    section = "search",
    actionName = "탐색 진입화면 페이지뷰"
)
class SearchTopFragment : BaseFragment(), SearchTopAdapter.ChannelClickListener,
    RefreshListener, ScrollChecker {
    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to this fragment, so the item list and error state survive view recreation but not
     * removal of the fragment.
     */
    private val topViewModel: SearchTopViewModel by viewModels()
    /**
     * Scoped to the host activity, so the loading flag and dispatched commands are shared with the
     * activity and its other fragments.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Created once per fragment instance and reused when the view is recreated; passing this makes
     * the fragment the adapter's channel click listener.
     */
    private val adapter: SearchTopAdapter by lazy { SearchTopAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model already began loading in its init, so the loading flag is raised before
        // the observers attach.
        searchViewModel.loading.set(true)

        binding<FragmentSearchTopBinding>().topList.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // Removing the item animator skips change animations when a new list replaces the old
            // one.
            itemAnimator = null
            adapter = this@SearchTopFragment.adapter
        }
        // The retry button raises the loading flag itself before refreshing.
        binding<FragmentSearchTopBinding>().retry.onClick(lifecycleScope) {
            searchViewModel.loading.set(true)
            topViewModel.refresh()
        }
        topViewModel.apply {
            // The two observers differ only in the integer passed to SearchTopObserver, which
            // separates the item stream from the error stream.
            topItems.observe(viewLifecycleOwner, SearchTopObserver(this@SearchTopFragment, 0))
            error.observe(viewLifecycleOwner, SearchTopObserver(this@SearchTopFragment, 1))
        }
    }

    override fun onCreateDataBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return FragmentSearchTopBinding.inflate(inflater, container, false)
    }

    /**
     * Reports whether the list can still scroll toward its top.
     */
    override fun canScrollUp(): Boolean {
        return binding<FragmentSearchTopBinding>().topList.canScrollToTop()
    }

    /**
     * A pull refresh only reloads; unlike the retry button, it leaves the loading flag unchanged.
     */
    override fun onRefresh() {
        topViewModel.refresh()
    }

    override fun onChannelClick(channelId: Long) {
        // The click event is logged under this fragment's pageName and section before the channel
        // opens.
        tracker.click(pageName, section, "poster", null, null, "그룹>포스터 클릭")
        val event = OpenChannelCommand(
            channelId = channelId
        )
        // Opening is handed to the shared SearchViewModel, so this fragment does not navigate
        // itself.
        searchViewModel.dispatch(event)
    }
}
