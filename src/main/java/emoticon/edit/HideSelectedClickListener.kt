/*
 * Hides the emoticons selected in the edit list when clicked. It splits fragment.emoticons into
 * kept and selected items, marks the selected ones not shown and saves each through
 * EmoticonLogger, then puts the kept list in both the fragment and its adapter. If the host
 * activity has a hidden-list fragment, the non-event items among them are added there and that
 * screen's adapter is refreshed before the fragment refreshes itself.
 */
package emoticon.edit

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.kakao.emoticon.activity.EmoticonSettingActivity
import com.kakao.emoticon.net.response.Emoticon

import app.feature.emoticon.data.db.EmoticonLogger

class HideSelectedClickListener(private val fragment: EmoticonEditFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.selectionHidden = true
        val emoticonEditAdapter = fragment.adapter
        val selectedIds = emoticonEditAdapter.selectedIds
        val arrayList = ArrayList<Emoticon>()
        val arrayList2 = ArrayList<Emoticon>()
        for (list in fragment.emoticons) {
            if (selectedIds.contains(list.id)) {
                list.setShow(false)
                arrayList2.add(list)
                val logger: EmoticonLogger = EmoticonLogger.getInstance()
                logger.update(list, logger.getValues(list))
            } else {
                arrayList.add(list)
            }
        }
        // Cleared only after the loop, because the loop reads the selected ids.
        emoticonEditAdapter.selectedIds.clear()
        fragment.emoticons = arrayList
        emoticonEditAdapter.emoticons = arrayList
        emoticonEditAdapter.notifyDataSetChanged()
        // The cast requires the host activity to be an EmoticonSettingActivity.
        val alarmEmoticonSettingActivity = (fragment.activity as EmoticonSettingActivity).hiddenFragment
        if (alarmEmoticonSettingActivity != null) {
            val arrayList3 = ArrayList<Emoticon>()
            for (hiddenEmoticon in arrayList2
            ) {
                // contains goes by equals, so an item already in the hidden list is not added
                // twice, and event items are never added. Example: hiding A (an event item), B
                // (already hidden) and C appends only C.
                if (!hiddenEmoticon.isEventItem && !alarmEmoticonSettingActivity.hiddenEmoticons.contains(hiddenEmoticon)) {
                    arrayList3.add(hiddenEmoticon)
                }
            }
            for (insertEmoticon in arrayList3
            ) {
                alarmEmoticonSettingActivity.hiddenEmoticons.add(insertEmoticon)
            }
            val arrayList4 = ArrayList<Emoticon>()
            // After the insert this picks every non-event hidden item, B and C in the example, and
            // marks each not shown.
            for (hiddenEmoticon2 in arrayList2
            ) {
                if (!hiddenEmoticon2.isEventItem && alarmEmoticonSettingActivity.hiddenEmoticons.contains(
                        hiddenEmoticon2
                    )
                ) {
                    arrayList4.add(hiddenEmoticon2)
                }
            }
            for (j in arrayList4
            ) {
                j.setShow(false)
            }
            val alarmEmoticonEditPagerAdapter: RecyclerView.Adapter<*>? = alarmEmoticonSettingActivity.adapter
            alarmEmoticonEditPagerAdapter?.notifyDataSetChanged()
        }
        fragment.refreshList()
    }
}
