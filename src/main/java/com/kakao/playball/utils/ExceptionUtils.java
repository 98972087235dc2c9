package com.kakao.playball.utils;

import com.kakao.playball.exception.RetrofitException;

public class ExceptionUtils {
    /**
     * True only for a RetrofitException of kind NETWORK; false for null.
     */
    public static boolean isNetworkException(Throwable e) {
        return e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK;
    }
}
