/*
 * Stand-in for the login SDK's com.kakao.sdk.auth.TalkAuthCodeActivity (served by no registry): the
 * messenger login is not available here, so it answers "cancelled" and closes.
 */
package com.kakao.sdk.auth

import android.app.Activity
import android.os.Bundle

class TalkAuthCodeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
