/*
 * Age-limit levels, each holding a string code equal to its name.
 */
package com.kakao.tv.player.model.enums

/**
 * Age limit
 */
enum class AgeType(val code: String) {
    ALL("ALL"),
    AGE_12("AGE_12"),
    AGE_15("AGE_15"),
    AGE_18("AGE_18"),
    AGE_19("AGE_19"),
    UNKNOWN("UNKNOWN")
}
