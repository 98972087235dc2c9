/*
 * Relays each title, null included, unchanged into the title mediator, so the mediator mirrors its
 * source until something sets the mediator directly.
 */
package com.kakao.playball.ui.web;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class TitleObserver implements Observer<String> {
    public final MediatorLiveData<String> titleMediator;

    public TitleObserver(MediatorLiveData<String> titleMediator) {
        this.titleMediator = titleMediator;
    }

    @Override
    public void onChanged(String title) {
        titleMediator.setValue(title);
    }
}
