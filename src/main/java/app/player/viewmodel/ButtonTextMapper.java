/*
 * Maps a LoginInfo to its accessToken, or to null for a null input; an input of any other type
 * fails the cast.
 */
package app.player.viewmodel;

import app.playback.state.LoginInfo;

public final class ButtonTextMapper<I, O> implements androidx.arch.core.util.Function {
    public static final ButtonTextMapper INSTANCE = new ButtonTextMapper();

    @Override
    public Object apply(Object o) {
        LoginInfo loginInfo = (LoginInfo) o;
        if (loginInfo != null) {
            return loginInfo.accessToken;
        }
        return null;
    }
}
