/*
 * Base for home tab presenters. It adds a title, a first-load entry point and the video-item
 * more-button callback, plus a public Disposable slot that subclasses can fill.
 */
package com.kakao.playball.ui.home.common;

import com.kakao.playball.common.listener.OnVideoItemMoreButtonClickListener;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.mvp.view.MVPView;

import io.reactivex.disposables.Disposable;

public abstract class HomeTagTabFragmentPresenter<V extends MVPView> extends FragmentPresenter<V> implements OnVideoItemMoreButtonClickListener {
    public Disposable channelSubscription;

    abstract public String getTitle();

    abstract public void loadFirst();
}
