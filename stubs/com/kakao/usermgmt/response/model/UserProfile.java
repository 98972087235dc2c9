/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.usermgmt.response.model.UserProfile. */
package com.kakao.usermgmt.response.model;

public class UserProfile {
    private final long id;
    private final String nickname;

    public UserProfile(long id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    public long getId() { return id; }

    public String getNickname() { return nickname; }
}
