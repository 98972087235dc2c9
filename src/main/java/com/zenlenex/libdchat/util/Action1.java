/*
 * Callback taking one value of type T, used for HTTP results.
 */
package com.zenlenex.libdchat.util;

public interface Action1<T> extends Action {
    void call(T data);
}
