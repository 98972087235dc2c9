/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.IApplicationConfig. */
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {
    Context getApplicationContext();
}
