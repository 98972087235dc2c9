package com.kakao.playball.utils;

import com.kakao.playball.exception.RetrofitException2;

public class ExceptionUtils {
    /**
     * True only for a RetrofitException2 of kind NETWORK; false for null.
     */
    public static boolean isNetworkException(Throwable e) {
        return e instanceof RetrofitException2 && ((RetrofitException2) e).getKind() == RetrofitException2.Kind.NETWORK;
    }
}
