package bg

import androidx.lifecycle.LifecycleOwner

/**
 * One step a view model hands to its screen: it runs on the screen (the lifecycle owner it is
 * given, which each action casts to the screen it belongs to).
 */
interface Action {
    suspend fun run(target: LifecycleOwner)
}
