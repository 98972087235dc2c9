/*
 * Groups the three parts of a reward chat message: the item data, its display setup and the
 * sending user as ChatUserData. It is deserialized through a generated Moshi adapter. Any part can
 * be null when absent, because the getters return the fields without defaults.
 */
package com.kakao.playball.domain.model.chat.reward;

import com.squareup.moshi.JsonClass;

import com.kakao.playball.domain.model.chat.ChatUserData;

@JsonClass(generateAdapter = true)
public final class RewardChatData {
    private ItemData itemData;
    private SetupData setupData;
    private ChatUserData userData;
    
    public final ItemData getItemData() {
        return this.itemData;
    }
    
    public final SetupData getSetupData() {
        return this.setupData;
    }
    
    public final ChatUserData getUserData() {
        return this.userData;
    }
    
    public final void setItemData(ItemData itemData) {
        this.itemData = itemData;
    }
    
    public final void setSetupData(SetupData setupData) {
        this.setupData = setupData;
    }
    
    public final void setUserData(ChatUserData chatUserData) {
        this.userData = chatUserData;
    }
}
