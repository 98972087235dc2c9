/*
 * Shows two paged cookie lists in one RecyclerView, tab 0 for cookies that can still be received
 * and tab 1 for owned ones, and swaps the adapter when the tab changes. The presenter supplies
 * paged data, loading states and the event-agreement flag as observable values, and the fragment
 * turns these into refresh spinners, error and empty views and a help footer. Per-tab emptiness is
 * stored so that switching tabs restores the right empty view. Receiving a cookie goes through the
 * presenter, and the result is shown in a dialog whose dismissal updates counts, marks the item
 * and may offer a channel subscription.
 */
package com.kakao.playball.ui.cookie.plus

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kakao.playball.R
import com.kakao.playball.base.fragment.TabFragment
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.mvp.presenter.Presenter
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.cookie.listener.CookieBoxTabChanger
import com.kakao.playball.ui.cookie.listener.TabChanger
import com.kakao.playball.ui.dialog.PlayballMessageDialog
import com.kakao.playball.ui.widget.recyclerView.ColorDividerItemDecoration
import com.kakao.playball.utils.AndroidUtils
import com.kakao.playball.utils.ExceptionUtils
import com.kakao.playball.utils.NavigationUtils
import com.kakao.playball.utils.ToastUtils
import com.kakao.playball.viewmodel.CookieBoxViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_plus_cookie_tab.*

class PlusCookieTabFragment : TabFragment(),
        PlusCookieTabView,
        PlusCookieViewHolder.OnPlusCookieClickListener,
        TabChanger {

    companion object {
        /**
         * Returns the fragment with an empty arguments bundle; no parameters are passed.
         */
        fun newInstance(): TabFragment {
            val args = Bundle()
            val fragment = PlusCookieTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Shared with the host activity through ViewModelProviders.of(activity), so the
    // acceptable-cookie count changed here is the one the host sees; it is set in onInitView.
    private lateinit var cookieBoxViewModel: CookieBoxViewModel
    // Set only when the host context implements CookieBoxTabChanger; while null, every forwarded
    // refresh is skipped by the safe call.
    private var cookieBoxChanger: CookieBoxTabChanger? = null

    private var footerHeightPortrait: Int = 0
    private var footerHeightLandscape: Int = 0

    // -1 means no tab is selected yet, so the first changeTab(0) is not skipped by its equality
    // check.
    private var currentTab = -1
    // Adapter for tab 0; both adapters send item clicks back to this fragment.
    private val acceptableAdapter = PlusCookiePagedAdapter(this)
    private val availableAdapter = PlusCookiePagedAdapter(this)
    // Indexed by tab number, 0 or 1. Holds whether that tab's list was last reported empty, even
    // while the other tab is showing.
    private val isEmpty = arrayOf(false, false)

    // Mirrors the presenter's eventAgreement value; a null emission is stored as false.
    private var eventAgreement = false

    // Filled by injectComponent together with presenter.
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var presenter: PlusCookiePresenterImpl

    override fun bindingPresenter() {
        presenter.bindView(this)
    }

    // Expects 0 or 1. For example, changeTab(1) while on tab 0 deselects the receive label, stops
    // any fling, selects the own label, attaches availableAdapter, logs the tab-move event and
    // then restores the empty view from isEmpty[1].
    override fun changeTab(index: Int) {
        if (this.currentTab == index) {
            return
        }

        when (this.currentTab) {
            0 -> this.textReceiveTab.isSelected = false
            1 -> this.textOwnTab.isSelected = false
        }

        // Stops scrolling before the adapter is swapped, so an ongoing scroll does not run on into
        // the new list.
        this.recyclerViewPlusCookie.stopScroll()
        this.currentTab = index

        val data: MutableMap<String, Any> = HashMap()
        when (this.currentTab) {
            0 -> {
                this.textReceiveTab.isSelected = true
                this.recyclerViewPlusCookie.adapter = acceptableAdapter
                data["탭 이동"] = "플러스쿠키_쿠키 받기"
            }
            1 -> {
                this.textOwnTab.isSelected = true
                this.recyclerViewPlusCookie.adapter = availableAdapter
                data["탭 이동"] = "플러스쿠키_보유 쿠키"
            }
        }
        tracker.event("쿠키함", data)

        // Restores the empty state saved for the new tab, because showEmptyView ignores updates
        // for tabs that are not showing.
        showEmptyView(index, isEmpty[index])
    }

    override fun getViewListener(): Presenter? {
        return presenter
    }

    override fun injectComponent() {
        DaggerPlusCookieTabComponent.builder()
                .applicationComponent(applicationComponent)
                .plusCookieTabModule(PlusCookieTabModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_plus_cookie_tab
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        textReceiveTab.setOnClickListener {
            changeTab(0)
        }

        textOwnTab.setOnClickListener {
            changeTab(1)
        }

        // The error view covers both tabs, so retry reloads both lists.
        textReload.setOnClickListener {
            refreshTab(0)
            refreshTab(1)
        }

        // Animations are turned off, so notifyItemChanged after receiving a cookie redraws the row
        // without the change animation.
        recyclerViewPlusCookie.itemAnimator = null
        recyclerViewPlusCookie.addItemDecoration(ColorDividerItemDecoration.Builder()
                .setColor(ContextCompat.getColor(context!!, R.color.black_10))
                .setHeight(resources.getDimensionPixelSize(R.dimen.line))
                .setMarginLeft(resources.getDimensionPixelSize(R.dimen.dimen_size_20dp))
                .build())

        recyclerViewPlusCookie.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                    // The scroll-to-top button is shown or hidden from AndroidUtils.itemViewState
                    // for the current layout manager on every scroll event.
                    if (AndroidUtils.itemViewState(recyclerView.context, this)) imageScrollTop.visibility = View.VISIBLE
                    else imageScrollTop.visibility = View.GONE
                }
            }
        })

        imageScrollTop.setOnClickListener {
            recyclerViewPlusCookie.scrollToPosition(0)
        }

        // A pull refreshes only the tab currently showing.
        swipeRefreshLayout.setOnRefreshListener {
            refreshTab(currentTab)
        }
        // Loading observers are registered before the list observers and before the first
        // changeTab, so no state emitted for either tab is missed.
        setupLoadingViewModels()

        presenter.acceptablePlusCookie.observe(viewLifecycleOwner, Observer { pagedList ->
            acceptableAdapter.submitList(pagedList)
        })

        presenter.availablePlusCookie.observe(viewLifecycleOwner, Observer { pagedList ->
            availableAdapter.submitList(pagedList)
        })

        presenter.eventAgreement.observe(viewLifecycleOwner, Observer { status ->
            eventAgreement = status ?: false
            updateEventAgreementView()
        })

        // Selects the receive tab each time the view is created; onDestroyView resets currentTab
        // so this call is not skipped.
        changeTab(0)
        updateFooterHeight(resources.configuration)
    }

    // The state is an Int from the loading model, where 0 is loading, 1 is loaded, 2 is error and
    // 3 is empty; null or any other value does nothing.
    private fun handleLoadingState(tab: Int, state: Int?) {
        when (state) {
            // loading
            0 -> {
                // Only the visible tab may start the spinner, so loading in the hidden tab stays
                // silent.
                if (tab == currentTab) {
                    swipeRefreshLayout.isRefreshing = true
                }
            }
            // error
            2 -> {
                // The error view hides the whole swipe layout for both tabs. A toast is added only
                // when the failing tab's own loading model holds a network exception.
                showErrorView(true)
                if (tab == 0 && ExceptionUtils.isNetworkException(presenter.acceptableLoadingModel.error) ||
                        tab == 1 && ExceptionUtils.isNetworkException(presenter.availableLoadingModel.error)) {
                    ToastUtils.show(R.string.error_message_network)
                }
            }
            // nothing to show
            3 -> {
                swipeRefreshLayout.isRefreshing = false
                showErrorView(false)
                // Records tab emptiness even if the tab is hidden; the view changes only when that
                // tab is current.
                showEmptyView(tab, true)
            }
            // loaded
            1 -> {
                // After tab 0 loads, the list is brought back to the top with a smooth scroll
                // posted 100 ms later.
                if (tab == 0) {
                    val recyclerView = recyclerViewPlusCookie
                    recyclerView.postDelayed({
                        recyclerView.smoothScrollToPosition(0)
                    }, 100)
                }
                swipeRefreshLayout.isRefreshing = false
                showErrorView(false)
                showEmptyView(tab, false)
            }
        }
    }

    private fun initViewModel() {
        cookieBoxViewModel = ViewModelProviders.of(activity!!).get(CookieBoxViewModel::class.java)
    }

    // Runs once the receive dialog is confirmed or cancelled. It lowers the shared acceptable
    // count by one and marks each matching item in the loaded page as ACCEPTED_NOW, so
    // onClickReceive ignores further taps on it.
    private fun onCompleteReceivePlusCookie(plusCookie: PlusCookie) {
        cookieBoxViewModel.setAcceptablePlusCookie(cookieBoxViewModel.getAcceptablePlusCookie() - 1)
        acceptableAdapter.currentList?.forEachIndexed { index, cookie ->
            if (cookie.id == plusCookie.id) {
                cookie.status = "ACCEPTED_NOW"
                acceptableAdapter.notifyItemChanged(index)
            }
        }

        // A subscription prompt appears only when the cookie lists exactly one channel that the
        // user has not subscribed to, as judged by both the channel flag and the presenter.
        if (plusCookie.channels?.size == 1) {
            plusCookie.channels!![0].let { channel ->
                if (channel.isSubscribe.not() && presenter.isAlreadySubscribe(channel.id).not()) {
                    showSubscribeAlert(channel)
                }
            }
        }

        // Tells the host to refresh and reloads the owned list so the received cookie shows up in
        // tab 1.
        cookieBoxChanger?.refreshTab(0, 0)
        presenter.refreshAvailablePlusCookie()
    }

    // Each adapter is bound to its own loading model, and both models feed handleLoadingState
    // tagged with their tab number.
    private fun setupLoadingViewModels() {
        acceptableAdapter.bindLoadingViewModel(viewLifecycleOwner, presenter.acceptableLoadingModel)
        availableAdapter.bindLoadingViewModel(viewLifecycleOwner, presenter.availableLoadingModel)

        presenter.acceptableLoadingModel.observeNetworkState(viewLifecycleOwner, Observer { state ->
            handleLoadingState(0, state)
        })

        presenter.availableLoadingModel.observeNetworkState(viewLifecycleOwner, Observer { state ->
            handleLoadingState(1, state)
        })
    }

    // Always stores the flag first. It then returns early for a hidden tab, so the view matches
    // the current tab only. When shown, it picks the empty message for that tab and refreshes the
    // help footer.
    private fun showEmptyView(tab: Int, show: Boolean) {
        isEmpty[tab] = show

        if (this.currentTab != tab) {
            return
        }

        containerEmpty.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            textEmptyText.text = getString(if (currentTab == 0) {
                R.string.cookie_box_acceptabble_plus_cookie_empty_message
            } else {
                R.string.cookie_box_available_plus_cookie_empty
            })
            updateEventAgreementView()
        }

        // The scroll-to-top button is hidden whenever the current tab's empty state changes.
        imageScrollTop.visibility = View.GONE
    }

    private fun showErrorView(show: Boolean) {
        swipeRefreshLayout.visibility = if (show) View.GONE else View.VISIBLE
        containerError.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showSubscribeAlert(channel: Channel) {
        // No dialog is shown when the fragment is detached and context is null.
        context?.let { context ->
            PlayballMessageDialog.builder(context)
                    .setTitle(channel.name)
                    .setMessage(context.getString(R.string.cookie_box_subscribe_message))
                    .setPositiveButton(context.getString(R.string.cookie_box_subscribe_button), DialogInterface.OnClickListener { _, _ ->
                        presenter.addSubscribe(channel)
                    })
                    .setNegativeButton(context.getString(R.string.cancel), DialogInterface.OnClickListener { _, _ ->
                    })
                    .show()
        }

    }

    // The help footer is only rebuilt while the current tab is empty. When the user has agreed, a
    // static help text is shown and its click handler is removed. Otherwise the title becomes a
    // link that opens the agreement page in a web view.
    private fun updateEventAgreementView() {
        if (isEmpty[currentTab] == false) {
            return
        }
        if (eventAgreement) {
            textHelpTitle.text = getString(R.string.cookie_box_plus_cookie_help_title)
            textHelpTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_plus_cookie_black, 0, 0, 0)
            textHelpTitle.setOnClickListener(null)
            textHelpMessage.text = getString(R.string.cookie_box_plus_cookie_help_content)
        } else {
            textHelpTitle.text = getString(R.string.cookie_box_event_marketing_help_title)
            textHelpTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exclamation_black, 0, R.drawable.right_arrow_black, 0)
            textHelpTitle.setOnClickListener {
                context?.let { context ->
                    NavigationUtils.goWebViewActivity(context, "https://tv.example/profile/event_agreement", getString(R.string.setting_menu_title_event_marketing_use_agreement))
                }
            }
            textHelpMessage.text = getString(R.string.cookie_box_event_marketing_help_content)
        }
    }

    // Only an explicit portrait orientation uses the portrait height; a null configuration or any
    // other orientation falls back to the landscape height.
    private fun updateFooterHeight(configuration: Configuration?) {
        if (configuration != null && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            containerHelpMessage.layoutParams.height = footerHeightPortrait
        } else {
            containerHelpMessage.layoutParams.height = footerHeightLandscape
        }
    }

    // Refreshing tab 0 also forwards refreshTab(0, 0) to the host, while tab 1 refreshes only its
    // list; other indexes do nothing.
    override fun refreshTab(index: Int) {
        when (index) {
            0 -> {
                presenter.refreshAcceptablePlusCookie()
                cookieBoxChanger?.refreshTab(0, 0)
            }
            1 -> {
                presenter.refreshAvailablePlusCookie()
            }
        }
    }

    override fun loadFirst() {}

    override fun unBindingPresenter() {
        presenter.unbindView(this)
    }

    // Resets the selected tab because the views are recreated, and onActivityCreated must be able
    // to select tab 0 again.
    override fun onDestroyView() {
        super.onDestroyView()
        currentTab = -1
    }

    override fun scrollTop(smooth: Boolean) {}

    override fun onUnInitView() {}

    override fun getScreenName(): String {
        return "PlusCookie"
    }

    // Runs before onActivityCreated, where the view model and the footer heights it reads are
    // used.
    override fun onInitView(view: View?) {
        initViewModel()
        footerHeightPortrait = resources.getDimensionPixelSize(R.dimen.cookie_box_footer_height_portrait)
        footerHeightLandscape = resources.getDimensionPixelSize(R.dimen.cookie_box_footer_height_landscape)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CookieBoxTabChanger) {
            cookieBoxChanger = context
        }
    }

    override fun onClickReceive(cookie: PlusCookie?) {
        // Only a cookie in the WAIT_ACCEPT state is sent to the presenter; null cookies and any
        // other status are ignored.
        if (cookie != null && cookie.status == "WAIT_ACCEPT") {
            presenter.receiveCookie(cookie)
        }
    }

    // The positive button and cancelling both call onCompleteReceivePlusCookie, so the follow-up
    // runs however the dialog is closed.
    override fun onAlreadyReceivedPlusCookie(cookie: PlusCookie, message: String) {
        context?.let { context ->
            PlayballMessageDialog.builder(context)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.player_alert_positive_default), DialogInterface.OnClickListener { _, _ -> onCompleteReceivePlusCookie(cookie) })
                    .setOnCancelListener { onCompleteReceivePlusCookie(cookie) }
                    .show()
        }
    }

    override fun onSuccessReceivedPlusCookie(cookie: PlusCookie) {
        context?.let { context ->
            PlayballMessageDialog.builder(context)
                    .setTitle(cookie.title)
                    .setMessage(getString(R.string.cookie_box_recevie_plus_cookie_message, cookie.cookie?.count))
                    .setPositiveButton(getString(R.string.player_alert_positive_default), DialogInterface.OnClickListener { _, _ -> onCompleteReceivePlusCookie(cookie) })
                    .setOnCancelListener { onCompleteReceivePlusCookie(cookie) }
                    .show()
        }
    }

    // A failed receive only shows the message; no count, list or item state changes.
    override fun onFailReceivedPlusCookie(message: String) {
        context?.let { context ->
            PlayballMessageDialog.builder(context)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.player_alert_positive_default), DialogInterface.OnClickListener { _, _ ->
                    })
                    .show()
        }
    }

    override fun onClickLive(channelId: Long) {
        presenter.getChannelLive(channelId)
    }

    override fun onMoveToLive(liveLink: LiveLink) {
        context?.let {
            // A live without a thumbnail URI is passed as an empty string.
            NavigationUtils.goHomeActivityPlay(it, liveLink.id, liveLink.live?.thumbnailUri ?: "", "MY_쿠키함")
        }
    }

    // Keeps the footer height in step with rotation, since the fragment handles the configuration
    // change itself.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFooterHeight(newConfig)
    }

}
