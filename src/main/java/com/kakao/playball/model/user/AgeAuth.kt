/*
 * Wraps a single mutable age-authorisation flag that has no default.
 */
package com.kakao.playball.model.user

data class AgeAuth(var ageAuth: Boolean)
