/*
 * Holds the view V bound to a fragment presenter. A null argument to bindView or unbindView throws
 * NullPointerException, and binding a different instance first drops the old one.
 */
package com.kakao.playball.mvp.presenter

import com.kakao.playball.mvp.view.FragmentViewListener

abstract class FragmentPresenter<V> : Presenter, FragmentViewListener {

    var view: V? = null
        private set

    fun bindView(view: V?) {
        if (view == null) throw NullPointerException("Presenter V must be not null!!")

        if (this.view !== view) {
            if (this.view != null) {
                unbindView(this.view)
            }

            this.view = view
        }
    }

    open fun hasView(): Boolean {
        return view != null
    }

    fun unbindView(view: V?) {
        if (view == null) throw NullPointerException("Presenter V must be not null!!")

        // Only the currently bound instance clears view; unbinding a stale view leaves the current
        // one in place.
        if (view === this.view) {
            this.view = null
        }
    }
}
