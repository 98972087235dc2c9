/*
 * Converts PushBody to and from a twelve-key JSON object via Moshi. String properties share one
 * nullable string adapter, while the two flags and the two dimensions use primitive boolean and
 * int adapters. fromJson tracks which keys were present in mask0. If all twelve appear it calls
 * the constructor directly; otherwise it resolves the default-arguments constructor once, caches
 * it in constructorRef and uses it, so absent properties take their declared defaults. toJson
 * writes all twelve keys in the same order.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

public class PushBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PushBody>() {

    @Volatile
    private var constructorRef: Constructor<PushBody>? = null

    /**
     * A key's position in this list is both its selectName index and its bit: platform is index 0
     * (bit 1) and createTime is index 11 (bit 2048).
     */
    private val options = JsonReader.Options.of("platform", "deviceId", "pushToken", "canTakeEventPush", "canTakeBroadcastingPush", "platformVersion", "phoneModel", "phoneWidth", "phoneHeight", "deviceName", "eventPushUpdateTime", "createTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "platform")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canTakeEventPush")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "phoneWidth")

    override fun toString() = "GeneratedJsonAdapter(PushBody)"

    override fun fromJson(reader: JsonReader): PushBody? {
        var platform: String? = null
        var deviceId: String? = null
        var pushToken: String? = null
        // false and 0 are placeholders, not defaults. The reflective call must unbox these four
        // primitives even when their keys are absent, and the mask tells the constructor to ignore
        // them.
        var canTakeEventPush: Boolean? = false
        var canTakeBroadcastingPush: Boolean? = false
        var platformVersion: String? = null
        var phoneModel: String? = null
        var phoneWidth: Int? = 0
        var phoneHeight: Int? = 0
        var deviceName: String? = null
        var eventPushUpdateTime: String? = null
        var createTime: String? = null

        // Bit n set means the key at index n was not seen, and -1 starts with every key missing;
        // each branch clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // String properties accept JSON null and still clear their bit, so an explicit
                    // null overrides any default, while an absent key keeps the default.
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pushToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // For the flags and dimensions, a JSON null throws rather than reaching the
                    // constructor.
                    canTakeEventPush = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("canTakeEventPush", "canTakeEventPush", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    canTakeBroadcastingPush = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("canTakeBroadcastingPush", "canTakeBroadcastingPush", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    platformVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    phoneModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    phoneWidth = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("phoneWidth", "phoneWidth", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    phoneHeight = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("phoneHeight", "phoneHeight", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    deviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    eventPushUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every cleared bit marks a property read from JSON; when some are missing, the
        // synthetic default-arguments constructor fills them in.
        if (mask0 == -4096) {
            // -4096 is -1 with the low twelve bits cleared, so every key was read and the !! on
            // the placeholder variables cannot fail.
            return PushBody(
                    platform = platform,
                    deviceId = deviceId,
                    pushToken = pushToken,
                    canTakeEventPush = canTakeEventPush!!,
                    canTakeBroadcastingPush = canTakeBroadcastingPush!!,
                    platformVersion = platformVersion,
                    phoneModel = phoneModel,
                    phoneWidth = phoneWidth!!,
                    phoneHeight = phoneHeight!!,
                    deviceName = deviceName,
                    eventPushUpdateTime = eventPushUpdateTime,
                    createTime = createTime
            )
        } else {
            // The parameter types mirror the primary constructor in order, followed by the Int
            // mask and the DefaultConstructorMarker of the Kotlin-generated default-arguments
            // constructor.
            val constructorRef = this.constructorRef ?: PushBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it!! }

            // Example: JSON with only deviceId and pushToken clears bits 2 and 4, giving mask0 =
            // -1 & ~6 = -7, so the other ten properties take their defaults; the marker is passed
            // as null.
            val bodyInstance = constructorRef.newInstance(platform, deviceId, pushToken, canTakeEventPush, canTakeBroadcastingPush, platformVersion, phoneModel, phoneWidth, phoneHeight, deviceName, eventPushUpdateTime, createTime, mask0, null)
            return bodyInstance!!
        }
    }

    override fun toJson(writer: JsonWriter, body: PushBody?) {
        if (body == null) {
            // Null is refused here; callers wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        nullableStringAdapter.toJson(writer, body.platform)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, body.deviceId)
        writer.name("pushToken")
        nullableStringAdapter.toJson(writer, body.pushToken)
        writer.name("canTakeEventPush")
        // The flags and dimensions are written unconditionally, since the non-null adapters
        // require non-null values.
        booleanAdapter.toJson(writer, body.canTakeEventPush)
        writer.name("canTakeBroadcastingPush")
        booleanAdapter.toJson(writer, body.canTakeBroadcastingPush)
        writer.name("platformVersion")
        nullableStringAdapter.toJson(writer, body.platformVersion)
        writer.name("phoneModel")
        nullableStringAdapter.toJson(writer, body.phoneModel)
        writer.name("phoneWidth")
        intAdapter.toJson(writer, body.phoneWidth)
        writer.name("phoneHeight")
        intAdapter.toJson(writer, body.phoneHeight)
        writer.name("deviceName")
        nullableStringAdapter.toJson(writer, body.deviceName)
        writer.name("eventPushUpdateTime")
        nullableStringAdapter.toJson(writer, body.eventPushUpdateTime)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, body.createTime)
        writer.endObject()
    }
}
