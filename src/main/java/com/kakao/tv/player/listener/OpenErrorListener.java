package com.kakao.tv.player.listener;

import androidx.annotation.Nullable;

/**
 * errorMessage may be null; errorCode has no such annotation. SimplePlayerListener ignores both by
 * default.
 */
public interface OpenErrorListener {
    /**
     * 클립과 라이브를 열때 발생하는 에러를 핸들링한다.
     */
    void onOpenError(String errorCode, @Nullable String errorMessage);
}
