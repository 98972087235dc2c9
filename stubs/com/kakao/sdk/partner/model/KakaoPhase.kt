/*
 * Stand-in for the login SDK's com.kakao.sdk.partner.model.KakaoPhase and the phase's hosts (served by
 * no registry).
 */
package com.kakao.sdk.partner.model

import com.kakao.sdk.common.model.ServerHosts

enum class KakaoPhase { DEV, SANDBOX, CBT, PRODUCTION }

class PhasedServerHosts(val phase: KakaoPhase) : ServerHosts()
