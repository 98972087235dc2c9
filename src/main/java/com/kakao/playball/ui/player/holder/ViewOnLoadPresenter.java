/*
 * Declares an abstract ViewPresenter subtype that adds no members of its own.
 */
package com.kakao.playball.ui.player.holder;

import com.kakao.playball.mvp.presenter.ViewPresenter;

public abstract class ViewOnLoadPresenter<V> extends ViewPresenter<V> {
}
