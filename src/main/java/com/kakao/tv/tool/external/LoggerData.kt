package com.kakao.tv.tool.external

import android.os.SystemClock
import java.net.URLDecoder

/**
 * ExternalLoggerManager 에서 전달받은 데이터를
 * 사용자가 정의한 Handler 로 전송하기 위한 객체
 */
class LoggerData(builder: Builder) {
    /**
     * 로깅 유형
     */
    val type: String

    /**
     * 메시지
     */
    private val rawMsg: String

    /**
     * URL 디코딩된 메시지
     */
    val msg: String
        get() = URLDecoder.decode(rawMsg, "UTF-8")

    /**
     * 태그
     */
    val tag: String

    /**
     * 오류 정보 (없으면 null)
     */
    val throwable: Throwable?

    /**
     * 플레이어 아이디 (현재 활성화 된 플레이어)
     */
    val id: String?

    /**
     * 호출 시점 (밀리초 단위)
     */
    val timestamp: Long

    /**
     * Builder
     */
    class Builder {
        var type: String
        var msg: String
        var tag: String
        var throwable: Throwable? = null
        var playerId: String? = null
        /**
         * Set when the builder is created, in milliseconds since boot rather than wall-clock time.
         */
        var timestamp: Long = SystemClock.elapsedRealtime()

        /**
         * 빌더
         */
        init {
            // Empty defaults keep the non-null fields set when a caller skips them.
            msg = ""
            type = ""
            tag = ""
        }
    }

    /**
     * 초기자
     */
    init {
        type = builder.type
        // Kept raw. msg decodes it on every read, so "a+b" reads as "a b", and a malformed escape
        // such as a lone "%" makes reading msg throw.
        rawMsg = builder.msg
        tag = builder.tag
        throwable = builder.throwable
        id = builder.playerId
        timestamp = builder.timestamp
    }

    companion object {

        /**
         * 로그기능을 사용하고 있을 때의 식별자
         */
        const val MSG_LOGGER = 0

        /**
         * 빌더를 획득한다.
         */
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
