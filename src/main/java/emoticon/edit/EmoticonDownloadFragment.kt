/*
 * Builds the download page as a single RecyclerView whose adapter reports add taps to
 * SettingAddListener, then starts the first reload. Each reload runs on the view's lifecycle
 * scope, so destroying the view cancels it. It first initializes the repository and falls back to
 * reload when initialization throws. It then stores getEmoticons(false) in fetchedEmoticons and
 * runs EmoticonReloadCoroutine in the same coroutine. The public fields and getBinding give those
 * helper classes access to the fragment's state.
 */
package emoticon.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.EmoticonRepository
import com.kakao.emoticon.net.response.Emoticon
import emoticon.adapter.EmoticonDownloadAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Download page of the emoticon settings: every set of the user, fetched again from the service;
 * a hidden one has an add button that shows it again.
 */
class EmoticonDownloadFragment : Fragment() {

    class Binding(@JvmField val root: View, @JvmField val emoticonList: RecyclerView)

    @JvmField
    var destroyed = false

    @JvmField
    var reloadRequested = false

    @JvmField
    var downloadAdapter: EmoticonDownloadAdapter? = null

    @JvmField
    var fetchedEmoticons: MutableList<Emoticon> = ArrayList()

    private var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
        // The page has no other view, so the root and the list are the same RecyclerView.
        binding = Binding(list, list)
        downloadAdapter = EmoticonDownloadAdapter().also {
            it.listener = SettingAddListener(this)
            list.adapter = it
        }
        destroyed = false
        // The adapter is attached to the list before the first reload starts.
        reloadEmoticonList(0)
        return list
    }

    override fun onDestroyView() {
        destroyed = true
        super.onDestroyView()
    }

    /** Fetches the user's sets again (the stored ones when that fails) and shows them. */
    fun reloadEmoticonList(attempt: Int) {
        // viewLifecycleOwner already exists while onCreateView runs, so calling this from there
        // works. It throws if called when no view has been created.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                EmoticonRepository.instance.initialize()
            } catch (e: Exception) {
                EmoticonRepository.instance.reload()
            }
            // This reads getEmoticons(false), whereas the edit page reads getEmoticons(true).
            fetchedEmoticons = EmoticonRepository.instance.getEmoticons(false)
            @Suppress("UNCHECKED_CAST")
            val show = EmoticonReloadCoroutine(this@EmoticonDownloadFragment, null) as suspend CoroutineScope.() -> Unit
            show(this)
        }
    }

    companion object {
        @JvmStatic
        fun getBinding(fragment: EmoticonDownloadFragment): Binding = fragment.binding!!
    }
}
