/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.controller.EmoticonPreference (the maker's
 * closed library): the module's small settings (the account its stored sets belong to, the last
 * keyboard tab) in SharedPreferences; the last tab is also kept in memory, which getTabIndex reads.
 */
package com.kakao.emoticon.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.kakao.emoticon.KakaoEmoticon;

public final class EmoticonPreference {
    private static EmoticonPreference instance;

    public final SharedPreferences preferences;

    /** The cached copy of the stored "tab_index". */
    public String tabIndex;

    private EmoticonPreference(SharedPreferences preferences) {
        this.preferences = preferences;
        this.tabIndex = preferences.getString("tab_index", null);
    }

    public static synchronized EmoticonPreference getInstance() {
        if (instance == null) {
            instance = new EmoticonPreference(KakaoEmoticon.getApplication()
                    .getSharedPreferences("emoticon", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public String getUID() {
        return preferences.getString("uid", null);
    }

    public void setUID(String uid) {
        preferences.edit().putString("uid", uid).apply();
    }

    public String getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(String itemId) {
        tabIndex = itemId;
        preferences.edit().putString("tab_index", itemId).apply();
    }

    public void resetTabIndex() {
        tabIndex = null;
        preferences.edit().remove("tab_index").apply();
    }
}
