package app.player.viewmodel;

import app.playback.state.LoginInfo;

public final class ButtonTextMapper<I, O> implements c2.c.a.c.a {
    public static final ButtonTextMapper INSTANCE = new ButtonTextMapper();

    /**
     * Maps a LoginInfo to its accessToken. Null input gives null.
     */
    @Override
    public Object d(Object o) {
        LoginInfo loginInfo = (LoginInfo) o;
        if (loginInfo != null) {
            return loginInfo.accessToken;
        }
        return null;
    }
}
