/*
 * Shows the signed-in user's plus cookies as one tab of a cookie box: a list when usable cookies
 * exist, otherwise an empty-state panel with help text. The presenter loads the data and calls
 * back into setupMyCookieInfo, showErrorView and showLoading. The fragment publishes the
 * acceptable-promotion count to an activity-scoped CookieBoxViewModel, whose observer then
 * refreshes the "new" badge in both the list section and the header view. The help text depends on
 * two values that arrive separately: the presenter's eventAgreement LiveData and whether the last
 * load had any cookies.
 */
package com.kakao.playball.ui.cookie.my

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kakao.playball.R
import com.kakao.playball.base.fragment.TabFragment
import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.mvp.presenter.Presenter
import com.kakao.playball.ui.cookie.listener.CookieBoxTabChanger
import com.kakao.playball.ui.cookie.listener.TabChanger
import com.kakao.playball.ui.cookie.plus.PlusCookieViewHolder
import com.kakao.playball.ui.tooltip.PlusCookieToolTip
import com.kakao.playball.ui.tooltip.ToolTip
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter
import com.kakao.playball.ui.widget.recyclerView.ColorDividerItemDecoration
import com.kakao.playball.utils.ExceptionUtils
import com.kakao.playball.utils.NavigationUtils
import com.kakao.playball.utils.ToastUtils
import com.kakao.playball.viewmodel.CookieBoxViewModel
import javax.inject.Inject

/**
 * Acts as the presenter's view, the click listener for plus-cookie rows and a tab inside the
 * cookie box, whose refreshTab is the only TabChanger method that does anything.
 */
class MyCookieTabFragment : TabFragment(), MyCookieTabView, PlusCookieViewHolder.OnPlusCookieClickListener, TabChanger {

    @Inject lateinit var presenter: MyCookieTabPresenterImpl

    /**
     * Stays null unless the host activity implements CookieBoxTabChanger; the section and header
     * receive whatever is here when onActivityCreated runs.
     */
    private var cookieBoxChanger: CookieBoxTabChanger? = null
    /**
     * Pixel sizes read from dimension resources in onInitView and applied to the help container by
     * updateFooterHeight.
     */
    private var footerHeightPortrait: Int = 0
    private var footerHeightLandscape: Int = 0

    private lateinit var popupWindow: ToolTip
    private lateinit var cookieBoxViewModel: CookieBoxViewModel
    private lateinit var section: MyCookieTabSection
    private lateinit var adapter: KotlinRecyclerViewAdapter
    /**
     * Both flags decide the help text: hasPlusCookie makes updateEventAgreementView return early,
     * and eventAgreement picks which text it shows.
     */
    private var eventAgreement = false
    private var hasPlusCookie = false

    /**
     * Shares the ViewModel with other fragments of the same activity. The observer writes to
     * section and adapter, which are only assigned in onActivityCreated, so it relies on no value
     * arriving before then.
     */
    private fun initViewModel() {
        cookieBoxViewModel = ViewModelProviders.of(activity!!).get(CookieBoxViewModel::class.java)
        cookieBoxViewModel.observeAcceptablePlusCookie(this, Observer {
            // A null or zero count hides the badge and any positive count such as 3 shows it; only
            // adapter position 0 is redrawn.
            section.showNewPlusCookie(it != null && it > 0)
            adapter.notifyItemChanged(0)
            view!!.findViewById<MyCookieTabHeaderView>(R.id.header_view)!!.showNewPlusCookie(it != null && it > 0)
        })
    }

    /**
     * Fills only the empty-state help. It runs both when the agreement value arrives and after an
     * empty load, so whichever comes second leaves the text up to date.
     */
    private fun updateEventAgreementView() {
        if (hasPlusCookie) {
            return
        }
        if (eventAgreement) {
            view!!.findViewById<TextView>(R.id.text_help_title)!!.text = getString(R.string.cookie_box_plus_cookie_help_title)
            view!!.findViewById<TextView>(R.id.text_help_title)!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_plus_cookie_black, 0, 0, 0)
            // Clears the click handler the other branch may have set, so the plus-cookie help no
            // longer opens the agreement page.
            view!!.findViewById<TextView>(R.id.text_help_title)!!.setOnClickListener(null)
            val helpContent = view!!.findViewById<TextView>(R.id.text_help_content)!!
            helpContent.text = getString(R.string.cookie_box_plus_cookie_help_content)
        } else {
            view!!.findViewById<TextView>(R.id.text_help_title)!!.text = getString(R.string.cookie_box_event_marketing_help_title)
            view!!.findViewById<TextView>(R.id.text_help_title)!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exclamation_black, 0, R.drawable.right_arrow_black, 0)
            // The context check skips navigation if the fragment has been detached by the time of
            // the tap.
            view!!.findViewById<TextView>(R.id.text_help_title)!!.setOnClickListener { _ -> context?.let { NavigationUtils.goWebViewActivity(it, HTTPS_EVENT_AGREEMENT_URL, getString(R.string.setting_menu_title_event_marketing_use_agreement)) } }
            val helpContent = view!!.findViewById<TextView>(R.id.text_help_content)!!
            helpContent.text = getString(R.string.cookie_box_event_marketing_help_content)
        }
    }

    /**
     * Any orientation other than portrait, or a null configuration, gets the landscape height.
     */
    private fun updateFooterHeight(configuration: Configuration?) {
        if (configuration != null && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            view!!.findViewById<LinearLayout>(R.id.container_help_message)!!.layoutParams.height = footerHeightPortrait
        } else {
            view!!.findViewById<LinearLayout>(R.id.container_help_message)!!.layoutParams.height = footerHeightLandscape
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_my_cookie_tab
    }

    override fun loadFirst() {

    }

    override fun getScreenName(): String {
        return ANALYTICS_SCREEN_NAME
    }

    override fun bindingPresenter() {
        presenter.bindView(this)
    }

    override fun getViewListener(): Presenter? {
        return presenter
    }

    override fun injectComponent() {
        DaggerMyCookieTabComponent.builder()
                .applicationComponent(applicationComponent)
                .myCookieTabModule(MyCookieTabModule(this))
                .build()
                .inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The reload button and pull-to-refresh both trigger the same presenter load.
        view!!.findViewById<TextView>(R.id.textReload)!!.setOnClickListener { presenter.getMyCookieInformation() }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener { presenter.getMyCookieInformation() }
        // One tooltip instance is shared by the section and the header, so onConfigurationChanged
        // only has to notify this one object.
        popupWindow = PlusCookieToolTip(context!!)
        section = MyCookieTabSection(this, cookieBoxChanger, popupWindow)
        adapter = KotlinRecyclerViewAdapter(context!!)
        adapter.addSection(section)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
        // Draws a thin divider between rows, inset from the left edge.
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.addItemDecoration(ColorDividerItemDecoration.Builder().setColor(ContextCompat.getColor(context!!, R.color.black_10)).setHeight(resources.getDimensionPixelSize(R.dimen.line)).setMarginLeft(resources.getDimensionPixelSize(R.dimen.dimen_size_20dp)).build())
        view!!.findViewById<MyCookieTabHeaderView>(R.id.header_view)!!.setPopupWindow(popupWindow)
        view!!.findViewById<MyCookieTabHeaderView>(R.id.header_view)!!.setCookieBoxChanger(cookieBoxChanger)
        // Observed with the view's lifecycle so the callback stops once the view is destroyed; a
        // null value counts as not agreed.
        presenter.eventAgreement.observe(viewLifecycleOwner, Observer {
            this.eventAgreement = it ?: false
            updateEventAgreementView()
        })
        // Sets the initial footer height; later rotations reach it through onConfigurationChanged.
        updateFooterHeight(resources.configuration)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an activity that implements the interface is kept; any other host leaves the
        // changer null.
        if (context is CookieBoxTabChanger) {
            cookieBoxChanger = context
        }
    }

    override fun onClickLive(channelId: Long) {
        // The presenter fetches the live for the channel and answers through onMoveToLive.
        presenter.getChannelLive(channelId)
    }

    override fun onClickReceive(cookie: PlusCookie?) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        popupWindow.onConfigurationChanged()
        updateFooterHeight(newConfig)
    }

    override fun onInitView(view: View?) {
        initViewModel()
        footerHeightPortrait = resources.getDimensionPixelSize(R.dimen.cookie_box_footer_height_portrait)
        footerHeightLandscape = resources.getDimensionPixelSize(R.dimen.cookie_box_footer_height_landscape)
    }

    override fun onMoveToLive(liveLink: LiveLink) {
        // A live with no thumbnail passes an empty string instead of null.
        context?.let { NavigationUtils.goHomeActivityPlay(it, liveLink.id, liveLink.live?.thumbnailUri ?: "", SCREEN_TITLE) }
    }

    override fun onUnInitView() {
    }

    override fun refreshTab(index: Int) {
        presenter.getMyCookieInformation()
    }

    override fun changeTab(index: Int) {

    }

    override fun scrollTop(smooth: Boolean) {

    }

    override fun setupMyCookieInfo(info: MyCookieInfo) {
        section.countSummary = info.countSummary
        // Keeps a cookie when it has no channel list or at least one channel that is not deleted.
        // For example, channels [deleted, active] is kept, [deleted] alone is dropped and a null
        // list is kept. A null cookie list becomes empty.
        section.items = info.availablePlusCookies?.filter { it.channels.isNullOrEmpty() || it.channels!!.any { !it.isDeleted } } ?: emptyList()

        // Saved so that later agreement updates do not overwrite the help text while the list is
        // showing.
        hasPlusCookie = section.items.isNotEmpty()
        if (hasPlusCookie) {
            view!!.findViewById<NestedScrollView>(R.id.container_empty_cookie)!!.visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.VISIBLE

        } else {
            view!!.findViewById<NestedScrollView>(R.id.container_empty_cookie)!!.visibility = View.VISIBLE
            // Pull-to-refresh is enabled only while the empty panel is scrolled to the very top
            // (scrollY 0), so scrolling up inside it does not start a refresh.
            view!!.findViewById<NestedScrollView>(R.id.container_empty_cookie)!!.setOnScrollChangeListener({ _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int -> view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isEnabled = scrollY == 0 })
            view!!.findViewById<MyCookieTabHeaderView>(R.id.header_view)!!.setCountSummary(info.countSummary)
            view!!.findViewById<MyCookieTabHeaderView>(R.id.header_view)!!.showNewPlusCookie(info.countSummary?.acceptablePromotionCount ?: 0 > 0)
            view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
            updateEventAgreementView()
        }
        // Runs in both branches so the section redraws its new items and summary.
        adapter.notifyDataSetChanged()
        // Feeds the shared ViewModel, which calls back into initViewModel's observer. A count of 2
        // turns the badge on in the section and the header; a missing summary publishes 0.
        cookieBoxViewModel.setAcceptablePlusCookie(info.countSummary?.acceptablePromotionCount ?: 0)
    }

    override fun showErrorView(show: Boolean, throwable: Throwable?) {
        if (show) {
            // The error container replaces both the list and the empty panel.
            view!!.findViewById<LinearLayout>(R.id.containerError)!!.visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
            view!!.findViewById<NestedScrollView>(R.id.container_empty_cookie)!!.visibility = View.GONE
            // Only network failures add a toast on top of the error view.
            if (ExceptionUtils.isNetworkException(throwable)) {
                ToastUtils.show(R.string.error_message_network)
            }
        } else {
            view!!.findViewById<LinearLayout>(R.id.containerError)!!.visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.VISIBLE
            view!!.findViewById<NestedScrollView>(R.id.container_empty_cookie)!!.visibility = View.VISIBLE
        }
    }

    override fun showLoading(show: Boolean) {
        // Only ends the refresh spinner; a request to show loading changes nothing here, since the
        // swipe layout displays its own indicator when pulled.
        if (!show && view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing = false
        }
    }

    override fun unBindingPresenter() {
        presenter.unbindView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ANALYTICS_SCREEN_NAME = "MyCookie"
        private const val SCREEN_TITLE = "MY_쿠키함"
        private const val HTTPS_EVENT_AGREEMENT_URL = "https://video.example/profile/event_agreement"

        /**
         * Builds the fragment with an empty argument bundle, because nothing is passed in.
         */
        fun newInstance(): TabFragment {
            val bundle = Bundle()
            val fragment = MyCookieTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
