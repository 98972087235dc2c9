package com.kakao.playball.mvp.view

import android.os.Bundle

/**
 * Declares callbacks named after Android Activity lifecycle methods, which concrete
 * ActivityPresenter subclasses implement.
 */
interface ActivityViewListener : ViewListener {

    fun onCreate(savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
