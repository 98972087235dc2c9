package com.kakao.playball.mvp.view

/**
 * {@link View} View 계층 자체로서 특정 View 를 구성하기 위한 Listener
 */
interface LayoutViewListener : ViewListener {
}
