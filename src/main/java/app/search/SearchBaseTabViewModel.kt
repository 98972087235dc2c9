/*
 * Drives a paged search tab: search resets paging and loads the first page, loadMore appends later
 * pages, and subclasses supply loadPage. Results pass through handleResult into resultsLiveData,
 * with a trailing Spacer while more pages exist. Failures and empty first pages post a message to
 * stateLiveData.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.player.MessageInfo
import app.request.CoroutineViewModel
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import timber.log.Timber

abstract class SearchBaseTabViewModel : CoroutineViewModel() {
    sealed class Result {
        class Success(val list: List<SearchSection>, val hasMore: Boolean) : Result()
        class Failure(val error: Throwable?) : Result()
    }

    private val results = MutableLiveData<List<SearchSection>>()
    val resultsLiveData: LiveData<List<SearchSection>> get() = results

    private val state = MutableLiveData<MessageInfo>()
    val stateLiveData: LiveData<MessageInfo> get() = state

    @JvmField
    var searchQuery: String? = null

    @JvmField
    var hasMore = false

    /**
     * Next page number to request; search resets it to 1, and it advances as soon as a request is
     * made.
     */
    private var page: Int = 1

    fun search(query: String?) {
        searchQuery = query
        page = 1
        hasMore = false

        // A null or empty query still resets the query and paging, but loads nothing.
        if(query.isNullOrEmpty()) return

        launchCoroutine {
            mutableLoading.value = true
            when(val res = loadPage(query, page++)) {
                is Result.Success -> handleResult(res, true)
                is Result.Failure -> handleFailure(res)
            }
            mutableLoading.value = false
        }
    }

    fun loadMore() {
        val query = searchQuery ?: return
        // Advancing before the launch gives overlapping loadMore calls distinct pages, for example
        // 2 and then 3.
        val current = page++
        launchCoroutine {
            when(val res = loadPage(query, current)) {
                is Result.Success -> handleResult(res, false)
                is Result.Failure -> {
                    // Rolls back only if no later call has moved page, so current 2 with page 3
                    // goes back to 2.
                    if(page == current + 1) page = current
                    handleFailure(res)
                }
            }
        }
    }

    protected fun handleResult(res: Result.Success, new: Boolean) {
        hasMore = res.hasMore

        val items = when(new) {
            true -> res.list
            else -> results.value?.filter { it !is SearchSection.Spacer }.orEmpty() + res.list
        }.toMutableList<SearchSection>()

        if(hasMore)
            items.add(SearchSection.Spacer.Instance)

        when {
            // An empty first page shows a message and clears earlier results.
            new && items.isEmpty() -> {
                results.value = items
                val context = AppApplication.context
                val message = context.getString(R.string.search_no_item_result)
                state.value = MessageInfo(message, false)
            }

            else -> {
                results.value = items
                // A null MessageInfo clears any earlier message.
                state.value = null
            }
        }
    }

    protected fun handleFailure(res: Result.Failure) {
        Timber.i(res.error)
        state.value = MessageInfo(res.error?.message.orEmpty(), false)
    }

    abstract suspend fun loadPage(query: String, page: Int): Result
}
