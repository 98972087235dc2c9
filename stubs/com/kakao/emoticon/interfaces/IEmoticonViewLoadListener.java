/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.interfaces.IEmoticonViewLoadListener (the
 * maker's closed library): an emoticon image finished loading, or failed to.
 */
package com.kakao.emoticon.interfaces;

public interface IEmoticonViewLoadListener {
    void onLoadComplete();

    void onLoadFailed();
}
