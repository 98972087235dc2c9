/*
 * Marks a VideoMeta adult-only when ratingAge is at least 18.
 */
@file:JvmName("VideoMetaKt")

package com.kakao.tv.player.model

val VideoMeta.isAdultOnly: Boolean
    get() = ratingAge >= 18
