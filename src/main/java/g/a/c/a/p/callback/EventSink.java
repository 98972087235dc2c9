package g.a.c.a.p.callback;

/**
 * 상태 이벤트 콜백을 위한 인터페이스
 */
public interface EventSink extends Marker {
    /**
     * 상태 이벤트 콜백 호출
     *
     * @param event 이벤트 타입
     * @param id    플레이어 아이디
     * @param media 미디어 아이디
     */
    void send(String event, String id, String media);
}
