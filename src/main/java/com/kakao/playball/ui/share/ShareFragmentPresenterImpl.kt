/*
 * Presenter for the share screen that holds the fragment and a Tracker. Every lifecycle callback
 * it overrides has an empty body, so it takes no action as the fragment moves through its
 * lifecycle.
 */
package com.kakao.playball.ui.share

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.kakao.playball.mvp.presenter.FragmentPresenter
import com.kakao.playball.tracking.Tracker

class ShareFragmentPresenterImpl(val fragment: Fragment, val tracker: Tracker) : FragmentPresenter<ShareFragmentView>() {

    override fun onCreate() {
    }

    override fun onCreateView() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroyView() {
    }

    override fun onDestroy() {
    }
}
