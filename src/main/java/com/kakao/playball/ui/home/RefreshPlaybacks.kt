/*
 * An action that asks the HomeFragment it runs on to reload its playbacks.
 */
package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

class RefreshPlaybacks : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        target.reloadPlaybacks()
    }
}
