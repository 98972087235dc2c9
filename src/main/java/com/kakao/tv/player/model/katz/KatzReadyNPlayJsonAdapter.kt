/*
 * Converts KatzReadyNPlay to and from JSON with Moshi, handing each field to a sub-adapter that is
 * fetched once from the Moshi instance. fromJson reads the object key by key and matches each name
 * to its index in options. It stores the value in a local and clears that index's bit in mask0,
 * which records which defaulted parameters were supplied. If every defaulted parameter was seen,
 * it calls the constructor directly. Otherwise it passes the mask to the synthetic defaults
 * constructor, which it looks up by reflection and caches. toJson writes every field back under
 * the same keys, in the same order.
 */
package com.kakao.tv.player.model.katz

import com.kakao.tv.player.model.VideoLocation
import com.kakao.tv.player.model.qoe.Qoe
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KatzReadyNPlayJsonAdapter(moshi: Moshi) : JsonAdapter<KatzReadyNPlay>() {
    /**
     * Each key's position here is its case number in fromJson's when and its bit position in
     * mask0, so inserting or reordering a key means renumbering both. Index 15 is "resumeOffset",
     * the JSON key for resumeOffsetSec.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "linkId",
            "metaUrl",
            "uuid",
            "pit",
            "pct",
            "tid",
            "qoe",
            "abrVideoLocationList",
            "videoLocation",
            "vmapReq",
            "pvt",
            "feedBackData",
            "seekUrl",
            "skipOnErrorOfAdApi",
            "skipOnErrorOfAdContents",
            "resumeOffset",
            "actionReq",
            "intro",
            "licenseUrl",
            "certUrl",
            "purchase"
        )

    /**
     * Shared by linkId, metaUrl, uuid and tid. These are non-null, so fromJson rejects a JSON null
     * for them instead of using the constructor default.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "linkId")
    private val nullableKatzPitAdapter: JsonAdapter<KatzPit?> =
        moshi.adapter(KatzPit::class.java, emptySet(), "pit")
    private val nullableKatzPctAdapter: JsonAdapter<KatzPct?> =
        moshi.adapter(KatzPct::class.java, emptySet(), "pct")
    private val nullableQoeAdapter: JsonAdapter<Qoe?> =
        moshi.adapter(Qoe::class.java, emptySet(), "qoe")
    private val nullableListOfKatzAbrVideoLocationAdapter: JsonAdapter<List<KatzAbrVideoLocation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, KatzAbrVideoLocation::class.java), emptySet(), "abrVideoLocationList")
    private val nullableVideoLocationAdapter: JsonAdapter<VideoLocation?> =
        moshi.adapter(VideoLocation::class.java, emptySet(), "videoLocation")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "vmapReq")
    private val nullableKatzPvtAdapter: JsonAdapter<KatzPvt?> =
        moshi.adapter(KatzPvt::class.java, emptySet(), "pvt")
    private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?> =
        moshi.adapter(FeedbackData::class.java, emptySet(), "feedBackData")
    /**
     * Shared by seekUrl, intro, licenseUrl and certUrl, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seekUrl")
    /**
     * Used for both skip flags, each of which rejects a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "skipOnErrorOfAdApi")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "resumeOffsetSec")
    private val nullableKatzActionRequestAdapter: JsonAdapter<KatzActionRequest?> =
        moshi.adapter(KatzActionRequest::class.java, emptySet(), "actionReq")
    private val nullablePurchaseDataAdapter: JsonAdapter<PurchaseData?> =
        moshi.adapter(PurchaseData::class.java, emptySet(), "purchase")

    @Volatile
    private var constructorRef: Constructor<KatzReadyNPlay>? = null
    /**
     * Throws if a required non-null key holds null, or if resumeOffset is absent. Unknown keys are
     * skipped, and duplicate keys keep the last value read.
     */
    override fun fromJson(reader: JsonReader): KatzReadyNPlay {
        var linkId: String? = null
        var metaUrl: String? = null
        var uuid: String? = null
        var pit: KatzPit? = null
        var pct: KatzPct? = null
        var tid: String? = null
        var qoe: Qoe? = null
        var abrVideoLocationList: List<KatzAbrVideoLocation>? = null
        var videoLocation: VideoLocation? = null
        var vmapReq: Map<String, Any>? = null
        var pvt: KatzPvt? = null
        var feedBackData: FeedbackData? = null
        var seekUrl: String? = null
        // The two flags start false, not null, because the reflective path passes them to
        // primitive boolean parameters. Those parameters cannot take null, even when the mask
        // tells the constructor to ignore them.
        var skipOnErrorOfAdApi: Boolean? = false
        var skipOnErrorOfAdContents: Boolean? = false
        var resumeOffsetSec: Long? = null
        var actionReq: KatzActionRequest? = null
        var intro: String? = null
        var licenseUrl: String? = null
        var certUrl: String? = null
        var purchase: PurchaseData? = null
        // mask0 starts with all 32 bits set (-1). Bit i stands for options index i and is cleared
        // once that key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    linkId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("linkId", "linkId", reader)
                    // 0xfffffffe clears bit 0. Each later case clears the bit of its own index;
                    // case 4, for example, uses 0xffffffef for bit 4.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    metaUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metaUrl", "metaUrl", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pit = nullableKatzPitAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the constructor receives that
                    // null and does not apply its default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pct = nullableKatzPctAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tid", "tid", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    qoe = nullableQoeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    abrVideoLocationList = nullableListOfKatzAbrVideoLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    videoLocation = nullableVideoLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    vmapReq = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    pvt = nullableKatzPvtAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    feedBackData = nullableFeedbackDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    seekUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // Unlike the nullable fields, a JSON null here throws unexpectedNull with the
                    // property name and the JSON name.
                    skipOnErrorOfAdApi = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skipOnErrorOfAdApi", "skipOnErrorOfAdApi", reader)

                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    skipOnErrorOfAdContents = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "skipOnErrorOfAdContents",
                            "skipOnErrorOfAdContents",
                            reader
                        )

                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // No default value, so no mask bit is cleared.
                    resumeOffsetSec = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resumeOffsetSec", "resumeOffset", reader)
                }
                16 -> {
                    actionReq = nullableKatzActionRequestAdapter.fromJson(reader)
                    // Bit 15 is skipped because resumeOffset has no mask bit, so the masks resume
                    // at bit 16 with 0xfffeffff.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    intro = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    licenseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    certUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    purchase = nullablePurchaseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffe08000 is the mask with bits 0–14 and 16–20 cleared. Bit 15 is never cleared, and
        // bits 21–31 match no parameter. Example: JSON lacking only "purchase" leaves bit 20 set,
        // giving 0xfff08000, so the reflective branch runs and the constructor supplies purchase's
        // default.
        return if (mask0 == 0xffe08000.toInt()) {
            // All parameters with defaults were set, call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            KatzReadyNPlay(
                linkId = linkId as String,
                metaUrl = metaUrl as String,
                uuid = uuid as String,
                pit = pit,
                pct = pct,
                tid = tid as String,
                qoe = qoe,
                abrVideoLocationList = abrVideoLocationList,
                videoLocation = videoLocation,
                vmapReq = vmapReq,
                pvt = pvt,
                feedBackData = feedBackData,
                seekUrl = seekUrl,
                skipOnErrorOfAdApi = skipOnErrorOfAdApi!!,
                skipOnErrorOfAdContents = skipOnErrorOfAdContents!!,
                resumeOffsetSec = resumeOffsetSec
                    ?: throw Util.missingProperty("resumeOffsetSec", "resumeOffset", reader),
                actionReq = actionReq,
                intro = intro,
		licenseUrl = licenseUrl,
		certUrl = certUrl,
                purchase = purchase
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val constructor = this.constructorRef ?: KatzReadyNPlay::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, 
                KatzPit::class.java, KatzPct::class.java, String::class.java,
                Qoe::class.java, List::class.java, VideoLocation::class.java,
                Map::class.java, KatzPvt::class.java,
                FeedbackData::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, KatzActionRequest::class.java, 
                String::class.java, String::class.java, String::class.java,
                PurchaseData::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, which the type list in
            // getDeclaredConstructor must also match, including primitive boolean and long. Then
            // comes mask0, whose set bits tell the constructor which defaults to use. A missing
            // resumeOffset throws missingProperty here as well, because it has no default.
            constructor.newInstance(
                linkId, metaUrl, uuid, 
                pit, pct, tid,
                qoe, abrVideoLocationList, videoLocation, 
                vmapReq, pvt,
                feedBackData, seekUrl,
                skipOnErrorOfAdApi, skipOnErrorOfAdContents,
                resumeOffsetSec ?: throw Util.missingProperty("resumeOffsetSec", "resumeOffset", reader),
                actionReq,
                intro, 
                licenseUrl, certUrl,
                purchase,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes all 21 keys in options order. resumeOffsetSec goes out under "resumeOffset", so
     * fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, play: KatzReadyNPlay?) {
        // A null model throws instead of writing JSON null. Callers that need null support wrap
        // this adapter with nullSafe().
        if (play == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkId")
        stringAdapter.toJson(writer, play.linkId)
        writer.name("metaUrl")
        stringAdapter.toJson(writer, play.metaUrl)
        writer.name("uuid")
        stringAdapter.toJson(writer, play.uuid)
        writer.name("pit")
        nullableKatzPitAdapter.toJson(writer, play.pit)
        writer.name("pct")
        nullableKatzPctAdapter.toJson(writer, play.pct)
        writer.name("tid")
        stringAdapter.toJson(writer, play.tid)
        writer.name("qoe")
        nullableQoeAdapter.toJson(writer, play.qoe)
        writer.name("abrVideoLocationList")
        nullableListOfKatzAbrVideoLocationAdapter.toJson(writer, play.abrVideoLocationList)
        writer.name("videoLocation")
        nullableVideoLocationAdapter.toJson(writer, play.videoLocation)
        writer.name("vmapReq")
        nullableMapOfStringAnyAdapter.toJson(writer, play.vmapReq)
        writer.name("pvt")
        nullableKatzPvtAdapter.toJson(writer, play.pvt)
        writer.name("feedBackData")
        nullableFeedbackDataAdapter.toJson(writer, play.feedBackData)
        writer.name("seekUrl")
        nullableStringAdapter.toJson(writer, play.seekUrl)
        writer.name("skipOnErrorOfAdApi")
        booleanAdapter.toJson(writer, play.skipOnErrorOfAdApi)
        writer.name("skipOnErrorOfAdContents")
        booleanAdapter.toJson(writer, play.skipOnErrorOfAdContents)
        writer.name("resumeOffset")
        // Uses the same JSON name that fromJson matches at index 15, not the Kotlin property name.
        longAdapter.toJson(writer, play.resumeOffsetSec)
        writer.name("actionReq")
        nullableKatzActionRequestAdapter.toJson(writer, play.actionReq)
        writer.name("intro")
        nullableStringAdapter.toJson(writer, play.intro)
	writer.name("licenseUrl")
        nullableStringAdapter.toJson(writer, play.licenseUrl)
	writer.name("certUrl")
        nullableStringAdapter.toJson(writer, play.certUrl)
        writer.name("purchase")
        nullablePurchaseDataAdapter.toJson(writer, play.purchase)
        // Closes the object opened by beginObject. Every write above must sit between these two
        // calls.
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(KatzReadyNPlay)"
    }
}
