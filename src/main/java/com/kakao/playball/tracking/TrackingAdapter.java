package com.kakao.playball.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Tracking interface
 */

public interface TrackingAdapter {

    /**
     * Paired with open; Tracker forwards both to every adapter in order.
     */
    void close();

    /**
     * 이벤트 추적
     *
     * @param event : 코드에 정의된 이벤트 값
     **/
    void event(@NonNull String event);

    void open();

    /**
     * 화면 추적
     *
     * @param screenName : 추적할 화면명
     **/
    void screen(@Nullable String screenName);

    /**
     * 이벤트 추적
     *
     * @param event      : 코드에 정의된 이벤트 값
     * @param properties : 이벤트에 따라 추가하려는 데이터
     **/
    void event(@NonNull String event, @NonNull Map<String, Object> properties);

    /**
     * 이벤트 추적
     *
     * @param event      : 코드에 정의된 이벤트 값
     * @param properties : 이벤트에 따라 추가하려는 데이터
     * @param screenName : 화면명
     **/
    void event(@NonNull String event, @NonNull Map<String, Object> properties, @Nullable String screenName);
}
