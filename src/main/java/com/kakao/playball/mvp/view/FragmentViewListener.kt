package com.kakao.playball.mvp.view

import android.os.Bundle

/**
 * Mirrors the Fragment lifecycle callbacks; the host fragment forwards each one here.
 */
interface FragmentViewListener : ViewListener {

    fun onActivityCreated(savedInstanceState: Bundle?)

    fun onCreate()

    fun onCreateView()

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroyView()

    fun onDestroy()
}
