/*
 * Top-level reward payload combining a nickname, message text and a reward string with a nested
 * RewardChatData. It is read by a generated Moshi adapter. The nested data holds the item, setup
 * and user parts, so setup details are reached through getChatData().getSetupData(), and either
 * step can be null.
 */
package com.kakao.playball.domain.model.chat.reward;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RewardData {
    private RewardChatData chatData;
    private String msg;
    private String nickname;
    private String reward;
    
    public final RewardChatData getChatData() {
        return this.chatData;
    }
    
    public final String getMsg() {
        return this.msg;
    }
    
    public final String getNickname() {
        return this.nickname;
    }
    
    public final String getReward() {
        return this.reward;
    }
    
    public final void setChatData(RewardChatData rewardChatData) {
        this.chatData = rewardChatData;
    }
    
    public final void setMsg(String str) {
        this.msg = str;
    }
    
    public final void setNickname(String str) {
        this.nickname = str;
    }
    
    public final void setReward(String str) {
        this.reward = str;
    }
}
