/*
 * Converts FeedbackData to and from a JSON object with keys pageView, event, viewImp and usage.
 * Each value is handed to the nested type's adapter, which is fetched from the Moshi instance when
 * this adapter is built. While reading, a bit mask records which keys appeared. When all four
 * appear, the primary constructor is called directly; otherwise a constructor is looked up by
 * reflection, cached, and given the mask so it can default the missing ones. Writing emits all
 * four names in a fixed order.
 */
package com.kakao.tv.player.model.toros

import com.squareup.moshi.internal.Util as ConstructorUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class FeedbackDataJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackData>() {

    /**
     * The index order here drives the when branches in fromJson: 0 is pageView, 1 event, 2
     * viewImp, 3 usage. selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageView",
        "event",
        "viewImp",
        "usage"
    )

    private val nullablePageViewAdapter: JsonAdapter<FeedbackData.PageView?> =
        moshi.adapter<FeedbackData.PageView?>(
            FeedbackData.PageView::class.java, emptySet(), "pageView"
        )
    private val nullableEventAdapter: JsonAdapter<FeedbackData.Event?> =
        moshi.adapter<FeedbackData.Event?>(
            FeedbackData.Event::class.java, emptySet(), "event"
        )
    private val nullableViewImpAdapter: JsonAdapter<FeedbackData.ViewImp?> =
        moshi.adapter<FeedbackData.ViewImp?>(
            FeedbackData.ViewImp::class.java, emptySet(), "viewImp"
        )
    private val nullableUsageAdapter: JsonAdapter<FeedbackData.Usage?> =
        moshi.adapter<FeedbackData.Usage?>(
            FeedbackData.Usage::class.java, emptySet(), "usage"
        )

    @Volatile
    private var constructorRef: Constructor<FeedbackData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackData)"
    }

    override fun fromJson(reader: JsonReader): FeedbackData {
        var pageView: FeedbackData.PageView? = null
        var event: FeedbackData.Event? = null
        var viewImp: FeedbackData.ViewImp? = null
        var usage: FeedbackData.Usage? = null

        // Starts with all bits set. Reading a key clears its bit (bit 0 pageView through bit 3
        // usage), and a bit still set tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)

            // Unknown keys are skipped, name and value alike, so extra fields in the input are
            // tolerated.
            if (index == -1){
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (index) {
                0 -> {
                    pageView = nullablePageViewAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
                }
                1 -> {
                    event = nullableEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1101.toInt()
                }
                2 -> {
                    viewImp = nullableViewImpAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
                }
                3 -> {
                    usage = nullableUsageAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()
                }

            }
        }
        reader.endObject()

        // Every property was read, so no default values are needed
        if (mask0 == 0b1111_1111_1111_1111_1111_1111_1111_0000.toInt()) {
            // All four low bits are cleared, meaning every key was present, even if its JSON value
            // was null.
            return FeedbackData(
                pageView,
                event,
                viewImp,
                usage
            )
        } else {
            // Example: with only event and usage present, mask0 ends as -1 - 2 - 8 = -11. Its set
            // bits 0 and 2 make pageView and viewImp take their defaults of null.
            val localConstructorRef = this.constructorRef
            // The parameter list is the four property types, an int mask and the marker type. That
            // is the signature Kotlin generates for a constructor with default arguments, and null
            // is passed for the marker.
            val constructorRef = localConstructorRef ?: FeedbackData::class.java.getDeclaredConstructor(
                FeedbackData.PageView::class.java,
                FeedbackData.Event::class.java,
                FeedbackData.ViewImp::class.java,
                FeedbackData.Usage::class.java,
                Int::class.javaPrimitiveType,
                ConstructorUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
            return constructorRef.newInstance(
                pageView,
                event,
                viewImp,
                usage,
                mask0, null
            )
        }

    }

    /**
     * A null value is rejected outright; callers that need null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FeedbackData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageView")
        nullablePageViewAdapter.toJson(writer, value.pageView)
        writer.name("event")
        nullableEventAdapter.toJson(writer, value.event)
        writer.name("viewImp")
        nullableViewImpAdapter.toJson(writer, value.viewImp)
        writer.name("usage")
        nullableUsageAdapter.toJson(writer, value.usage)
        writer.endObject()
    }
}
