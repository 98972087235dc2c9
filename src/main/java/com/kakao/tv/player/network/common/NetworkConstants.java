package com.kakao.tv.player.network.common;

public class NetworkConstants {
    /**
     * Both values are in milliseconds and are applied to every connection HttpRequest opens.
     */
    public final static int CONNECTION_TIME_OUT_MS = 5000;
    public final static int READ_TIME_OUT_MS = 5000;
    public static final int THREAD_POOL_SIZE = 4;
    /**
     * This equals the pool size, 4.
     */
    public static final int QUEUE_CAPACITY = THREAD_POOL_SIZE;
    public static final int RESPONSE_READ_BUFFER_SIZE = 1024;

    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * Sent as Content-Type with the bodyString HttpRequest writes; form-encoded params are labelled
     * as form data instead.
     */
    public static final String BODY_CONTENT_TYPE = "application/json;charset=utf-8";
    public static final String DEFAULT_CHAR_SET = "UTF-8";
}
