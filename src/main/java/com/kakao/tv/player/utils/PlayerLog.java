/*
 * Wraps android.util.Log behind one static debug flag that every output method checks, so nothing
 * is written until setDebug(true). Overloads without a tag use TAG, and isDebug and isLogEnabled
 * both read the same flag.
 */
package com.kakao.tv.player.utils;

import android.util.Log;

import java.util.Formatter;

/**
 * @class PlayerLog
 *  
 * @desc 디버그 모드일 때만 로그를 출력하는 클래스입니다.
 */
public class PlayerLog {
    public static final String TAG = "syrinia";
    /**
     * Public and mutable, so callers can also flip it directly instead of going through setDebug.
     */
    public static boolean isDebugMode = false;

    public static boolean isDebug() {
        return isDebugMode;
    }

    public static void setDebug(boolean isDebug) {
        isDebugMode = isDebug;
    }

    public static void i(String message) {
        if (isDebug()) {
            Log.i(TAG, message);
        }
    }

    public static void v(String tag, String message) {
        if (isDebug()) {
            Log.v(tag, message);
        }
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void e(final String message) {
        e(TAG, message);
    }

    public static void i(String tag, String message) {
        if (isDebug()) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (isDebug()) {
            Log.w(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (isDebug()) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (isDebug()) {
            Log.e(tag, message);
        }
    }

    /**
     * format 과 args 로 만든 메시지를 debug 로그로 출력합니다.
     */
    public static void d(String tag, String format, Object... args) {
        if (isDebug()) {
            // Formatting runs only when debug is on, so disabled logging skips its cost, and a bad
            // format throws only in debug mode.
            String message = new Formatter().format(format, args).toString();
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable e) {
        if (isDebug()) {
            Log.e(tag, message, e);
        }
    }

    /**
     * 기본 TAG 로 error 로그 출력
     */
    public static void e(final String message, Throwable e) {
        e(TAG, message, e);
    }

    public static void e(Throwable e) {
        // Uses a fixed message, so only the stack trace tells such errors apart.
        e(TAG, "syrinia player error", e);
    }
    
    
    /**
     * @return true : debug 모드.
     * 		   log를 출력할지 판단
     * */
    public static boolean isLogEnabled() {
    	return isDebugMode;
    }
}
