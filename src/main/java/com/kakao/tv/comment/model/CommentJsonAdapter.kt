/*
 * Converts Comment objects to and from JSON objects through Moshi. The constructor asks Moshi once
 * for one delegate adapter per property type, and both directions reuse those delegates. Reading
 * accepts keys in any order and matches each one against the options table by index. Decoded
 * values go into nullable locals, and the Comment is built only after the closing brace, so
 * required properties are checked for absence at that point. Writing emits the same nineteen names
 * in one fixed order.
 */
package com.kakao.tv.comment.model

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Comment>() {

    /**
     * selectName returns a position in this list, and the branches in fromJson are numbered by
     * that position, so inserting or reordering a name here shifts every later branch; for example
     * "flags" matches index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "userId", "postId", "forumId", "parentId", "type", "status", "flags",
        "content", "icon", "group", "createdAt", "updatedAt", "childCount", "likeCount",
        "dislikeCount", "recommendCount", "user", "post"
    )
    /**
     * One delegate serves all nine Long properties and asks for the primitive long type; the
     * trailing name is only a label Moshi uses to describe a failed lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "id"
    )
    /**
     * Shared by type, status, content, createdAt and updatedAt; fromJson turns any null it yields
     * into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "flags"
    )
    /**
     * Same String type as stringAdapter, but icon and group keep a null instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "icon"
    )
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(
        User::class.java,
        emptySet(), "user"
    )
    private val nullablePostAdapter: JsonAdapter<Post?> = moshi.adapter(
        Post::class.java,
        emptySet(), "post"
    )

    /**
     * 37 is only the builder's starting capacity, not a limit; the finished label is 29
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Comment")
            .append(')')
    }


    /**
     * Consumes one JSON object from reader. A required key whose value decodes to null fails at
     * once with unexpectedNull, while a required key that never appears fails with missingProperty
     * after the whole object is read; {"content":null} stops at content, and an object without
     * "likeCount" is read to its end before failing.
     */
    override fun fromJson(reader: JsonReader): Comment {
        // Each local starts null to mean not seen yet, which is how absence is detected after the
        // loop, even for properties that are non-null in Comment.
        var id: Long? = null
        var userId: Long? = null
        var postId: Long? = null
        var forumId: Long? = null
        var parentId: Long? = null
        var type: String? = null
        var status: String? = null
        var flags: Int? = null
        var content: String? = null
        var icon: String? = null
        var group: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var childCount: Long? = null
        var likeCount: Long? = null
        var dislikeCount: Long? = null
        var recommendCount: Long? = null
        var user: User? = null
        var post: Post? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, because each branch only
        // assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("id", "id", reader)

                1 -> userId = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("userId", "userId", reader)

                2 -> postId = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("postId", "postId", reader)

                3 -> forumId = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("forumId", "forumId", reader)

                4 -> parentId = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("parentId", "parentId", reader)

                5 -> type = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("type", "type", reader)

                6 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("status", "status", reader)

                7 -> flags = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("flags", "flags", reader)

                8 -> content = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("content", "content", reader)

                // An explicit null and an absent key both leave icon null.
                9 -> icon = nullableStringAdapter.fromJson(reader)
                10 -> group = nullableStringAdapter.fromJson(reader)
                11 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("createdAt", "createdAt", reader)

                12 -> updatedAt = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("updatedAt", "updatedAt", reader)

                13 -> childCount = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("childCount", "childCount", reader)

                14 -> likeCount = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("likeCount", "likeCount", reader)

                15 -> dislikeCount = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("dislikeCount", "dislikeCount", reader)

                16 -> recommendCount = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("recommendCount", "recommendCount", reader)

                17 -> user = nullableUserAdapter.fromJson(reader)
                18 -> post = nullablePostAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName leaves an unmatched name unread;
                    // skipValue then drops the whole value, nested objects included, so the next
                    // hasNext lands on the following key.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace first leaves the reader just past this object for any caller
        // that reads on.
        reader.endObject()
        // Checks run in argument order, so when several properties are missing only the first
        // listed, id before userId and so on, is reported.
        return Comment(
            id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
            userId = userId ?: throw JsonUtil.missingProperty("userId", "userId", reader),
            postId = postId ?: throw JsonUtil.missingProperty("postId", "postId", reader),
            forumId = forumId ?: throw JsonUtil.missingProperty("forumId", "forumId", reader),
            parentId = parentId ?: throw JsonUtil.missingProperty("parentId", "parentId", reader),
            type = type ?: throw JsonUtil.missingProperty("type", "type", reader),
            status = status ?: throw JsonUtil.missingProperty("status", "status", reader),
            flags = flags ?: throw JsonUtil.missingProperty("flags", "flags", reader),
            content = content ?: throw JsonUtil.missingProperty("content", "content", reader),
            icon = icon,
            group = group,
            createdAt = createdAt ?: throw JsonUtil.missingProperty("createdAt", "createdAt", reader),
            updatedAt = updatedAt ?: throw JsonUtil.missingProperty("updatedAt", "updatedAt", reader),
            childCount = childCount ?: throw JsonUtil.missingProperty("childCount", "childCount", reader),
            likeCount = likeCount ?: throw JsonUtil.missingProperty("likeCount", "likeCount", reader),
            dislikeCount = dislikeCount ?: throw JsonUtil.missingProperty("dislikeCount", "dislikeCount", reader),
            recommendCount = recommendCount ?: throw JsonUtil.missingProperty(
                "recommendCount", "recommendCount",
                reader
            ),
            user = user,
            post = post
        )
    }

    /**
     * A null argument is rejected; a caller that must write null has to wrap this adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, comment: Comment?) {
        if (comment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, comment.id)
        writer.name("userId")
        longAdapter.toJson(writer, comment.userId)
        writer.name("postId")
        longAdapter.toJson(writer, comment.postId)
        writer.name("forumId")
        longAdapter.toJson(writer, comment.forumId)
        writer.name("parentId")
        longAdapter.toJson(writer, comment.parentId)
        writer.name("type")
        stringAdapter.toJson(writer, comment.type)
        writer.name("status")
        stringAdapter.toJson(writer, comment.status)
        writer.name("flags")
        intAdapter.toJson(writer, comment.flags)
        writer.name("content")
        stringAdapter.toJson(writer, comment.content)
        // A null icon or group is handed to the delegate rather than skipped here, so whether the
        // name then appears with null depends on the writer's serializeNulls setting.
        writer.name("icon")
        nullableStringAdapter.toJson(writer, comment.icon)
        writer.name("group")
        nullableStringAdapter.toJson(writer, comment.group)
        writer.name("createdAt")
        stringAdapter.toJson(writer, comment.createdAt)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, comment.updatedAt)
        writer.name("childCount")
        longAdapter.toJson(writer, comment.childCount)
        writer.name("likeCount")
        longAdapter.toJson(writer, comment.likeCount)
        writer.name("dislikeCount")
        longAdapter.toJson(writer, comment.dislikeCount)
        writer.name("recommendCount")
        longAdapter.toJson(writer, comment.recommendCount)
        writer.name("user")
        nullableUserAdapter.toJson(writer, comment.user)
        writer.name("post")
        nullablePostAdapter.toJson(writer, comment.post)
        writer.endObject()
    }

}
