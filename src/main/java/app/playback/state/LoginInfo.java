/*
 * Immutable holder for an access token, refresh token and user id; the constructor stores each
 * value as passed, with no null or format checks.
 */
package app.playback.state;

public final class LoginInfo {

    /** 엑세스 토큰 */
    public final String accessToken;

    /** 리프레쉬 토큰 */
    public final String refreshToken;

    /** 사용자 아이디 */
    public final String userId;

    public LoginInfo(final String accessToken,
                     final String refreshToken,
                     final String userId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.userId = userId;
    }

}
