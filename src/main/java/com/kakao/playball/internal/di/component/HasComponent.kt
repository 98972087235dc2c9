package com.kakao.playball.internal.di.component

/**
 * Lets a host expose its Dagger component without callers knowing the concrete host type.
 */
interface HasComponent<C> {
    /**
     * Get the Dagger component for dependency injection.
     *
     * @return the component or sub-component.
     */
    fun getComponent(): C
}
