/*
 * Reads and writes VideoMeta.PurchaseInfo, an object with five optional fields: the enum-typed
 * itemType and contractStatus plus three strings. Each enum has its own nullable adapter resolved
 * from Moshi, and the three strings share one nullable string adapter. fromJson matches keys
 * through the options table, stores each value and skips unknown keys. It builds the object with
 * null for anything absent or null, so it never raises a missing-property failure. toJson writes
 * all five keys in the same order as the options table.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoMeta_PurchaseInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<VideoMeta.PurchaseInfo>() {
    /**
     * Positions 0 to 4 must line up with the when branches: itemType, contractStatus,
     * preReleaseText, appScheme, purchaseInfoText.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemType", "contractStatus",
            "preReleaseText", "appScheme", "purchaseInfoText")

    /**
     * How an unrecognized itemType value is treated is decided by the adapter Moshi returns for
     * the Type enum.
     */
    private val nullableTypeAdapter: JsonAdapter<VideoMeta.PurchaseInfo.Type?> =
            moshi.adapter(VideoMeta.PurchaseInfo.Type::class.java, emptySet(), "itemType")

    private val nullableStatusAdapter: JsonAdapter<VideoMeta.PurchaseInfo.Status?> =
            moshi.adapter(VideoMeta.PurchaseInfo.Status::class.java, emptySet(), "contractStatus")

    /**
     * The adapter is labelled preReleaseText but is reused for appScheme and purchaseInfoText,
     * since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "preReleaseText")

    public override fun toString(): String = "GeneratedJsonAdapter(VideoMeta.PurchaseInfo)"

    public override fun fromJson(reader: JsonReader): VideoMeta.PurchaseInfo {
        reader.beginObject()
        var itemType: VideoMeta.PurchaseInfo.Type? = null
        var contractStatus: VideoMeta.PurchaseInfo.Status? = null
        var preReleaseText: String? = null
        var appScheme: String? = null
        var purchaseInfoText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null simply stores null, unlike the
                    // required fields in the other adapters.
                    itemType = nullableTypeAdapter.fromJson(reader)
                }
                1 -> {
                    contractStatus = nullableStatusAdapter.fromJson(reader)
                }
                2 -> {
                    preReleaseText = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    appScheme = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    purchaseInfoText = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping an unknown key consumes the name and then its whole value,
                    // including any nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"appScheme":"x"} gives a PurchaseInfo with appScheme "x" and the other
        // four fields null.
        return VideoMeta.PurchaseInfo(
            itemType = itemType,
            contractStatus = contractStatus,
            preReleaseText = preReleaseText,
            appScheme = appScheme,
            purchaseInfoText = purchaseInfoText
        )
    }

    public override fun toJson(writer: JsonWriter, value: VideoMeta.PurchaseInfo?) {
        // Only the PurchaseInfo itself must be non-null. Null fields inside it still pass to the
        // nullable adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemType")
        nullableTypeAdapter.toJson(writer, value.itemType)
        writer.name("contractStatus")
        nullableStatusAdapter.toJson(writer, value.contractStatus)
        writer.name("preReleaseText")
        nullableStringAdapter.toJson(writer, value.preReleaseText)
        writer.name("appScheme")
        nullableStringAdapter.toJson(writer, value.appScheme)
        writer.name("purchaseInfoText")
        nullableStringAdapter.toJson(writer, value.purchaseInfoText)
        writer.endObject()
    }
}
