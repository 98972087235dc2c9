/*
 * Status values a clip can have, including encoding, deletion and unknown.
 */
package com.kakao.tv.player.model.enums

enum class ClipStatus {
    ENCODING,
    FAILED_ENCODING,
    AVAILABLE,
    VIOLATION,
    DELETED,
    DELETED_TEMPORARY,
    CLIP_STATUS_UNKNOWN,
    NOT_MONITORED
}
