/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.AgeAuthParamBuilder. */
package com.kakao.auth;

import android.os.Bundle;

public class AgeAuthParamBuilder {
    private final Bundle params = new Bundle();

    public AgeAuthParamBuilder setAuthLevel(AuthService.AgeAuthLevel level) {
        params.putString("auth_level", level.name());
        return this;
    }

    public AgeAuthParamBuilder setAgeLimit(AuthService.AgeLimit limit) {
        params.putString("age_limit", limit.name());
        return this;
    }

    public AgeAuthParamBuilder setSkipTerm(boolean skipTerm) {
        params.putBoolean("skip_term", skipTerm);
        return this;
    }

    public AgeAuthParamBuilder setAuthFrom(String authFrom) {
        params.putString("auth_from", authFrom);
        return this;
    }

    public Bundle build() {
        return params;
    }
}
