/*
 * Drives a screen that shows a queue of event notices one at a time. Per event id, it remembers
 * when each notice was last closed and when the user chose to stop it for the day. onCreate
 * restores both maps from TemporaryPref as JSON, and initEventData loads the list and drops
 * remembered ids absent from it. doNextEvent polls until it finds a notice that passes the time
 * and frequency checks, and the close, stop and link actions end the screen. onDestroy records the
 * current notice's close time and writes both maps back, so onCreate must run before initEventData
 * for old entries to be pruned against the restored data.
 */
package com.kakao.playball.ui.event;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kakao.playball.common.UrlConstants;
import com.kakao.playball.common.listener.RetrieveItemValue;
import com.kakao.playball.event.GoChannelHomeEvent;
import com.kakao.playball.event.GoPlayerEvent;
import com.kakao.playball.domain.model.var.EventNotice;
import com.kakao.playball.domain.model.var.EventType;
import com.kakao.playball.mvp.presenter.ActivityPresenter;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.utils.IntentUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.TimeCompareUtils;
import com.squareup.otto.Bus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class EventActivityPresenterImpl extends ActivityPresenter<EventActivityView> {

  private TemporaryPref temporaryPref;
  private Gson gson;
  private Bus bus;
  /**
   * Each map holds an event id and a time string from TimeCompareUtils.getCurrentTimeFormat. Close
   * times feed the frequencyHours check in isValidEvent, and stop times feed its 24 hour check.
   */
  private Map<Long, String> storedCloseTimes = Maps.newHashMap();
  private Map<Long, String> storedStopTimes = Maps.newHashMap();
  /**
   * Consumed from the head by doNextEvent, so a notice once polled, valid or not, is not offered
   * again by this presenter.
   */
  private Queue<EventNotice> eventNotices;
  /**
   * Set only to a notice that passed isValidEvent; while it is null, stop and close recording do
   * nothing.
   */
  private EventNotice currentEventNotice;
  /**
   * Returns the last path segment of a URL without its query: "a/b/123?x=1" becomes "a/b/123" and
   * then "123".
   */
  private final RetrieveItemValue<String, String> FIND_KEY_FROM_URL = new RetrieveItemValue<String, String>() {
    @Override
    public String getItemValue(String key) {
      int index = key.indexOf("?");
      if (index > -1) {
        key = key.substring(0, index);
      }
      String[] split = key.split("/");
      // String.split drops trailing empty strings, so a key of only slashes gives a zero-length
      // array, and returning an empty string avoids an index error; "a/b/" yields "b".
      if (split.length == 0) {
        return "";
      }
      return split[split.length - 1];
    }
  };

  public EventActivityPresenterImpl(@NonNull TemporaryPref temporaryPref,
                                    @NonNull Gson gson, @NonNull Bus eventBus) {
    this.temporaryPref = temporaryPref;
    this.gson = gson;
    this.bus = eventBus;
  }

  /**
   * 이벤트가 종료되어 서버에서 내려오지 않는 이벤트 정보들을 닫힌 시간들 또는 중지버튼을 눌렀던 시간들에서 삭제하는 로직.
   *
   * @param storedDataTimes 이벤트 close 또는 stop Times data
   */
  private void eraseOldEvent(Map<Long, String> storedDataTimes) {
    // Nothing is pruned when either the stored map or the notice list is null or empty.
    if (storedDataTimes != null && !storedDataTimes.isEmpty()
        && eventNotices != null && !eventNotices.isEmpty()) {
      Set<Long> storedDataTimeIds = storedDataTimes.keySet();
      // Removal goes through the key set iterator, which removes the entry from the map without a
      // concurrent modification error.
      for (Iterator<Long> iterator = storedDataTimeIds.iterator(); iterator.hasNext(); ) {
        Long id = iterator.next();
        boolean isValid = false;
        for (EventNotice eventNotice : eventNotices) {
          // Linear scan for each stored id, so the cost is stored entries times notices.
          if (id.equals(eventNotice.getId())) {
            isValid = true;
            break;
          }
        }
        if (!isValid) {
          iterator.remove();
        }
      }
    }
  }

  /**
   * 해당 이벤트가 유효한지 확인한다. - 이벤트가 null이 아니고, 이미지 링크가 있는 지 - 이벤트가 기간 내에 있는 지 - "오늘 할 동안 그만 보기"를 선택하고 24시간이지나지 않았는지 -
   * 닫은 시간과 API의 frequencyHours를 이용해서 구한 허용시간이 지났는 지 - 조건에 다 만족하면 유효한 이벤트.
   *
   * @param eventNotice 이벤트 리스트의 하나
   * @return 해당 이벤트의 Valid 값
   */
  private boolean isValidEvent(EventNotice eventNotice) {
    if (eventNotice == null || StringUtils.isEmpty(eventNotice.getEventUrl())) {
      return false;
    }
    if (!TimeCompareUtils.isIncluded(eventNotice.getStartTime(), eventNotice.getEndTime(), TimeCompareUtils.getCurrentTimeFormat())) {
      Timber.d("event %d expired", eventNotice.getId());
      return false;
    }

    long diffHour = TimeCompareUtils.diffHour(storedStopTimes.get(eventNotice.getId()), TimeCompareUtils.getCurrentTimeFormat());
    if (diffHour < 24) {
      Timber.d("event %d less than 24 hour", eventNotice.getId());
      return false;
    }

    diffHour = TimeCompareUtils.diffHour(storedCloseTimes.get(eventNotice.getId()), TimeCompareUtils.getCurrentTimeFormat());
    // Shown only when the hours since the last close reach frequencyHours; with frequencyHours 6,
    // a close 4 hours ago gives 4 and the notice is skipped, while 6 hours passes.
    if (diffHour >= eventNotice.getFrequencyHours()) {
      Timber.d("event %d valid", eventNotice.getId());
      return true;
    }
    Timber.d("event %d less than %d hour(frequencyHours)", eventNotice.getId(), eventNotice.getFrequencyHours());
    return false;
  }

  public void initEventData(List<EventNotice> eventNotices) {
    // Copied into a LinkedList so polling leaves the caller's list intact; a null list throws
    // NullPointerException here.
    this.eventNotices = new LinkedList<>(eventNotices);
    //Presenter init 시점에 예전 데이터를 초기화한다.
    eraseOldEvent(storedCloseTimes);
    eraseOldEvent(storedStopTimes);
  }

  public void doNextEvent() {
    // With no attached view the queue is left untouched, so a later call can still show the next
    // notice.
    if (!hasView()) {
      return;
    }

    // Invalid notices are dropped as they are polled; an empty queue ends the screen through
    // onExitActivity instead of showing anything.
    do {
      if (eventNotices == null || eventNotices.isEmpty()) {
        getView().onExitActivity();
        return;
      }
      currentEventNotice = eventNotices.poll();
      if (isValidEvent(currentEventNotice)) {
        break;
      } else {
        currentEventNotice = null;
      }
    } while (true);

    // WEB notices load the event URL as a page; every other type loads it as an image.
    if (currentEventNotice.getEventType() == EventType.WEB) {
      getView().setEventWeb(currentEventNotice.getEventUrl());
    } else {
      getView().setEventImage(currentEventNotice.getEventUrl());
    }

    //한번이라도 이벤트를 보여준 이벤트는 첫번째 실행이 아니다.
    temporaryPref.homeFirstTime().put(false);
  }

  public void closeEvent() {
    if (hasView()) {
      getView().onExitActivity();
    }
  }

  /**
   * Ends the screen and records the stop time for the current notice; the record reaches storage
   * only when onDestroy writes the maps.
   */
  public void stopEventToday() {
    if (hasView()) {
      getView().onExitActivity();
    }

    if (currentEventNotice != null) {
      storedStopTimes.put(currentEventNotice.getId(), TimeCompareUtils.getCurrentTimeFormat());
    }
  }

  public void goEventWebView(Context context) {
    if (currentEventNotice != null) {
      // The link is checked against the URL patterns in order, and only the first match acts. The
      // player branches pass the trailing id segment as a string, while the channel branch parses
      // it with Long.valueOf, which throws NumberFormatException for a non-numeric segment.
      String linkUrl = currentEventNotice.getLinkUrl();
      String title = currentEventNotice.getTitle();
      //팬 동영상
      if (UrlConstants.SYRINIA_VOD_WEB_URL_PATTERN.matcher(linkUrl).matches() || UrlConstants.SYRINIA_VOD_URL_PATTERN.matcher(linkUrl).matches()) {
        String videoIdString = FIND_KEY_FROM_URL.getItemValue(linkUrl);
        bus.post(new GoPlayerEvent(1, videoIdString, 1, "홈_배너"));
      }
      //팬 라이브
      else if (UrlConstants.SYRINIA_LIVE_WEB_URL_PATTERN.matcher(linkUrl).matches() || UrlConstants.SYRINIA_LIVE_URL_PATTERN.matcher(linkUrl).matches()) {
        String videoIdString = FIND_KEY_FROM_URL.getItemValue(linkUrl);
        // Differs from the branch above only in its third argument.
        bus.post(new GoPlayerEvent(1, videoIdString, 0, "홈_배너"));
      }
      //채널
      else if (UrlConstants.SYRINIA_CHANNEL_URL_PATTERN.matcher(linkUrl).matches()) {
        String channelIdString = FIND_KEY_FROM_URL.getItemValue(linkUrl);
        bus.post(new GoChannelHomeEvent(50, Long.valueOf(channelIdString), "", "홈_배너"));
      }
      //공지
      else if (UrlConstants.SYRINIA_NOTICE_URL_PATTERN.matcher(linkUrl).matches()) {
        // Notice links open through NavigationUtils with the event title; any unmatched link goes
        // to IntentUtils.openLink.
        NavigationUtils.goWebViewActivity(context, linkUrl, title);
      }
      //그 외 Web url
      else {
        IntentUtils.openLink(context, linkUrl);
      }
    }
    //이벤트 창 종료
    if (hasView()) {
      // The screen closes whether or not a notice was current.
      getView().onExitActivity();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The anonymous TypeToken subclass keeps the generic map type, so Gson builds Long keys
    // instead of a raw map.
    Type type = new TypeToken<HashMap<Long, String>>() {
    }.getType();
    //이전에 닫기 실행한 이벤트는 캐시로부터 데이터 가져와서 복구한다.
    try {
      String closeEventJsonString = temporaryPref.eventCloseTime().get();
      Map<Long, String> longStringMap = gson.fromJson(closeEventJsonString, type);
      // A null result, as from missing stored JSON, keeps the empty map; malformed JSON is caught
      // and also leaves the map unchanged.
      if (longStringMap != null) {
        storedCloseTimes = longStringMap;
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    //이전에 "오늘 할 동안 그만 보기"를 실행한 이벤트는 캐시로부터 데이터 가져와서 복구한다
    try {
      String stopEventJsonString = temporaryPref.eventStopTime().get();
      Map<Long, String> longStringMap = gson.fromJson(stopEventJsonString, type);
      // Unlike the close map, an empty restored stop map is skipped too; the field stays empty
      // either way.
      if (longStringMap != null && longStringMap.size() > 0) {
        storedStopTimes = longStringMap;
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onResume() {

  }

  @Override
  public void onPause() {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onDestroy() {
    // Whichever action ended the screen, the shown notice is recorded as closed now, so its
    // frequencyHours wait counts from this point.
    if (currentEventNotice != null) {
      //이벤트를 닫기 실행한 시간을 캐시에 저장한다.
      storedCloseTimes.put(currentEventNotice.getId(), TimeCompareUtils.getCurrentTimeFormat());
    }
    //JSON 형식으로 데이터 변환하여 캐시에 저장한다.
    String closeTimesJsonString = gson.toJson(storedCloseTimes);
    // Both maps are written on every destroy, so entries pruned in initEventData are gone from
    // storage after this write.
    temporaryPref.eventCloseTime().put(closeTimesJsonString);

    String stopTimesJsonString = gson.toJson(storedStopTimes);
    temporaryPref.eventStopTime().put(stopTimesJsonString);
  }

}
