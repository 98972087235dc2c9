/*
 * Single query that lets a caller read the last selected tab position.
 */
package com.kakao.playball.ui.home.listener;

public interface OnLastSelectTabPositionListener {
    int getLastSelectedTabPosition();
}
