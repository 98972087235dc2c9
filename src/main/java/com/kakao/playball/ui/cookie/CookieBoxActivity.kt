/*
 * Hosts three cookie tabs in a view pager, behind a login check. onInit sets up the view model
 * first, then either builds the tabs and passes the launch intent to the presenter, or opens
 * authentication with REQUEST_LOGIN. If that login succeeds, onActivityResult repeats the same
 * setup; otherwise the activity finishes. The presenter turns the intent's path into words and
 * calls bindTab, which maps them to a pager page and a child tab, pages first and then posts the
 * child switch and refresh to that page's fragment. The view model's acceptable plus-cookie count
 * drives the badge on the third tab.
 */
package com.kakao.playball.ui.cookie

import android.content.Intent

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.kakao.playball.R
import com.kakao.playball.base.activity.BaseActivity
import com.kakao.playball.base.fragment.TabFragment
import com.kakao.playball.internal.di.component.ActivityComponent
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.cookie.history.CookieHistoryTabFragment
import com.kakao.playball.ui.cookie.listener.CookieBoxTabChanger
import com.kakao.playball.ui.cookie.listener.TabChanger
import com.kakao.playball.ui.cookie.my.MyCookieTabFragment
import com.kakao.playball.ui.cookie.plus.PlusCookieTabFragment
import com.kakao.playball.utils.NavigationUtils
import com.kakao.playball.viewmodel.CookieBoxViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_cookie_box.*

class CookieBoxActivity: BaseActivity(), CookieBoxView, CookieBoxTabChanger {

    // Built per activity scope by CookieBoxModule, through the component created in
    // getInitializeComponent.
    @Inject
    lateinit var presenter: CookieBoxPresenterImpl
    @Inject
    lateinit var tracker: Tracker

    lateinit var cookieBoxViewModel: CookieBoxViewModel
    // Set only in initView; pageAt reads it, so changeTab, refreshTab and bindTab need initView to
    // have run first.
    lateinit var adapter: CookieBoxViewPagerAdapter

    companion object {
        /**
         * Request code for the authentication screen; its result is handled in onActivityResult.
         */
        const val REQUEST_LOGIN = 100
    }

    override fun getContentViewResource(): Int = R.layout.activity_cookie_box

    override fun getViewListener(): CookieBoxPresenterImpl = presenter

    override fun getInitializeComponent(): ActivityComponent = DaggerCookieBoxComponent.builder()
            .applicationComponent(applicationComponent)
            .cookieBoxModule(CookieBoxModule(this@CookieBoxActivity))
            .build()

    override fun bindingPresenter() {
        presenter.bindView(this)
    }

    override fun unbindingPresenter() {
        presenter.unbindView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_LOGIN -> {
                // Login succeeded: build the tabs before applying the intent, the same order as
                // the authorized branch of onInit.
                if (resultCode == RESULT_OK) {
                    initView()
                    presenter.handleIntent(intent)
                } else {
                    // A declined or cancelled login closes the screen, because the tabs are only
                    // built once the user is authorized.
                    finish()
                }
            }
        }
    }

    override fun onInit() {
        // Runs before the auth check, so the count observer is registered on both branches.
        initViewModel()
        if (presenter.isAuthorized()) {
            // Must come before handleIntent, because bindTab reaches the pages through the adapter
            // that initView creates.
            initView()
            presenter.handleIntent(intent)
        } else {
            NavigationUtils.goAuthenticationActivity(this@CookieBoxActivity, REQUEST_LOGIN)
        }
    }

    override fun onInject(component: ActivityComponent?) {
        (component as CookieBoxComponent).inject(this)
    }

    override fun onUnInit() { }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Routes the new intent straight to the presenter; setIntent is not called, so the
        // activity's intent property still holds the launch intent.
        if (intent != null) {
            presenter.handleIntent(intent)
        }
    }

    private fun initView() {
        val list = ArrayList<TabFragment>()
        list.add(MyCookieTabFragment.newInstance())
        list.add(CookieHistoryTabFragment.newInstance())
        list.add(PlusCookieTabFragment.newInstance())

        adapter = CookieBoxViewPagerAdapter(supportFragmentManager, list)
        viewPagerCookieBox.adapter = adapter
        // With three pages, a limit of 3 keeps every page once it is created, so fragments are not
        // destroyed when the user pages away.
        viewPagerCookieBox.offscreenPageLimit = list.size

        viewPagerCookieBox.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val data = HashMap<String, Any>()
                when(position){
                    // Only the first tab sends a tracking event; the other two positions do
                    // nothing.
                    0 -> {
                        data.put("탭 이동", "내 쿠키")
                        sendTracking("쿠키함", data)
                    }
                    1 -> { //cookie history tab
                        doNothing()
                    }
                    2 -> { //plus cookie tab
                        doNothing()
                    }
                }
            }
        })

        // The badge calls below index tabs 0 to 2, matching the three fragments added above.
        tabLayoutCookieBox.setupWithViewPager(viewPagerCookieBox)
        // Only the first badge is marked selected, matching the pager's starting page 0.
        tabLayoutCookieBox.getBadgeAt(0).apply { primaryText = getString(R.string.cookie_box_my_cookie_tab); selected = true }.updateView()
        tabLayoutCookieBox.getBadgeAt(1).apply { primaryText = getString(R.string.cookie_box_cookie_history_tab); selected = false }.updateView()
        tabLayoutCookieBox.getBadgeAt(2).apply { primaryText = getString(R.string.cookie_box_plus_cookie_tab); selected = false }.updateView()

        buttonBack.setOnClickListener { view ->
            onBackPressed()
        }
        buttonChargeCookie.setOnClickListener { view ->
            NavigationUtils.goCookieCharge(this@CookieBoxActivity)
        }
    }

    private fun initViewModel() {
        cookieBoxViewModel = ViewModelProviders.of(this@CookieBoxActivity).get(CookieBoxViewModel::class.java)
        // A null count is treated as 0, which hides the badge count.
        cookieBoxViewModel.observeAcceptablePlusCookie(this, Observer { count ->
            setAcceptableCookieCount(count ?: 0)
        })
    }

    private fun sendTracking(type: String, data: Map<String, Any>) {
        tracker.event(type, data)
    }

    private fun doNothing() { }

    // A positive count is shown on the third tab's badge; zero or less stores -1 and hides it. For
    // example, 3 shows "3" and 0 clears the badge.
    private fun setAcceptableCookieCount(count: Int) {
        if (count > 0) {
            tabLayoutCookieBox.getBadgeAt(2).also { it.count = count; it.hasCount = true }.updateView()
        } else {
            tabLayoutCookieBox.getBadgeAt(2).also { it.count = -1; it.hasCount = false }.updateView()
        }
    }

    override fun changeTab(parent: Int, child: Int) {
        // The second argument turns on the animated scroll to the parent page.
        viewPagerCookieBox.setCurrentItem(parent, true)
        // Takes the instance the pager holds, which may be one restored by the fragment manager.
        // Fragments that do not implement TabChanger are only paged to.
        val fragment = pageAt(parent)
        if (fragment is TabChanger) {
            // Posting defers the child switch until after this call returns, so it runs after work
            // already queued on the pager.
            viewPagerCookieBox.post({
                fragment.changeTab(child)
            })
        }
    }

    // Unlike changeTab, this does not move the pager; it only posts a refresh of the child tab to
    // the page fragment.
    override fun refreshTab(parent: Int, child: Int) {
        val fragment = pageAt(parent)
        if (fragment is TabChanger) {
            viewPagerCookieBox.post(Runnable {
                fragment.refreshTab(child)
            })
        }
    }

    // The page the fragment manager holds under the pager's tag (restored after recreation), else
    // the adapter's instance, which the pager adds when it first lays out.
    private fun pageAt(position: Int) =
        supportFragmentManager.findFragmentByTag("android:switcher:${viewPagerCookieBox.id}:$position")
            ?: adapter.getItem(position)

    // Maps the path words to a page and a child tab. For example, "history" with "used" gives page
    // 1, child 1; an unknown or empty second word falls back to child 0; an unknown first word
    // does nothing. Under plus_cookie, "hold_cookie" selects child 1 and "receive_cookie" selects
    // child 0.
    override fun bindTab(firstTab: String, secondTab: String) {
        when (firstTab) {
            "my_cookie" -> { //내쿠키
                changeTab(0, 0)
                refreshTab(0, 0)
            }
            "history" -> {
                when (secondTab) {
                    "charged" -> { //충전내역
                        changeTab(1, 0)
                        refreshTab(1, 0)
                    }
                    "used" -> { //사용내역
                        changeTab(1, 1)
                        refreshTab(1, 1)
                    }
                    "received" -> { //받은내역
                        changeTab(1, 2)
                        refreshTab(1, 2)
                    }
                    else -> {
                        changeTab(1, 0)
                        refreshTab(1, 0)
                    }
                }
            }
            "plus_cookie" -> {
                when (secondTab) {
                    "hold_cookie" -> { //+쿠키 보유 쿠키
                        changeTab(2, 1)
                        refreshTab(2, 1)
                    }
                    "receive_cookie" -> { //+쿠키 받은 쿠키
                        changeTab(2, 0)
                        refreshTab(2, 0)
                    }
                    else -> {
                        changeTab(2, 0)
                        refreshTab(2, 0)
                    }
                }
            }
        }
    }

    // Returns the fragments held in list. FragmentPagerAdapter asks for an item only when the
    // fragment manager has no fragment under that page's tag.
    class CookieBoxViewPagerAdapter(supportFragmentManager: FragmentManager, val list: List<TabFragment>)
        : FragmentPagerAdapter(supportFragmentManager) {

        override fun getCount(): Int = list.size

        override fun getItem(position: Int): TabFragment = list.get(position)

    }
}
