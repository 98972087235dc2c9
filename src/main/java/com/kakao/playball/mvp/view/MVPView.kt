package com.kakao.playball.mvp.view

/**
 * MVP 패턴 중 View 의 interface
 *
 * View 를 만드는 경우 해당 인터페이스를 갖도록 하고, {{ViewListener}} 등을 활용하여 구현
 */
interface MVPView
