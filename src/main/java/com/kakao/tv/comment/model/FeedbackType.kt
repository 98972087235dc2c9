/*
 * Pairs each feedback kind with the lowercase code string it carries.
 */
package com.kakao.tv.comment.model

enum class FeedbackType(val code: String) {
    LIKES("likes"), DISLIKES("dislikes")
}
