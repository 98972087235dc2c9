/*
 * Single callback through which a back press is passed to an implementer.
 */
package com.kakao.playball.common.listener;

public interface OnBackPressedListener {

    void onBackPressed();
}
