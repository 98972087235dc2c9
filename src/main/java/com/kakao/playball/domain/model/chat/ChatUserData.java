/*
 * Chat user record with a name, a profile image URL and a numeric user id, filled by a generated
 * Moshi adapter or by the setters. The fields have no initial values, so the strings stay null and
 * the id stays zero until they are set.
 */
package com.kakao.playball.domain.model.chat;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ChatUserData {
    private String name;
    private String profileImageUrl;
    private long userId;
    
    public final String getName() {
        return this.name;
    }
    
    public final String getProfileImageUrl() {
        return this.profileImageUrl;
    }
    
    public final long getUserId() {
        return this.userId;
    }
    
    public final void setName(String str) {
        this.name = str;
    }
    
    public final void setProfileImageUrl(String str) {
        this.profileImageUrl = str;
    }
    
    public final void setUserId(long j) {
        this.userId = j;
    }
}
