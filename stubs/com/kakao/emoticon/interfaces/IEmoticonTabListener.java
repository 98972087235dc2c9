/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.interfaces.IEmoticonTabListener (the maker's
 * closed library): the emoticon keyboard was shown or hidden.
 */
package com.kakao.emoticon.interfaces;

public interface IEmoticonTabListener {
    void onEmoticonTabShown();

    void onEmoticonTabHidden();
}
