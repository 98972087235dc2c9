package com.kakao.playball.ui.search;

import com.kakao.playball.mvp.presenter.FragmentPresenter;

/**
 * Base of the older search result tabs' presenters: each tab searches its keyword again from the
 * first page on loadFirst (the failed row's reload calls it).
 */
public abstract class SearchTabFragmentPresenter<V> extends FragmentPresenter<V> {
    abstract public void loadFirst();
}
