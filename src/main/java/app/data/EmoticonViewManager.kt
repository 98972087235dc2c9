package app.data

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.emoticon.core.EmoticonUtils
import app.emoticon.core.keyboard.KeyboardTabSync
import app.emoticon.keyboard.EmoticonPageChangeListener
import app.emoticon.keyboard.EmoticonPagerAdapter
import app.emoticon.listener.EmoticonClickHandler
import app.emoticon.tabdrag.EmoticonItem
import app.emoticon.tabdrag.EmoticonSetAdapter
import app.emoticon.tabdrag.ExpiredEmoticonItem
import app.emoticon.tabdrag.LoginTabItem
import app.emoticon.tabdrag.SettingTabItem
import app.emoticon.tabdrag.StoreTabItem
import app.emoticon.tabdrag.TabDragCallback
import app.emoticon.tabdrag.TabMenuItem
import app.emoticon.tabdrag.TrashController
import app.ui.binding.SectionBinding
import com.kakao.emoticon.KakaoEmoticon
import com.kakao.emoticon.controller.EmoticonPreference
import com.kakao.emoticon.net.response.Emoticon
import com.kakao.emoticon.ui.EmoticonSectionView
import com.kakao.emoticon.ui.widget.EmptyRetryView
import com.kakao.playball.R

/**
 * The emoticon keyboard's view: a pager with one page per set over a strip of tabs (the sets, then
 * settings and store). It loads the user's sets on first use and rebuilds the tabs when they changed.
 */
class EmoticonViewManager(
    @JvmField val activity: Activity,
    @JvmField val clickHandler: EmoticonClickHandler
) : EmoticonRepository.Listener {

    /** The keyboard asks to load the sets again after a failure. */
    interface EmptyRetryListener {
        fun onRetry()
    }

    @JvmField
    var sectionBinding: SectionBinding? = null

    @JvmField
    var tabAdapter: EmoticonSetAdapter? = null

    @JvmField
    var pagerAdapter: EmoticonPagerAdapter? = null

    @JvmField
    var pageChangeListener: EmoticonPageChangeListener? = null

    private var loaded = false

    /** Set once the sets are on the tabs and the tab kept when the chat input last closed is selected. */
    private var keptTabShown = false

    /**
     * Set when the screen that showed the keyboard has released its views; sets that finish loading
     * after that are not put on its tabs.
     */
    @JvmField
    var released = false

    fun getView(): View = (sectionBinding ?: createSection().also { sectionBinding = it }).root

    private fun createSection(): SectionBinding {
        val root = EmoticonSectionView(activity, null)
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        val tabs = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
        column.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            activity.resources.getDimensionPixelSize(R.dimen.emoticon_tab_height)))
        val empty = EmptyRetryView(activity, null).apply { visibility = View.GONE }
        val loading = ProgressBar(activity).apply { visibility = View.GONE }
        // The trash of a tab drag goes in above these three.
        root.addView(column, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        root.addView(empty, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        root.addView(loading, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))

        val setAdapter = EmoticonSetAdapter().apply { items = ArrayList() }
        tabs.adapter = setAdapter
        val pageListener = EmoticonPageChangeListener(activity, clickHandler, pager, tabs, setAdapter)
        setAdapter.listener = KeyboardTabSync(pager, this)
        ItemTouchHelper(TabDragCallback(tabs, setAdapter, TrashController(activity, root))).attachToRecyclerView(tabs)
        empty.viewEventListener = object : EmptyRetryListener {
            override fun onRetry() = refresh()
        }
        tabAdapter = setAdapter
        pagerAdapter = pageListener.adapter
        pageChangeListener = pageListener
        return SectionBinding(root, root, empty, pager, tabs, tabs, null, loading)
    }

    /** Shows the stored sets, and fetches them first when they have not been fetched yet. */
    fun refresh() {
        getView()
        sectionBinding?.root?.visibility = View.VISIBLE
        if (!loaded || EmoticonRepository.hasChanges) {
            showTabs()
        }
        if (!EmoticonRepository.instance.isReady) {
            EmoticonLoadLauncher.launch(
                task = { initEmoticonManager(this) },
                successBlock = { },
                failureBlock = { if (tabAdapter?.items.isNullOrEmpty()) sectionBinding?.emptyView?.visibility = View.VISIBLE },
            )
        }
    }

    override fun onInitialized() {
        if (!released) showTabs()
    }

    private fun showTabs() {
        val items = buildTabItems(activity, EmoticonRepository.instance.getEmoticons(true), clickHandler,
            KakaoEmoticon.isConnectedKakaoAccount())
        tabAdapter?.let {
            it.items = items
            it.notifyDataSetChanged()
        }
        pagerAdapter?.setItems(items)
        if (!keptTabShown && EmoticonRepository.instance.isReady) {
            keptTabShown = true
            // A kept set that is no longer on the tabs leaves the first tab selected.
            sectionBinding?.emoticonPager?.currentItem = maxOf(0,
                items.indexOfFirst { it.itemId == EmoticonPreference.getInstance().tabIndex })
        }
        sectionBinding?.emptyView?.visibility = View.GONE
        EmoticonRepository.hasChanges = false
        loaded = true
    }

    companion object {
        /**
         * The keyboard's tabs: the login tab when no account is connected, then one tab per shown
         * set (an expired one as expired), then settings and store.
         */
        @JvmStatic
        fun buildTabItems(activity: Activity, emoticons: List<Emoticon>, clickHandler: EmoticonClickHandler,
                          connected: Boolean): MutableList<TabMenuItem> {
            val items = ArrayList<TabMenuItem>()
            if (!connected) {
                items.add(LoginTabItem(null, null, null))
            }
            for (emoticon in emoticons) {
                items.add(if (emoticon.isExpired) {
                    ExpiredEmoticonItem(emoticon) { EmoticonUtils.showStoreGuide(activity, activity.packageName, "expired") }
                } else {
                    EmoticonItem(emoticon, clickHandler)
                })
            }
            items.add(SettingTabItem())
            items.add(StoreTabItem())
            return items
        }
    }
}
