package com.kakao.tv.player.network.action;

/**
 * Action with one parameter.
 *
 * @param <T> the first parameter type
 */
public interface Action1<T> extends Action {

    /**
     * Request uses this for success results and for failures, passing the thrown exception.
     */
    void call(T t);
}
