package g.a.c.a.p.callback;

/**
 * 데이터 콜백을 위한 인터페이스
 */
public interface DataSink extends Marker {
    /**
     * 데이터 콜백 호출
     *
     * @param url      요청 주소
     * @param id       플레이어 아이디
     * @param status   응답 상태 코드
     * @param response 응답 본문
     * @param error    에러 메세지
     */
    void send(String url, String id, int status, byte[] response, String error);
}
