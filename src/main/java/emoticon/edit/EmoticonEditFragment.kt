/*
 * Builds the edit page in code: a FrameLayout holding a vertical column of the list and the hide
 * button, with the empty view stacked on top. It loads getEmoticons(true) into emoticons and hands
 * that list to the adapter. DragStartCallback goes to the adapter and ItemDragCallback to an
 * ItemTouchHelper on the list. EmptyStateObserver watches the adapter, and
 * HideSelectedClickListener handles the button. updateEmptyView shows the empty view only while
 * emoticons is empty. refreshList points the adapter back at emoticons and redraws every row.
 */
package emoticon.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.EmoticonRepository
import com.kakao.emoticon.net.response.Emoticon
import emoticon.adapter.EmoticonEditAdapter
import emoticon.callback.ItemDragCallback

/**
 * Edit page of the emoticon settings: the shown sets in keyboard order. A set is moved by its
 * handle; the selected sets are hidden with the hide button. Back stores the list (backPressed).
 */
class EmoticonEditFragment : Fragment() {

    class Binding(
        @JvmField val root: FrameLayout,
        @JvmField val emoticonList: RecyclerView,
        @JvmField val emoticonEditEmpty: LinearLayout,
        @JvmField val hideButton: Button
    )

    @JvmField
    var emoticons: MutableList<Emoticon> = ArrayList()

    /**
     * Reading this before onCreateView, for example through refreshList, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: EmoticonEditAdapter

    @JvmField
    var itemTouchHelper: ItemTouchHelper? = null

    /** Some sets were hidden on this page. */
    @JvmField
    var selectionHidden = false

    /** The order changed or a set was added back. */
    @JvmField
    var changed = false

    private var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val hideButton = Button(context).apply { text = "Hide" }
        val empty = LinearLayout(context).apply { visibility = View.GONE }
        // A height of 0 with weight 1 makes the list fill whatever height the hide button leaves.
        column.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(hideButton)
        root.addView(column)
        // The empty view is added after the column, so the FrameLayout draws it above the list.
        root.addView(empty)
        binding = Binding(root, list, empty, hideButton)

        emoticons = EmoticonRepository.instance.getEmoticons(true)
        adapter = EmoticonEditAdapter(context, emoticons, DragStartCallback(this))
        list.adapter = adapter
        // attachToRecyclerView is what makes the drag callback receive moves on this list.
        itemTouchHelper = ItemTouchHelper(ItemDragCallback(adapter)).also { it.attachToRecyclerView(list) }
        adapter.registerAdapterDataObserver(EmptyStateObserver(this))
        hideButton.setOnClickListener(HideSelectedClickListener(this))
        // The data observer only reacts to later notifications, so the starting empty state is set
        // here.
        updateEmptyView()
        return root
    }

    fun updateEmptyView() {
        // The safe call makes this a no-op before a view exists. The check reads the fragment's
        // emoticons, not the adapter's list, so code that replaces or empties one must keep the
        // other in step.
        binding?.emoticonEditEmpty?.visibility = if (emoticons.isEmpty()) View.VISIBLE else View.GONE
    }

    fun refreshList() {
        // Reassigning covers the case where emoticons was replaced by a new list.
        // notifyDataSetChanged rebinds every row rather than animating single moves.
        adapter.emoticons = emoticons
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    companion object {
        @JvmStatic
        fun getBinding(fragment: EmoticonEditFragment): Binding = fragment.binding!!
    }
}
