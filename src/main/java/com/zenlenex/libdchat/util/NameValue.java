package com.zenlenex.libdchat.util;

/**
 * One request header: a name and its value.
 */
public class NameValue<K, V> {
    private final K key;
    private final V value;

    public NameValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
