/*
 * Reads and writes RelateClipLinks with Moshi, passing each field to an adapter supplied by Moshi.
 * fromJson gathers the fields into locals and clears one mask bit for each defaulted field it
 * sees. It then builds the result with the plain constructor when every defaulted field appeared.
 * Otherwise it uses Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson always writes all four keys in declaration order.
 */
package com.kakao.tv.player.model.relate

import com.kakao.tv.player.model.impression.ClipLink
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil

class RelateClipLinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelateClipLinks>() {

    /**
     * Concurrent first calls may each look the constructor up; all of them find the same
     * constructor, so whichever stores its result last makes no difference.
     */
    @Volatile
    private var constructorRef: Constructor<RelateClipLinks>? = null

    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * 0 to 3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list",
        "isHasMore",
        "commonFeedbackData",
        "extra"
    )

    private val nullableListOfClipLinkAdapter: JsonAdapter<List<ClipLink>?> = moshi.adapter(
        TypeUtil.newParameterizedType(List::class.java, ClipLink::class.java),
        emptySet(),
        "list"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isHasMore")

    private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?> =
        moshi.adapter(FeedbackData::class.java, emptySet(), "commonFeedbackData")

    private val nullableExtraAdapter: JsonAdapter<Extra?> =
        moshi.adapter(Extra::class.java, emptySet(), "extra")

    override fun fromJson(reader: JsonReader): RelateClipLinks {
        var list: List<ClipLink>? = null
        // Starts as false rather than null, so the later !! cannot fail; an explicit JSON null is
        // rejected in the branch below.
        var isHasMore: Boolean? = false
        var commonFeedbackData: FeedbackData? = null
        var extra: Extra? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = nullableListOfClipLinkAdapter.fromJson(reader)
                    // Bits follow parameter positions: bit 0 is list, bit 1 is isHasMore and bit 3
                    // is extra. An explicit JSON null still clears the bit.
                    mask = mask and 1.inv()
                }
                1 -> {
                    isHasMore =
                            booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                                "isHasMore",
                                "isHasMore",
                                reader
                            )
                    mask = mask and 2.inv()
                }
                // commonFeedbackData has no default, so it clears no bit, and when it is absent it
                // stays null without a missing-property error.
                2 -> commonFeedbackData = nullableFeedbackDataAdapter.fromJson(reader)
                3 -> {
                    extra = nullableExtraAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were read, so the primary constructor can be used
        if (mask == -12) {
            // mask is -12 here because -1 with bits 0, 1 and 3 cleared gives -1 - 1 - 2 - 8 = -12.
            // Bit 2 stays set because commonFeedbackData never clears it.
            return RelateClipLinks(
                list = list,
                isHasMore = isHasMore!!,
                commonFeedbackData = commonFeedbackData,
                extra = extra
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<RelateClipLinks> = this.constructorRef
            ?: RelateClipLinks::class.java.getDeclaredConstructor(
                List::class.java,
                Boolean::class.javaPrimitiveType,
                FeedbackData::class.java,
                Extra::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // A set mask bit makes the synthetic constructor use that parameter's declared default.
        // For example, JSON with only "list" gives a mask of -2, so isHasMore becomes false and
        // extra becomes null whatever values are passed for them. The final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            list,
            isHasMore,
            commonFeedbackData,
            extra,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelateClipLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfClipLinkAdapter.toJson(writer, value_.list)

        writer.name("isHasMore")
        booleanAdapter.toJson(writer, value_.isHasMore)

        writer.name("commonFeedbackData")
        nullableFeedbackDataAdapter.toJson(writer, value_.commonFeedbackData)

        writer.name("extra")
        nullableExtraAdapter.toJson(writer, value_.extra)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("RelateClipLinks")
        append(')')
    }
}
