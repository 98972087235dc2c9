package com.kakao.playball.mvp.presenter

/**
 * MVP 패턴 중 Presenter 의 interface
 *
 * Presenter 를 만드는 경우 해당 인터페이스를 갖도록 하고, 해당 인터페이스를 구현하는 구체적인 Presenter 타입 (예: ActivityPresenter) 등을 상속하여 구현
 * 바로 해당 인터페이스를 상속받는 경우 구체적인 타입을 가지지 않아 해당 View (또는 Fragment) 를 관리하기 어려우므로, 반드시 구체적인 Presenter 타입을 상속받아 구현
 */
interface Presenter
