/*
 * Read-only comment record that Moshi maps to and from JSON through CommentJsonAdapter; icon,
 * group, user and post are the only nullable properties, and every other property is required.
 */
package com.kakao.tv.comment.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comment(
    val id: Long,
    val userId: Long,
    val postId: Long,
    val forumId: Long,
    val parentId: Long,
    val type: String,
    val status: String,
    val flags: Int,
    val content: String,
    val icon: String?,
    val group: String?,
    val createdAt: String,
    val updatedAt: String,
    val childCount: Long,
    val likeCount: Long,
    val dislikeCount: Long,
    val recommendCount: Long,
    val user: User?,
    val post: Post?
)
