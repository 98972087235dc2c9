/*
 * Converts AppVersionInfo to and from a JSON object of seventeen keys. fromJson reads keys in any
 * order into locals and tracks in mask0 which defaulted properties were seen. If all were seen, it
 * calls the primary constructor. Otherwise it calls the reflective default-arguments constructor,
 * cached in constructorRef, and passes the mask so the class supplies defaults for the absent
 * ones. "id" and "isForcedUpdate" have no bit and must be present, and toJson writes every key in
 * a fixed order and rejects a null value.
 */
package com.kakao.playball.domain.model.`var`

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AppVersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionInfo>() {
    /**
     * Set by fromJson the first time a key is missing; volatile publication lets other threads
     * reuse it, and a racing double lookup just stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersionInfo>? = null

    /**
     * The index in this list is the number selectName returns, so the order must match the when
     * branches below and the bit each branch clears (index n clears bit n, e.g. 16 clears
     * 0x10000).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "appId", "platform",
            "version", "supportAppVersion", "supportOsVersion", "updateUrl", "updateWebUrl", "title",
            "message", "buttonLabel", "isForcedUpdate", "windowType", "createTime", "updateTime",
            "eventNotice", "minimumVersionCode")

    /**
     * Non-null Long adapter; the callers in fromJson turn a null result into an error.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by every nullable String property, not only appId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "appId")

    private val nullableFlatformTypeAdapter: JsonAdapter<FlatformType?> =
            moshi.adapter(FlatformType::class.java, emptySet(), "platform")

    /**
     * Non-null String adapter used only for buttonLabel, whose null result is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "buttonLabel")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(),
                    "isForcedUpdate")

    private val nullableWindowTypeAdapter: JsonAdapter<WindowType?> =
            moshi.adapter(WindowType::class.java, emptySet(), "windowType")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "minimumVersionCode")

    /**
     * The List<EventNotice> type is built at runtime so Moshi can look up an element adapter for
     * EventNotice.
     */
    private val nullableListOfEventNoticeAdapter: JsonAdapter<List<EventNotice>?> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java, EventNotice::class.java),
                    emptySet(), "eventNotice")

    override fun toString(): String = "GeneratedJsonAdapter(AppVersionInfo)"

    override fun fromJson(reader: JsonReader): AppVersionInfo {
        reader.beginObject()
        // A bit stays set for each defaulted property missing from the JSON.
        var mask0 = -1
        var id: Long? = null
        var appId: String? = null
        var platform: FlatformType? = null
        var version: String? = null
        var supportAppVersion: String? = null
        var supportOsVersion: String? = null
        var updateUrl: String? = null
        var updateWebUrl: String? = null
        var title: String? = null
        var message: String? = null
        var buttonLabel: String? = null
        var isForcedUpdate: Boolean? = null
        var windowType: WindowType? = null
        var createTime: String? = null
        var updateTime: String? = null
        var eventNotice: List<EventNotice>? = null
        // Starts at 0, but when the key is absent bit 0x10000 stays set and the constructor uses
        // the declared default instead of this value.
        var minimumVersionCode: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No mask bit: id has no default, so it must appear, and a null result throws at
                // once.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("id",
                        "id", reader)
                1 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default; the same holds for every nullable branch.
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    platform = nullableFlatformTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    supportAppVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    supportOsVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    updateUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    updateWebUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // A JSON null here throws even though buttonLabel has a default; only an
                    // absent key gets the default.
                    buttonLabel = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.missingProperty("buttonLabel", "buttonLabel", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                // Like id, isForcedUpdate clears no bit and is required.
                11 -> isForcedUpdate = booleanAdapter.fromJson(reader) ?:
                        throw JsonUtil.missingProperty("isForcedUpdate", "isForcedUpdate", reader)
                12 -> {
                    windowType = nullableWindowTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    eventNotice = nullableListOfEventNoticeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // Null is rejected, so the later cast to Int in the direct path cannot fail.
                    minimumVersionCode = intAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("minimumVersionCode", "minimumVersionCode", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            // Unknown name, skip it.
                -1 -> {
                    // Both the name and its whole value, nested or not, are consumed so the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -129023 is ~0x1F7FE: bits 1–10 and 12–16 cleared. Bits 0 and 11 (id, isForcedUpdate) are
        // never cleared, so equality means every defaulted key appeared. Example: with only
        // "title" missing, mask0 is -129023 or 0x100 = -128767, and the synthetic path runs.
        if (mask0 == -129023) {
            // Reached only when every defaulted key was read; buttonLabel and minimumVersionCode
            // were then set from non-null values, so their casts hold, while a missing id or
            // isForcedUpdate still throws here.
            return AppVersionInfo(
                    id = id ?: throw JsonUtil.unexpectedNull("id", "id", reader),
                    appId = appId,
                    platform = platform,
                    version = version,
                    supportAppVersion = supportAppVersion,
                    supportOsVersion = supportOsVersion,
                    updateUrl = updateUrl,
                    updateWebUrl = updateWebUrl,
                    title = title,
                    message = message,
                    buttonLabel = buttonLabel as String,
                    isForcedUpdate = isForcedUpdate ?: throw JsonUtil.unexpectedNull("isForcedUpdate",
                            "isForcedUpdate", reader),
                    windowType = windowType,
                    createTime = createTime,
                    updateTime = updateTime,
                    eventNotice = eventNotice,
                    minimumVersionCode = minimumVersionCode as Int
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<AppVersionInfo> = this.constructorRef
                ?: AppVersionInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, FlatformType::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, WindowType::class.java, String::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declaration order of the seventeen properties, then mask0 and a
        // null marker. Example: with only "windowType" absent, mask0 is -129023 or 0x1000 =
        // -124927. Bit 12 tells the constructor to ignore the null windowType and use its default,
        // and all other values pass through as read.
        return localConstructor.newInstance(
                id ?: throw JsonUtil.unexpectedNull("id", "id", reader),
                appId,
                platform,
                version,
                supportAppVersion,
                supportOsVersion,
                updateUrl,
                updateWebUrl,
                title,
                message,
                buttonLabel,
                isForcedUpdate ?: throw JsonUtil.unexpectedNull("isForcedUpdate", "isForcedUpdate",
                        reader),
                windowType,
                createTime,
                updateTime,
                eventNotice,
                minimumVersionCode,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: AppVersionInfo?) {
        // Writing null needs a nullSafe() wrapper around this adapter; without it this fails fast.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written with its name even when the value is null; whether a null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("platform")
        nullableFlatformTypeAdapter.toJson(writer, value.platform)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.name("supportAppVersion")
        nullableStringAdapter.toJson(writer, value.supportAppVersion)
        writer.name("supportOsVersion")
        nullableStringAdapter.toJson(writer, value.supportOsVersion)
        writer.name("updateUrl")
        nullableStringAdapter.toJson(writer, value.updateUrl)
        writer.name("updateWebUrl")
        nullableStringAdapter.toJson(writer, value.updateWebUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("buttonLabel")
        // buttonLabel, isForcedUpdate, id and minimumVersionCode go through non-null adapters,
        // matching the non-null checks in fromJson.
        stringAdapter.toJson(writer, value.buttonLabel)
        writer.name("isForcedUpdate")
        booleanAdapter.toJson(writer, value.isForcedUpdate)
        writer.name("windowType")
        nullableWindowTypeAdapter.toJson(writer, value.windowType)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("eventNotice")
        nullableListOfEventNoticeAdapter.toJson(writer, value.eventNotice)
        writer.name("minimumVersionCode")
        intAdapter.toJson(writer, value.minimumVersionCode)
        writer.endObject()
    }
}
