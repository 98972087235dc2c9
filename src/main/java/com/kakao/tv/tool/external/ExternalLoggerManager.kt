package com.kakao.tv.tool.external

import android.os.Handler

/**
 * 외부 로깅이 필요할 때 사용한다.
 */

class ExternalLoggerManager private constructor() {
    private var handler: Handler? = null
    private var currentPlayerId: String? = null
    private val obj = Object()

    companion object {
        /**
         * 싱글턴 매니저 인스턴스를 반환한다.
         */
        @JvmStatic
        val instance: ExternalLoggerManager by lazy { ExternalLoggerManager() }

        /**
         * 외부/내부의 디버깅 요청에 따라 Log의 내용을 전달해주는 메소드
         * 태그는 "ExternalLoggerManager" 로 전달된다.
         *  @param type 디버깅 유형
         *  @param msg 디버깅 메시지
         */
        @JvmStatic
        fun logging(type: String, msg: String) {
            logging(type, msg, "ExternalLoggerManager")
        }

        /**
         * 현재 활성화 된 플레이어의 아이디를 셋팅한다.
         */
        @JvmStatic
        fun currentPlayerId(id: String?) {
            ExternalLoggerManager.instance.setCurrentId(id)
        }

        /**
         * 핸들러의 활성화 여부를 반환한다.
         */
        @JvmStatic
        fun hasDebugLogger(): Boolean {
            return instance.handler != null
        }

        /**
         * 외부/내부의 디버깅 요청에 따라 Log의 내용을 전달해주는 메소드
         *
         *  @param type 디버깅 유형
         *  @param msg 디버깅 메시지
         *  @param tag 디버깅 태그
         */
        @JvmStatic
        fun logging(type: String, msg: String, tag: String) {
            // Reorders arguments, because the instance method takes tag before msg.
            ExternalLoggerManager.instance.logging(type, tag, msg)
        }

        /**
         * 핸들러를 생성해두어야 기능을 사용할 수 있다.
         * @param handler 핸들러.
         */
        @JvmStatic
        fun setup(handler: Handler?) {
            // Passing null turns logging off: later calls build no message and send nothing.
            instance.handler = handler
        }

    }

    /**
     * 외부로 로깅할 데이터를 만들어 전달한다.
     * @param type 로깅 유형
     * @param tag 로깅 클래스의 태그
     * @param msg 로깅하고자 하는 메시지
     */
    internal fun logging(
        type: String,
        tag: String,
        msg: String,
        throwable: Throwable? = null
    ) {
        // The lock keeps the player id read here consistent with setCurrentId calls from other
        // threads.
        synchronized(obj) {
            // With no handler this is null and the entry is dropped. Otherwise the message carries
            // MSG_LOGGER as what and the LoggerData as obj.
            val message = handler?.obtainMessage(
                LoggerData.MSG_LOGGER,
                LoggerData(LoggerData.builder().apply {
                    // The id is captured at logging time, so a later player change does not alter
                    // queued entries.
                    playerId = currentPlayerId
                    this.tag = tag
                    this.msg = msg
                    this.throwable = throwable
                    this.type = type
                })
            )
            message?.let {
                handler?.sendMessage(it)
            }
        }
    }

    /**
     * 현재 플레이어 아이디를 설정한다.
     * */
    internal fun setCurrentId(id: String?) {
        synchronized(obj) {
            currentPlayerId = id
        }
    }
}
