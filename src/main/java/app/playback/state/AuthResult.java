/*
 * Models the outcomes of an authentication flow as a class tree. Outcomes with no data, such as
 * loading, idle or logout, are singletons reached through their static instance field. Outcomes
 * that carry data hold it in final fields set once by their constructors. Failure and Error have
 * private constructors, so only the classes nested inside them can extend those two groups. The
 * leaf classes keep Java's implicit public constructor, so extra copies can still be created:
 * comparing with == is reliable only against the instance fields, while instanceof works in every
 * case.
 */
package app.playback.state;

import com.kakao.tv.player.model.error.KatzError;

/**
 * 인증 결과
 */
public abstract class AuthResult {

    /** 인증 정보 조회 중 */
    public static final class Loading extends AuthResult {
        /**
         * Shared instance; the class has no fields, so one object can serve every use.
         */
        public  static final Loading instance = new Loading();
    }

    /** 대기 상태 */
    public static final class Idle extends AuthResult {
        public  static final Idle instance = new Idle();
    }

    /** 인증화면이 닫혔음 */
    public static final class Dismissed extends AuthResult {
        public  static final Dismissed instance = new Dismissed();
    }

    /** 로그아웃 완료 */
    public static final class Logout extends AuthResult {
        public  static final Logout instance = new Logout();
    }

    public static final class Finished extends AuthResult {
        public  static final Finished instance = new Finished();
    }


    public static abstract class Failure extends AuthResult {
        /** 알 수 없는 에러 */
        public static final class Unknown extends Failure {
            public  static final Unknown instance = new Unknown();
        }

        /** 취소 */
        public static final class Cancelled extends Failure {
            /** 취소여부 */
            public final boolean cancelled;

            public Cancelled(final boolean cancelled) {
                this.cancelled = cancelled;
            }
        }

        /** 타임아웃 */
        public static final class Timeout extends Failure {
            public  static final Timeout instance = new Timeout();
        }

        private Failure() {
        }
    }

    /** 인증 실패 */
    public static abstract class Error extends AuthResult {

        /** 서버에러응답 */
        public static final class ServerError extends Error {
            public final int code;
            public final String message;
            public final String url;
            public final String extra;

            /** url, extra 없이 생성 */
            public ServerError(final int code, final String errorMessage) {
                // Delegates to the four-argument constructor with url and extra set to null, so
                // readers of a ServerError must expect both to be null.
                this(code, errorMessage, null, null);
            }

            public ServerError(final int code, final String errorMessage, final String messageUrl, final String extra) {
                this.code = code;
                this.message = errorMessage;
                this.url = messageUrl;
                this.extra = extra;
            }
        }

        /** 로그인 필요 */
        public static final class LoginRequired extends Error {
            public final LoginType loginType;
            public final String detail;

            public LoginRequired(final LoginType type, final String detail) {
                this.loginType = type;
                this.detail = detail;
            }
        }

        /** 리다이렉트 */
        public static final class Redirect extends Error {
            public final String code;
            public final String url;
            public final String message;

            public Redirect(final String code, final String url, final String message) {
                this.code = code;
                this.url = url;
                this.message = message;
            }

        }

        /** katz - 에러 */
        public static final class ApiError extends Error {
            public final String message;
            public final String checkUrl;

            /**
             * Copies the message and check URL out of the KatzError into this object's own fields,
             * and the KatzError itself is not kept; a null data argument fails here with
             * NullPointerException.
             */
            public ApiError(final KatzError data) {
                final String message = data.getMessage();
                final String checkUrl = data.getCheckUrl();
                data.getMetaUrl();

                this.message = message;
                this.checkUrl = checkUrl;
            }
        }

        private Error() {
        }
    }


}
