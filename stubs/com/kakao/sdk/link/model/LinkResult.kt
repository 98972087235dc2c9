/*
 * Stand-in for the login SDK's com.kakao.sdk.link.model.LinkResult (served by no registry).
 */
package com.kakao.sdk.link.model

import android.content.Intent

class LinkResult(val intent: Intent, val warningMsg: Map<String, String> = emptyMap(),
                 val argumentMsg: Map<String, String> = emptyMap())
