/*
 * Callbacks a controller view fires on button clicks and immediate hide.
 */
package com.kakao.playball.ui.player.widget.controller;

public interface OnPlayerControllerViewListener {

    void onBtnClickAction();

    void onHideControllerImmediately();

}
