package app.playback.state;

/**
 * 로그인 타입
 */
public enum LoginType {

    /**
     * Carried by AuthResult.Error.LoginRequired to say which login is needed.
     */
    PASSWORD_LIVE,

    TVING_TV;

}
