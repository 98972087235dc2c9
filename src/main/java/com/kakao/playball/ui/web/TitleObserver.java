package com.kakao.playball.ui.web;

import c2.r.s;
import c2.r.v;

/**
 * Copies every title into the title mediator unchanged, null included.
 */
public final class TitleObserver implements v {
    public final s<String> titleMediator;

    public TitleObserver(s<String> titleMediator) {
        this.titleMediator = titleMediator;
    }

    @Override
    public void d(Object o) {
        String title = (String) o;
        titleMediator.k(title);
    }
}
