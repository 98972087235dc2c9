/*
 * Builds the list of the user's own comments. The init block fetches a token into result, and any
 * failure there sets only the general error message. loadFirst fetches the comments on the IO
 * dispatcher and formats each date and icon. It marks the first comment as selected, remembers its
 * id, and adds a footer when more exist.
 */
package com.kakao.playball.ui.my.history

import androidx.appcompat.widget.CreateAlexTokenUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseRecyclerViewModel
import com.kakao.playball.R
import common.DateFormats
import common.launch
import historylist.CommentsState
import historylist.HistoryItem
import json.moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import usecase.DeleteCommentUseCase
import usecase.GetMyCommentsUseCase
import java.text.SimpleDateFormat
import java.util.Locale

class MyCommentsViewModel(
        private val createAlexTokenUseCase: CreateAlexTokenUseCase,
        private val getMyCommentsUseCase: GetMyCommentsUseCase,
        private val deleteCommentUseCase: DeleteCommentUseCase
) : BaseRecyclerViewModel() {

    /**
     * Parses server timestamps with a numeric zone offset. Locale.US keeps parsing independent of
     * the device language.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    private val mutableResult = MutableLiveData<CommentsState>()

    val result: LiveData<CommentsState> = mutableResult

    private var hasMore = false

    var lastCommentId = 0L

    init {
        launch {
            mutableResult.value = createAlexTokenUseCase()
        }.invokeOnCompletion {
            if (it != null) {
                message.value = R.string.error_general_exception
            }
        }
    }

    /**
     * A date that fails to parse is shown as an empty string instead of failing the whole load.
     */
    private fun formatDate(date: String) = try {
        DateFormats.default.format(dateFormat.parse(date))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    // Turns an "id:resource:subType:version" icon reference into JSON; URLs yield null
    private fun iconToJson(icon: String): String? = if (!icon.startsWith("http")) {
        // LinkedHashMap keeps insertion order, so "12:34:5:2" serializes as item_id 12,
        // resource_id 34, item_sub_type 5, item_ver 2, in that order. Parts after the fourth are
        // dropped, and a shorter string yields fewer keys.
        val out = LinkedHashMap<String, String>()
        icon.split(":").forEachIndexed { i, s ->
            when (i) {
                0 -> out["item_id"] = s
                1 -> out["resource_id"] = s
                2 -> out["item_sub_type"] = s
                3 -> out["item_ver"] = s
            }
        }
        moshi.adapter(Map::class.java).toJson(out)
    } else null

    override fun loadFirst() {
        loading.value = true

        launch {
            val dataList = withContext(Dispatchers.IO) {
                getMyCommentsUseCase(params = GetMyCommentsUseCase.Params()).apply {
                    // hasMore is true whenever the response's firstUrl is non-null.
                    hasMore = firstUrl != null
                }
            }
            if (dataList.isNullOrEmpty()) {
                items.value = emptyList()
                message.value = R.string.my_empty_comments_message
                return@launch
            }
            val itemList = dataList.map {
                // The thumbnail stays null when the comment has no icon or the icon is a URL.
                val thumbnail = it.icon?.let { iconToJson(it) }
                HistoryItem.Comment(it.id, it.userId, formatDate(it.createdAt), it.content, thumbnail,
                        it.post?.title, it.post?.url ?: "")
            }
            // This is safe because an empty list returned above. It selects the newest-listed
            // comment and records its id as lastCommentId.
            itemList.first().isSelected.set(true)
            lastCommentId = itemList.first().id
            message.value = null
            items.value = if (hasMore) {
                itemList + HistoryItem.Footer
            } else {
                itemList
            }
        }.invokeOnCompletion {
            it?.let {
                AppLog.e("throwable : $it")
                message.value = R.string.error_general_exception
            }
            loading.value = false
        }
    }
}
