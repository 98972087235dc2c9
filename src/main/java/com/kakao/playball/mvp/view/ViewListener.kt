package com.kakao.playball.mvp.view

/**
 * MVP 패턴 중 View 를 구현하기 위한 Listener interface
 *
 * Android 에서 구현하고자 하는 컴포넌트의 상태별로 Listener 를 추가로 생성 후 활용
 */
interface ViewListener
