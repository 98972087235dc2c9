package g.a.c.a.p.callback;

/**
 * 플레이어 콜백을 묶는 마커 인터페이스
 */
public interface Marker {}
