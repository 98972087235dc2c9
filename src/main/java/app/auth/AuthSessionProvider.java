package app.auth;

import android.app.Application;

import com.kakao.emoticon.auth.EmoticonAdapter;
import com.kakao.emoticon.auth.IEmoticonConfig;

public final class AuthSessionProvider extends EmoticonAdapter {
    public final IEmoticonConfig sessionInfo;

    public final Application application;

    public AuthSessionProvider(Application application) {
        this.application = application;
        // One AuthSessionInfo is built per provider, and every call to getEmoticonServiceConfig() returns it.
        this.sessionInfo = new AuthSessionInfo(application);
    }

    @Override
    public IEmoticonConfig getEmoticonServiceConfig() {
        return this.sessionInfo;
    }
}
