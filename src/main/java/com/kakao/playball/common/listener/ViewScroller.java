/*
 * Single callback asking a view to scroll, flagged for moving to top.
 */
package com.kakao.playball.common.listener;

public interface ViewScroller {
    void scrollTop(boolean isMovetoTop);
}
