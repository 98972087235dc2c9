/*
 * Converts between a JSON object and the generic RecommendVideoList<T> through Moshi, with the
 * element type supplied at construction. fromJson reads five keys in any order and skips unknown
 * ones. list, hasMore and totalCount are required and fail on an explicit null or when absent,
 * while nextUrl and commonFeedbackData may be null or missing. No mask or reflective constructor
 * is used: every value, including null for a missing optional key, goes straight to the
 * constructor. toJson writes all five keys in a fixed order.
 */
package com.kakao.playball.domain.model.recommend

import com.squareup.moshi.Types as TypeUtil

import com.squareup.moshi.internal.Util as JsonUtil

import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

/**
 * types carries the actual type arguments for T, for example [String] when the adapter serves
 * RecommendVideoList<String>.
 */
class RecommendVideoListJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<RecommendVideoList<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "hasMore",
        "totalCount", "nextUrl", "commonFeedbackData")

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val intAdapter: JsonAdapter<Int>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?>

    init {
        // Exactly one type argument is needed because the class has one type variable; any other
        // count throws IllegalArgumentException before any adapter is built.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }

        // Builds the type List<types[0]> so Moshi supplies an element adapter; with [String] this
        // becomes an adapter for List<String>.
        this.listOfTNullableAnyAdapter = moshi.adapter(TypeUtil.newParameterizedType(List::class.java, types[0]),
        emptySet(), "list")

        this.booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasMore")

        this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "totalCount")
        
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "nextUrl")

        this.nullableFeedbackDataAdapter = moshi.adapter(FeedbackData::class.java, emptySet(), "commonFeedbackData")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendVideoList)"
    }

    override fun fromJson(reader: JsonReader): RecommendVideoList<T> {
        // Every field starts null, so after the loop null means absent or, for the two optional
        // keys, explicitly null.
        var list: List<T>? = null
        var hasMore: Boolean? = null
        var totalCount: Int? = null
        var nextUrl: String? = null
        var commonFeedbackData: FeedbackData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfTNullableAnyAdapter.fromJson(reader)
                    if (list == null) {
                        throw JsonUtil.unexpectedNull("list", "list", reader)
                    }
                }
                1 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw JsonUtil.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }
                2 -> {
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw JsonUtil.unexpectedNull("totalCount", "totalCount",
                                reader)
                    }
                }
                // There is no null check here: a JSON null and an absent key both leave nextUrl
                // null, and the same holds for commonFeedbackData.
                3 -> nextUrl = nullableStringAdapter.fromJson(reader)
                4 -> commonFeedbackData = nullableFeedbackDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is skipped before its value, since selectName consumes a
                    // name only on a match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject, so an absent one raises missingProperty,
        // while an explicit null was already caught as unexpectedNull inside the loop.
        return RecommendVideoList<T>(
            list = list ?: throw JsonUtil.missingProperty("list", "list",
            reader),
            hasMore = hasMore ?: throw JsonUtil.missingProperty("hasMore", "hasMore",
            reader),
            totalCount  = totalCount ?: throw JsonUtil.missingProperty("totalCount",
              "totalCount", reader),
            nextUrl = nextUrl,
            commonFeedbackData = commonFeedbackData
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendVideoList<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val nonNullValue : RecommendVideoList<T> = value
        writer.beginObject()
        writer.name("list")
        listOfTNullableAnyAdapter.toJson(writer, nonNullValue.list)

        writer.name("hasMore")
        booleanAdapter.toJson(writer, nonNullValue.hasMore)

        writer.name("totalCount")
        intAdapter.toJson(writer, nonNullValue.totalCount)
        
        writer.name("nextUrl")
        // For the nullable fields the writer receives a null value, and the writer's
        // serializeNulls setting decides whether that pair appears in the output.
        nullableStringAdapter.toJson(writer, nonNullValue.nextUrl)

        writer.name("commonFeedbackData")
        nullableFeedbackDataAdapter.toJson(writer, nonNullValue.commonFeedbackData)
        writer.endObject()
    }
}
