/*
 * Decides which queued event notice, if any, to show, and keeps per-notice close and stop times
 * across sessions in preferences. The queue comes from saved state; init loads the two time maps
 * from JSON preferences and drops entries whose ids are not in the queue. showNextEvent polls
 * notices until one passes its URL, date window, stop and close checks, then posts a web or image
 * state; if none passes, it posts Close. onCleared records the current notice's close time and
 * writes both maps back as JSON.
 */
package com.kakao.playball.ui.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.TemporaryPrefs
import app.player.callback.Converter
import g.a.b.recycler.lifecycle.WrappedLiveData
import app.ui.event.EventState
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.kakao.playball.domain.model.`var`.EventNotice
import com.kakao.playball.domain.model.`var`.EventType
import app.util.PlayBallUtils
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Queue

class EventViewModel(
        private val temporaryPref: TemporaryPrefs,
        private val gson: Gson,
        savedStateHandle: SavedStateHandle

) : ViewModel() {
    /**
     * Null when no EVENT list was saved; a LinkedList, so poll takes notices in their given order
     * and removes each one it takes.
     */
    private var eventQueue: Queue<EventNotice>? = savedStateHandle
            .get<List<EventNotice>>("EVENT")?.let { LinkedList(it) }
    @JvmField
    var currentNotice: EventNotice? = null

    /**
     * Keys are notice ids; onCleared writes values in the getCurrentTimeFormat format, which
     * timeDifferenceMillis later compares against the current time.
     */
    private var closeTimes: MutableMap<Long, String> = HashMap()
    @JvmField
    var stopTimes: MutableMap<Long, String> = HashMap()

    @JvmField
    val urlNormalizer: Converter<String, String> = LastPathSegmentFunction

    @JvmField
    val actionEvent = WrappedLiveData<EventState>()
    val actionEvents: LiveData<EventState> = actionEvent

    init {
        // One TypeToken type serves both maps, so Gson restores the keys as Long.
        val refMapType = LongStringMapType().type
        try {
            // A missing preference makes fromJson return null, which leaves closeTimes empty;
            // malformed JSON is printed and ignored.
            gson.fromJson<Map<Long, String>>(
                    temporaryPref.stringPreference("PREF_EVENT_CLOSE_TIME", null)
                            .get(),
                    refMapType
            )?.let { closeTimes = it.toMutableMap() }
        } catch (je: JsonSyntaxException) {
            je.printStackTrace()
        }

        try {
            // Unlike closeTimes, an empty stored map is skipped as well, which leaves the same
            // empty map.
            gson.fromJson<Map<Long, String>>(
                    temporaryPref.stringPreference("PREF_EVENT_STOP_TIME", null)
                            .get(),
                    refMapType
            )?.takeIf { it.isNotEmpty() }?.let { stopTimes = it.toMutableMap() }
        } catch (je: JsonSyntaxException) {
            je.printStackTrace()
        }
        // Runs after both loads, so entries for notices that are no longer queued are dropped
        // before onCleared writes the maps back.
        removeStaleEntries(closeTimes)
        removeStaleEntries(stopTimes)
    }

    override fun onCleared() {
        // Only the notice still held in currentNotice counts as closed; after a loop that accepted
        // none it is null, so nothing is added.
        currentNotice?.apply {
            closeTimes[this.id] = PlayBallUtils.getCurrentTimeFormat()
        }

        val pref = temporaryPref.stringPreference("PREF_EVENT_CLOSE_TIME", null)
        pref.set(gson.toJson(closeTimes))

        val pref2 = temporaryPref.stringPreference("PREF_EVENT_STOP_TIME", null)
        pref2.set(gson.toJson(stopTimes))
    }

    fun showNextEvent() {
        // Each pass polls one notice. Returning from apply ends only that notice's checks, and
        // setting nextEvent to null marks the notice rejected so the loop continues.
        while (!eventQueue.isNullOrEmpty()) {
            var nextEvent: EventNotice? = eventQueue!!.poll()
            currentNotice = nextEvent
            nextEvent?.apply {
                // 이벤트 유효성 체크
                if (eventUrl.isNullOrEmpty()) {
                    nextEvent = null
                    return@apply
                }

                val startTime = startTime
                val endTime = endTime
                val seoulNow = PlayBallUtils.getCurrentTimeFormat()

                val validEvent = try {
                    val viewPatternDateY = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val stDate = viewPatternDateY.parse(startTime)
                    val fnDate = viewPatternDateY.parse(endTime)
                    val seoulDate = viewPatternDateY.parse(seoulNow)

                    // 현재 이벤트 유효 확인
                    stDate.compareTo(seoulDate) <= 0 && fnDate.compareTo(seoulDate) >= 0
                } catch (pe: ParseException) {
                    Timber.d(pe)
                    false
                } catch (ne: NullPointerException) {
                    Timber.d(ne)
                    false
                }

                if (!validEvent) {
                    Timber.d("event %d expired", id)
                    nextEvent = null
                    return@apply
                }

                // Integer division truncates to whole hours: 90,000,000 ms gives 25 and passes,
                // while 86,399,999 ms gives 23 and is rejected.
                val stopHour = PlayBallUtils.timeDifferenceMillis(stopTimes[id], PlayBallUtils.getCurrentTimeFormat())
                        .div(1000).div(60).div(60)
                // 마지막 종료시켰던 시각이 하루 이상과 차이가 있을 때만 이벤트 출력
                if (stopHour < 24) {
                    Timber.d("event %d less than 24 hour", id)
                    nextEvent = null
                    return@apply
                }
                val closeHour = PlayBallUtils.timeDifferenceMillis(closeTimes[id], PlayBallUtils.getCurrentTimeFormat())
                        .div(1000).div(60).div(60)
                // 마지막 닫기 눌렀던 시각이 설정한 시간 이내일 경우 이벤트 출력 안함
                if (closeHour < frequencyHours) {
                    Timber.d("event %d less than %d hour(frequencyHours)", id, frequencyHours)
                    nextEvent = null
                    return@apply
                }

                Timber.d("event %d valid", id)
                // 마지막으로 닫은시각과 설정시간 차이 검증까지 완료
            }

            // 유효한 이벤트 우선 출력
            if (nextEvent != null) {
                val url = currentNotice?.eventUrl ?: return
                // At this point currentNotice is the same notice that was just accepted.
                val notice = currentNotice!! // nextEvent와 동일
                // Any event type other than WEB is shown as an image.
                val event = if (notice.eventType == EventType.WEB) {
                    EventState.LoadWeb(url)
                } else {
                    EventState.LoadImage(url)
                }
                // 이벤트 유효할하고 이벤트 링크가 있는 경우에만 이벤트 출력
                actionEvent.setValue(event)

                // Cleared only when a notice is actually posted.
                temporaryPref.booleanPreference("PREF_HOME_FIRST_TIME", true).set(false)
                return
            }
            // Clears a rejected notice so that onCleared does not record a close time for it.
            currentNotice = null
        }
        // Reached when the queue is null, empty, or exhausted without a valid notice.
        actionEvent.setValue(EventState.Close.INSTANCE)
    }

    private fun removeStaleEntries(entries: MutableMap<Long, String>?) {
        // With no queue to compare against, the map keeps all of its entries.
        if (entries.isNullOrEmpty() || eventQueue.isNullOrEmpty()) {
            return
        }
        val it = entries.keys.iterator()
        while (it.hasNext()) {
            val keyId = it.next()

            var exists = false
            for (notice in eventQueue!!) {
                if (keyId == notice.id) {
                    exists = true
                    break
                }
            }

            if (!exists) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the keys.
                it.remove()
            }
        }
    }
}
