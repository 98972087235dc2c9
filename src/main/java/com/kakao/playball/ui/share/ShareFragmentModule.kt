/*
 * Dagger module that builds one ShareFragmentPresenterImpl per fragment component from the
 * module's fragment and an injected Tracker.
 */
package com.kakao.playball.ui.share

import androidx.fragment.app.Fragment

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.module.base.FragmentModule
import com.kakao.playball.tracking.Tracker

import dagger.Module
import dagger.Provides

@Module
class ShareFragmentModule(fragment: Fragment) : FragmentModule(fragment) {

    @PerFragment @Provides
    internal fun provideShareFragmentPresenterImpl(tracker: Tracker) : ShareFragmentPresenterImpl {
        // The double bang throws if the weakly held fragment is already gone.
        return ShareFragmentPresenterImpl(fragmentWeakReference.get()!!, tracker)
    }
}
