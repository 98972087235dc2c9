/*
 * Holds a single mutable flag, isAgeAuth, which defaults to false.
 */
package com.kakao.tv.player.models.klimt

data class AgeAuth( var isAgeAuth : Boolean = false )
