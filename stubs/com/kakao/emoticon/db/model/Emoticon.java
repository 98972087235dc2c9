/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.db.model.Emoticon (the maker's closed
 * library): the SDK's own record of an emoticon set. Only its version is read here.
 */
package com.kakao.emoticon.db.model;

public class Emoticon {
    public int version;

    public int getVersion() {
        return version;
    }
}
