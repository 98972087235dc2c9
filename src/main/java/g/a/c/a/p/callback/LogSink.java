package g.a.c.a.p.callback;

/**
 * 로그 콜백을 위한 인터페이스
 */
public interface LogSink extends Marker {
    /**
     * 로그 콜백 호출
     *
     * @param logType 로그 타입
     * @param logMsg  로그 메시지
     * @param data    로그 데이터
     */
    void log(String logType, String logMsg, String data);
}
