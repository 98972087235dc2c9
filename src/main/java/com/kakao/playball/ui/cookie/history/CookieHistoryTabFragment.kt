/*
 * Shows three cookie histories (charged, used, received) in one shared RecyclerView, and swaps its
 * adapter by tab index 0, 1 or 2. The presenter exposes a paged list and a loading model for each
 * tab. onActivityCreated wires observers that feed each list to its own adapter and send each
 * loading state to handleLoadingModelState, which drives the shared refresh spinner, the error
 * container and a per-tab empty flag. Injection must run before onActivityCreated, and the
 * adapters must exist before changeTab or setupLoadingViewModels run. The cancel callbacks show
 * dialogs and patch matching charged rows in place instead of reloading the list.
 */
package com.kakao.playball.ui.cookie.history

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kakao.playball.R
import com.kakao.playball.base.fragment.TabFragment
import com.kakao.playball.domain.model.cookie.ChargedCookie
import com.kakao.playball.mvp.presenter.Presenter
import com.kakao.playball.provider.CookieProvider
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.cookie.history.charged.ChargedCookieAdapter
import com.kakao.playball.ui.cookie.history.received.ReceivedCookieAdapter
import com.kakao.playball.ui.cookie.history.used.UsedCookieAdapter
import com.kakao.playball.ui.cookie.listener.TabChanger
import com.kakao.playball.ui.dialog.PlayballMessageDialog
import com.kakao.playball.ui.tooltip.CancelCookieToolTip
import com.kakao.playball.ui.tooltip.ToolTip
import com.kakao.playball.ui.widget.recyclerView.ColorDividerItemDecoration
import com.kakao.playball.utils.AndroidUtils
import com.kakao.playball.utils.ExceptionUtils
import com.kakao.playball.utils.ToastUtils
import javax.inject.Inject

class CookieHistoryTabFragment : TabFragment(), CookieHistoryView, TabChanger {

    companion object {
        /**
         * The fragment gets an empty argument bundle, so it needs no caller-supplied values.
         */
        fun newInstance(): TabFragment {
            val args = Bundle()
            val fragment = CookieHistoryTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CookieHistoryPresenterImpl
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var cookieProvider: CookieProvider
    private lateinit var chargedCookieAdapter: ChargedCookieAdapter
    private lateinit var usedCookieAdapter: UsedCookieAdapter
    private lateinit var receivedCookieAdapter: ReceivedCookieAdapter
    private lateinit var popupWindow: ToolTip

    /**
     * -1 matches no tab, so the first changeTab(0) is not skipped as a repeat and deselects no tab
     * label.
     */
    private var currentTab: Int = -1
    /**
     * Holds one flag per tab index, set only through showEmptyView. changeTab reads it so that
     * returning to a tab shows its empty text at once, without waiting for a new loading state.
     */
    private val isEmpty: Array<Boolean> = arrayOf(false, false, false)

    override fun getLayoutResource() = R.layout.fragment_cookie_history_tab

    override fun getScreenName() = "CookieHistory"

    override fun bindingPresenter() = presenter.bindView(this)

    override fun getViewListener(): Presenter? {
        return presenter
    }

    /**
     * Fills the injected presenter, tracker and cookieProvider, passing this fragment into
     * CookieHistoryModule; the lateinit fields must not be read before this runs.
     */
    override fun injectComponent() {
        DaggerCookieHistoryComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .cookieHistoryModule(CookieHistoryModule(this))
                .build()
                .inject(this)
    }

    override fun loadFirst() {
    }

    override fun onInitView(view: View?) {
    }

    override fun onUnInitView() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.text_charged_history)!!.setOnClickListener { changeTab(0) }
        requireView().findViewById<TextView>(R.id.text_used_history)!!.setOnClickListener { changeTab(1) }
        requireView().findViewById<TextView>(R.id.text_received_history)!!.setOnClickListener { changeTab(2) }
        // The same tooltip instance goes to the charged adapter and is also notified in
        // onConfigurationChanged.
        popupWindow = CancelCookieToolTip(requireContext())
        chargedCookieAdapter = ChargedCookieAdapter(requireContext(), this, popupWindow)
        usedCookieAdapter = UsedCookieAdapter(requireContext())
        receivedCookieAdapter = ReceivedCookieAdapter(requireContext())
        setupLoadingViewModels()
        // With no item animator, the notifyItemChanged calls in the cancel callbacks rebind rows
        // without a change animation.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ColorDividerItemDecoration.Builder()
                    .setColor(ContextCompat.getColor(requireContext(), R.color.black_10))
                    .setHeight(this@CookieHistoryTabFragment.resources.getDimensionPixelSize(R.dimen.line))
                    .setMarginLeft(this@CookieHistoryTabFragment.resources.getDimensionPixelSize(R.dimen.dimen_size_20dp))
                    .build())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        // Each scroll event re-evaluates AndroidUtils.itemViewState, so the
                        // scroll-top button shows only while it returns true.
                        if (AndroidUtils.itemViewState(recyclerView.context, it)) {
                            requireView().findViewById<ImageView>(R.id.imageScrollTop)!!.visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<ImageView>(R.id.imageScrollTop)!!.visibility = View.GONE
                        }
                    }
                }
            })
        }
        requireView().findViewById<ImageView>(R.id.imageScrollTop)!!.setOnClickListener { requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.scrollToPosition(0) }

        // The fragment instance can outlive its view, so currentTab may still hold an old index;
        // resetting it keeps changeTab(0) from returning early on a recreated view.
        currentTab = -1
        changeTab(0)
        // Every list feeds its own adapter even while another adapter is attached, so hidden tabs
        // stay current; the observers stop with the view lifecycle.
        presenter.chargedCookiePagedList.observe(viewLifecycleOwner, Observer {
            chargedCookieAdapter.submitList(it)
        })
        presenter.usedCookiePagedList.observe(viewLifecycleOwner, Observer {
            usedCookieAdapter.submitList(it)
        })
        presenter.receivedCookiePagedList.observe(viewLifecycleOwner, Observer {
            receivedCookieAdapter.submitList(it)
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener {
            // refreshTab picks the list from currentTab, not from the argument it receives.
            refreshTab(currentTab)
        }
        requireView().findViewById<TextView>(R.id.textReload)!!.setOnClickListener {
            // The error view is shared by all tabs, so reload invalidates all three histories.
            presenter.invalidateChargedHistory()
            presenter.invalidateUsedHistory()
            presenter.invalidateReceivedHistory()
        }
    }

    /**
     * Each observer passes a fixed tab index, so the handler knows which tab a state belongs to;
     * the adapters must already be built.
     */
    private fun setupLoadingViewModels() {
        chargedCookieAdapter.bindLoadingViewModel(viewLifecycleOwner, presenter.chargedCookieLoadingModel)
        usedCookieAdapter.bindLoadingViewModel(viewLifecycleOwner, presenter.usedCookieLoadingModel)
        receivedCookieAdapter.bindLoadingViewModel(viewLifecycleOwner, presenter.receivedCookieLoadingModel)
        presenter.chargedCookieLoadingModel.observeNetworkState(viewLifecycleOwner, Observer {
            handleLoadingModelState(0, it)
        })
        presenter.usedCookieLoadingModel.observeNetworkState(viewLifecycleOwner, Observer {
            handleLoadingModelState(1, it)
        })
        presenter.receivedCookieLoadingModel.observeNetworkState(viewLifecycleOwner, Observer {
            handleLoadingModelState(2, it)
        })
    }

    /**
     * The spinner and error container are shared, so any tab's state changes them even when that
     * tab is hidden; only the empty text is limited to the shown tab. Example: tab 2 reports 3
     * while tab 0 is shown, so the spinner stops, the error view hides, isEmpty[2] becomes true,
     * and the empty text is untouched.
     */
    private fun handleLoadingModelState(tab: Int, state: Int?) {
        when (state) {
            // loading
            0 -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = true
            }
            // failed
            2 -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = false
                showNetworkErrorView(true)
                // A toast appears only when the failing tab's own error is a network exception;
                // other failures show just the error container.
                if ((tab == 0 && ExceptionUtils.isNetworkException(presenter.chargedCookieLoadingModel.error))
                        || (tab == 1 && ExceptionUtils.isNetworkException(presenter.usedCookieLoadingModel.error))
                        || (tab == 2 && ExceptionUtils.isNetworkException(presenter.receivedCookieLoadingModel.error))) {
                    ToastUtils.show(R.string.error_message_network)
                }
            }
            // loaded without items
            3 -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = false
                showNetworkErrorView(false)
                showEmptyView(tab, true)
            }
            // loaded
            1 -> {
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!
                // The scroll to the top runs about 100 ms later on the RecyclerView's message
                // queue, not at once.
                recyclerView.postDelayed({
                    recyclerView.smoothScrollToPosition(0)
                }, 100)
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = false
                showNetworkErrorView(false)
                showEmptyView(tab, false)
            }
            else -> {

            }
        }
    }

    private fun showNetworkErrorView(show: Boolean) {
        // Exactly one of the history container and the error container is visible after each call.
        requireView().findViewById<FrameLayout>(R.id.containerHistory)!!.visibility = if (show) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.containerError)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showEmptyView(tab: Int, show: Boolean) {
        // The flag is always stored, but views change only when tab is the shown tab.
        isEmpty[tab] = show
        if (currentTab != tab) return
        requireView().findViewById<TextView>(R.id.textEmpty)!!.apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.textEmpty)!!.apply {
            text = when (currentTab) {
                0 -> getString(R.string.cookie_box_empty_charged_history)
                1 -> getString(R.string.cookie_box_empty_used_history)
                2 -> getString(R.string.cookie_box_empty_received_history)
                else -> ""
            }
        }
        // The scroll-top button is hidden on every shown-tab update, even when show is false; the
        // scroll listener brings it back on the next scroll.
        requireView().findViewById<ImageView>(R.id.imageScrollTop)!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textEmptyReceivedCookieMore)!!.apply {
            // The extra text appears only for an empty received tab (index 2).
            visibility = if (show && tab == 2) View.VISIBLE else View.GONE
        }
    }

    override fun changeTab(index: Int) {
        // Taps are ignored while any tab is refreshing or when the tab is already shown, so the
        // tracking event and adapter swap never repeat for one tab.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing || currentTab == index) return
        when (currentTab) {
            0 -> requireView().findViewById<TextView>(R.id.text_charged_history)!!.isSelected = false //충전내역
            1 -> requireView().findViewById<TextView>(R.id.text_used_history)!!.isSelected = false //사용내역
            2 -> requireView().findViewById<TextView>(R.id.text_received_history)!!.isSelected = false //받은내역
        }
        // Stopping the scroll before the adapter swap keeps a fling from the old list from
        // carrying into the new one.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.stopScroll()
        currentTab = index

        // Only indexes 0 to 2 fill the map and attach an adapter; the isEmpty lookup below also
        // needs an index in that range.
        var map = HashMap<String, Any>()

        when (currentTab) {
            0 -> {
                requireView().findViewById<TextView>(R.id.text_charged_history)!!.isSelected = true //충전내역
                requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.adapter = chargedCookieAdapter
                map.put("탭 이동", "쿠키 내역_충전 내역")
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.text_used_history)!!.isSelected = true //사용내역
                requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.adapter = usedCookieAdapter
                map.put("탭 이동", "쿠키 내역_사용 내역")
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.text_received_history)!!.isSelected = true //받은내역
                requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.adapter = receivedCookieAdapter
                map.put("탭 이동", "쿠키 내역_받은 내역")
            }
        }
        tracker.event("쿠키함", map)
        // The error container is left as it is here; only the list and the two empty texts are
        // reset.
        if (isEmpty[currentTab]) {
            showEmptyView(currentTab, true)
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler_view_history)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textEmpty)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textEmptyReceivedCookieMore)!!.visibility = View.GONE
        }
    }

    override fun refreshTab(index: Int) {
        // A currentTab outside 0 to 2, such as the initial -1, invalidates nothing.
        when (currentTab) {
            0 -> presenter.invalidateChargedHistory()
            1 -> presenter.invalidateUsedHistory()
            2 -> presenter.invalidateReceivedHistory()
        }
    }

    override fun onCancelCookie(cookie: ChargedCookie) {
        // Nothing is shown if the fragment has no context. Only the positive button reaches
        // presenter.cancelCookie, and the negative button just closes the dialog.
        context?.let {
            PlayballMessageDialog.Builder(it)
                    .setTitle(getString(R.string.cookie_box_cancel_cookie_message))
                    .setPositiveButton(getString(R.string.player_alert_positive_default), { _, _ ->
                        presenter.cancelCookie(cookie)
                    })
                    .setNegativeButton(getString(R.string.cancel), { _, _ ->

                    }).show()
        }
    }

    override fun onSuccessCancelCookie(cookie: ChargedCookie) {
        context?.let {
            PlayballMessageDialog.Builder(it)
                    .setTitle(getString(R.string.cookie_box_cancel_cookie_success_title))
                    .setPositiveButton(getString(R.string.player_alert_positive_default), { _, _ -> })
                    .show()
        }
        // Every item whose transactionId matches is updated in place and rebound by position; a
        // null currentList skips the update.
        chargedCookieAdapter.currentList?.forEachIndexed { idx, item ->
            if (item.transactionId == cookie.transactionId) {
                item.apply {
                    returnType = "CANCEL"
                    returnCookie = item.cancelableCookie
                }
                chargedCookieAdapter.notifyItemChanged(idx)
            }
        }
    }

    /**
     * Only the message is shown, and the charged list is left unchanged.
     */
    override fun onFailCancelCookie(message: String) {
        context?.let {
            PlayballMessageDialog.Builder(it)
                    .setTitle(message)
                    .setPositiveButton(getString(R.string.player_alert_positive_default), { _, _ -> })
                    .show()
        }
    }

    override fun onAlreadyCanceledCookie(cookie: ChargedCookie, message: String) {
        context?.let {
            PlayballMessageDialog.Builder(it)
                    .setTitle(message)
                    .setPositiveButton(getString(R.string.player_alert_positive_default), { _, _ -> })
                    .show()
        }
        // The row gets the same local cancel state as on success, so it shows as cancelled even
        // though this request did not cancel it.
        chargedCookieAdapter.currentList?.forEachIndexed { idx, item ->
            if (item.transactionId == cookie.transactionId) {
                item.apply {
                    returnType = "CANCEL"
                    returnCookie = item.cancelableCookie
                }
                chargedCookieAdapter.notifyItemChanged(idx)
            }
        }
    }

    override fun unBindingPresenter() = presenter.unbindView(this)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Empty body: the TabChanger scroll request does nothing in this fragment.
     */
    override fun scrollTop(smooth: Boolean) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // popupWindow is set in onActivityCreated, so this call needs that step to have run first.
        popupWindow.onConfigurationChanged()
    }
}
