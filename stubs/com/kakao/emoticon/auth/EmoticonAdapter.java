/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.auth.EmoticonAdapter (the maker's closed
 * library): hands the SDK the host app's configuration.
 */
package com.kakao.emoticon.auth;

public abstract class EmoticonAdapter {
    public abstract IEmoticonConfig getEmoticonServiceConfig();
}
