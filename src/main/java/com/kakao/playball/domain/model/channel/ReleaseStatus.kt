/*
 * Defines three release status constants: UPCOMING, SYRINIA_ON and END.
 */
package com.kakao.playball.domain.model.channel

enum class ReleaseStatus {
    UPCOMING, SYRINIA_ON, END
}
