/*
 * Converts UserView to and from a JSON object whose four keys, id, icon, providerId and
 * displayName, are all required. fromJson accepts the keys in any order and skips unknown ones. It
 * fails when a key holds null, or when a key is still absent once the object ends. toJson always
 * writes all four keys in that fixed order, using adapters resolved once from the Moshi instance.
 */
package com.kakao.tv.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for the Kotlin data class UserView
 */
class UserViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserView>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must follow this order.
     */
    private val options =
        JsonReader.Options.of("id", "icon", "providerId", "displayName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    /**
     * One non-null string adapter serves icon, providerId and displayName alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(UserView)"

    override fun fromJson(reader: JsonReader): UserView {
        // Each local stays null until its key is read, which is how a missing key is caught after
        // the loop.
        var id: Long? = null
        var icon: String? = null
        var providerId: String? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                2 -> providerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "providerId",
                        "providerId",
                        reader
                    )
                3 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "displayName",
                        "displayName",
                        reader
                    )
                -1 -> {
                    // selectName gives -1 for a name not in options; both the name and its value
                    // must be consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserView(
            id ?: throw Util.missingProperty("id", "id", reader),
            icon ?: throw Util.missingProperty("icon", "icon", reader),
            providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
            displayName ?: throw Util.missingProperty("displayName", "displayName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, view: UserView?) {
        if (view == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, view.id)
        writer.name("icon")
        stringAdapter.toJson(writer, view.icon)
        writer.name("providerId")
        stringAdapter.toJson(writer, view.providerId)
        writer.name("displayName")
        stringAdapter.toJson(writer, view.displayName)
        writer.endObject()
    }
}
