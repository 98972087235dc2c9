/*
 * Holds the player's display options: a player type and six visibility flags. They can be built
 * three ways: the no-argument constructor with defaults, a copy constructor, or a Builder whose
 * fields start at the same defaults and are copied in through the setters by a private
 * constructor. Each way yields a separate mutable object holding only primitives and an enum, so
 * changing one instance does not affect another. A new option has to be added to the fields, the
 * copy constructor, the Builder and the private constructor, or some construction paths will
 * silently drop it.
 */
package com.kakao.tv.player.view.player;

import com.kakao.tv.player.common.SyriNiaEnums;

public class PlayerSettings {
    public SyriNiaEnums.PlayerType playerType = SyriNiaEnums.PlayerType.NORMAL;

    //show or hide PlusFriendButton.
    public boolean showPlusFriendButton = true;
    public boolean hideCloseButton = false;
    public boolean coverViewLiveIconVisible = true;
    public boolean coverViewTitleVisible = true;
    public boolean coverViewDurationVisible = true;
    public boolean popupPlayerButtonVisible = false;
    /**
     * return initial setting of playerType
     * this value is just initial playerType style settings.
     */
    public SyriNiaEnums.PlayerType getPlayerType() { return playerType; }
    public boolean isCoverViewDurationVisible() {
        return coverViewDurationVisible;
    }
    public boolean isCoverViewLiveIconVisible() {
        return coverViewLiveIconVisible;
    }
    public boolean isCoverViewTitleVisible() {
        return coverViewTitleVisible;
    }
    public boolean isHideCloseButton() {
        return hideCloseButton;
    }
    public boolean isPopupPlayerButtonVisible() {
        return popupPlayerButtonVisible;
    }
    public boolean isShowPlusFriendButton() {
        return showPlusFriendButton;
    }
    public void setCoverViewDurationVisible(boolean coverViewDurationVisible) {
        this.coverViewDurationVisible = coverViewDurationVisible;
    }
    public void setCoverViewLiveIconVisible(boolean coverViewLiveIconVisible) {
        this.coverViewLiveIconVisible = coverViewLiveIconVisible;
    }
    public void setCoverViewTitleVisible(boolean coverViewTitleVisible) {
        this.coverViewTitleVisible = coverViewTitleVisible;
    }
    public void setHideCloseButton(boolean hideCloseButton) {
        this.hideCloseButton = hideCloseButton;
    }
    public void setPlayerType(SyriNiaEnums.PlayerType playerType) {
        this.playerType = playerType;
    }
    public void setPopupPlayerButtonVisible(boolean popupPlayerButtonVisible) {
        this.popupPlayerButtonVisible = popupPlayerButtonVisible;
    }
    public void setShowPlusFriendButton(boolean showPlusFriendButton) {
        this.showPlusFriendButton = showPlusFriendButton;
    }

    public PlayerSettings() {

    }

    /**
     * A null argument yields the same defaults as the no-argument constructor instead of throwing;
     * otherwise all seven fields are copied, the enum by reference.
     */
    public PlayerSettings(PlayerSettings settings) {
        if(settings != null) {
            this.playerType = settings.playerType;
            this.showPlusFriendButton = settings.showPlusFriendButton;
            this.hideCloseButton = settings.hideCloseButton;
            this.coverViewLiveIconVisible = settings.coverViewLiveIconVisible;
            this.coverViewTitleVisible = settings.coverViewTitleVisible;
            this.coverViewDurationVisible = settings.coverViewDurationVisible;
            this.popupPlayerButtonVisible = settings.popupPlayerButtonVisible;
        }
    }

    /**
     * Returns a fresh instance on each call, so a caller may change the result without affecting
     * what later calls return.
     */
    public static PlayerSettings getDefaultPlayerSettings() {
        return new PlayerSettings();
    }

    public static Builder builder() {
        return new Builder();
    }

    // copies the values of the builder.
    private PlayerSettings(Builder builder) {
        setPlayerType(builder.playerType);
        setShowPlusFriendButton(builder.showPlusFriendButton);
        setHideCloseButton(builder.hideCloseButton);
        setCoverViewLiveIconVisible(builder.coverViewLiveIconVisible);
        setCoverViewTitleVisible(builder.coverViewTitleVisible);
        setCoverViewDurationVisible(builder.coverViewDurationVisible);
        setPopupPlayerButtonVisible(builder.popupPlayerButtonVisible);
    }

    public static final class Builder {

        /**
         * These defaults mirror the outer class's field initializers, so builder().build() matches
         * new PlayerSettings() field for field.
         */
        public SyriNiaEnums.PlayerType playerType = SyriNiaEnums.PlayerType.NORMAL;

        public boolean showPlusFriendButton = true;
        public boolean hideCloseButton = false;
        public boolean coverViewLiveIconVisible = true;
        public boolean coverViewTitleVisible = true;
        public boolean coverViewDurationVisible = true;
        public boolean popupPlayerButtonVisible = false;

        /**
         * Each call creates a new PlayerSettings from the builder's current values, so one builder
         * can produce several independent instances.
         */
        public PlayerSettings build() {
            return new PlayerSettings(this);
        }
        /**
         * Each setter returns this so calls can be chained, for example
         * builder().hideCloseButton(true).playerType(type).build().
         */
        public Builder coverViewDurationVisible(boolean coverViewDurationVisible) {
            this.coverViewDurationVisible = coverViewDurationVisible;
            return this;
        }
        public Builder coverViewLiveIconVisible(boolean coverViewLiveIconVisible) {
            this.coverViewLiveIconVisible = coverViewLiveIconVisible;
            return this;
        }
        public Builder coverViewTitleVisible(boolean coverViewTitleVisible) {
            this.coverViewTitleVisible = coverViewTitleVisible;
            return this;
        }
        public Builder hideCloseButton(boolean hideCloseButton) {
            this.hideCloseButton = hideCloseButton;
            return this;
        }
        public Builder playerType(SyriNiaEnums.PlayerType playerType) {
            this.playerType = playerType;
            return this;
        }
        public Builder popupPlayerButtonVisible(boolean popupPlayerButtonVisible) {
            this.popupPlayerButtonVisible = popupPlayerButtonVisible;
            return this;
        }
        public Builder showPlusFriendButton(boolean showPlusFriendButton) {
            this.showPlusFriendButton = showPlusFriendButton;
            return this;
        }
    }
}
