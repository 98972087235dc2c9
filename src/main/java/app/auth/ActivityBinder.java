/*
 * Gives a component one hook for attaching itself to a given authentication activity.
 */
package app.auth;

import com.kakao.playball.ui.auth.AuthenticationActivity;

public interface ActivityBinder {
    void bindTo(AuthenticationActivity activity);
}
