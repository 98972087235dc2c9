/*
 * Builds new mutable HashMaps from zero to four key/value pairs in one call, so each caller gets a
 * fresh map it can add to.
 */
package com.kakao.playball.utils;

import com.google.common.collect.Maps;

import java.util.Map;

public class TrackingUtil {

    public static Map<String, Object> eventMap() {
        return Maps.newHashMap();
    }

    public static Map<String, Object> eventMap(final String key, final Object obj) {
        Map<String, Object> eventMap = Maps.newHashMap();
        // HashMap accepts null keys and null values, so nothing is checked here.
        eventMap.put(key, obj);
        return eventMap;
    }

    public static Map<String, Object> eventMap(final String key1, final Object obj1, final String key2, final Object obj2) {
        Map<String, Object> eventMap = Maps.newHashMap();
        // Pairs go in by put in argument order, so a repeated key keeps only its last value.
        eventMap.put(key1, obj1);
        eventMap.put(key2, obj2);
        return eventMap;
    }

    public static Map<String, Object> eventMap(final String key1, final Object obj1, final String key2, final Object obj2, String key3, Object obj3) {
        Map<String, Object> eventMap = Maps.newHashMap();
        eventMap.put(key1, obj1);
        eventMap.put(key2, obj2);
        eventMap.put(key3, obj3);
        return eventMap;
    }

    public static Map<String, Object> eventMap(final String key1, final Object obj1, final String key2, final Object obj2, String key3, Object obj3, String key4, Object obj4) {
        Map<String, Object> eventMap = Maps.newHashMap();
        // For example, ("a",1,"b",2,"a",3,"c",4) gives a=3, b=2, c=4.
        eventMap.put(key1, obj1);
        eventMap.put(key2, obj2);
        eventMap.put(key3, obj3);
        eventMap.put(key4, obj4);
        return eventMap;
    }
}
