/*
 * Converts KatzPlay to and from JSON with Moshi. fromJson accepts keys in any order and hands each
 * value to the adapter for its type. It also records in the bit mask mask0 which parameters with
 * defaults were present. After the object closes, it calls the constructor directly when every
 * defaulted key came, and otherwise calls the Kotlin synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes every field in a fixed order under the
 * same names. resumeOffset is the only key that must be present.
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

internal class KatzPlayJsonAdapter(moshi: Moshi) : JsonAdapter<KatzPlay>() {
  /**
   * The position of each name here is the branch number in fromJson's when; "resumeOffset" is the
   * JSON name for resumeOffsetSec, and every other name matches its property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("abrVideoLocationList",
      "videoLocation", "vmapReq", "pvt", "qoe", "feedBackData", "seekUrl",
      "skipOnErrorOfAdApi", "skipOnErrorOfAdContents", "resumeOffset", "actionReq",
      "intro", "licenseUrl", "certUrl", "purchase")

  private val nullableListOfKatzAbrVideoLocationAdapter: JsonAdapter<List<KatzAbrVideoLocation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KatzAbrVideoLocation::class.java),
      emptySet(), "abrVideoLocationList")


  private val nullableVideoLocationAdapter: JsonAdapter<VideoLocation?> =
      moshi.adapter(VideoLocation::class.java, emptySet(), "videoLocation")


  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "vmapReq")


  private val nullableKatzPvtAdapter: JsonAdapter<KatzPvt?> =
      moshi.adapter(KatzPvt::class.java, emptySet(), "pvt")


  private val nullableQoeAdapter: JsonAdapter<Qoe?> =
      moshi.adapter(Qoe::class.java, emptySet(), "qoe")


  private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?> =
      moshi.adapter(FeedbackData::class.java, emptySet(), "feedBackData")


  /**
   * Reused for seekUrl, intro, licenseUrl and certUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "seekUrl")


  /**
   * Reused for both skip flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "skipOnErrorOfAdApi")


  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "resumeOffsetSec")


  private val nullableKatzActionRequestAdapter: JsonAdapter<KatzActionRequest?> =
      moshi.adapter(KatzActionRequest::class.java, emptySet(), "actionReq")


  private val nullablePurchaseDataAdapter: JsonAdapter<PurchaseData?> =
      moshi.adapter(PurchaseData::class.java, emptySet(), "purchase")


  override fun toString(): String {
    return "GeneratedJsonAdapter(KatzPlay)".toString()
  }

  override fun fromJson(reader: JsonReader): KatzPlay {
    var abrVideoLocationList: List<KatzAbrVideoLocation>? = null
    var videoLocation: VideoLocation? = null
    var vmapReq: Map<String, Any>? = null
    var pvt: KatzPvt? = null
    var qoe: Qoe? = null
    var feedBackData: FeedbackData? = null
    var seekUrl: String? = null
    // Seeded with false to match the constructor defaults, so the !! on the direct-constructor
    // path cannot fail.
    var skipOnErrorOfAdApi: Boolean? = false
    var skipOnErrorOfAdContents: Boolean? = false
    // Stays null when the key is absent, and then both construction paths throw missingProperty.
    var resumeOffsetSec: Long? = null
    var actionReq: KatzActionRequest? = null
    var intro: String? = null
    var licenseUrl: String? = null
    var certUrl: String? = null
    var purchase: PurchaseData? = null
    // Bit i stands for constructor parameter i, and a set bit means "use the default". The mask
    // starts all ones, and reading a key clears its parameter's bit, even when the JSON value is
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index into options, or -1 for an unknown name; a repeated key simply
      // overwrites the earlier value and clears the same bit again.
      when (reader.selectName(this.options)) {
        0 -> {
          abrVideoLocationList = this.nullableListOfKatzAbrVideoLocationAdapter.fromJson(reader)
          // 0xfffffffe is every bit but bit 0, so this clears only the abrVideoLocationList bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          videoLocation = this.nullableVideoLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          vmapReq = this.nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pvt = this.nullableKatzPvtAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          qoe = this.nullableQoeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          feedBackData = this.nullableFeedbackDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          seekUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          skipOnErrorOfAdApi = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("skipOnErrorOfAdApi", "skipOnErrorOfAdApi", reader)
          // Clears bit 7 (0x80) for skipOnErrorOfAdApi.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          skipOnErrorOfAdContents = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("skipOnErrorOfAdContents", "skipOnErrorOfAdContents", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        // No mask change: resumeOffsetSec has no default, so its bit 9 stays set.
        9 -> resumeOffsetSec = this.longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("resumeOffsetSec", "resumeOffset", reader)
        10 -> {
          actionReq = this.nullableKatzActionRequestAdapter.fromJson(reader)
          // Jumps to bit 10 (0x400), because bit 9 belongs to resumeOffsetSec.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          intro = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          licenseUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          certUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          purchase = this.nullablePurchaseDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The target has bits 0–8 and 10–14 cleared, and bit 9 and bits 15 and up set, which is
    // 0xffff8200. For example, a body with only "videoLocation" and "resumeOffset" leaves
    // 0xfffffffd, so it takes the reflective path and the other 13 parameters get their defaults.
    if (mask0 == 0xffff8200.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return KatzPlay(
          abrVideoLocationList = abrVideoLocationList,
          videoLocation = videoLocation,
          vmapReq = vmapReq,
          pvt = pvt,
          qoe = qoe,
          feedBackData = feedBackData,
          seekUrl = seekUrl,
          skipOnErrorOfAdApi = skipOnErrorOfAdApi!!,
          skipOnErrorOfAdContents = skipOnErrorOfAdContents!!,
          resumeOffsetSec = resumeOffsetSec ?: throw Util.missingProperty("resumeOffsetSec", "resumeOffset", reader),
          actionReq = actionReq,
          intro = intro,
          licenseUrl = licenseUrl,
          certUrl = certUrl,
          purchase = purchase
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: KatzPlay::class.java.getDeclaredConstructor(
          List::class.java,
          VideoLocation::class.java,
          Map::class.java,
          KatzPvt::class.java,
          Qoe::class.java,
          FeedbackData::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          KatzActionRequest::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          PurchaseData::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the 15 values, then mask0 and a null marker. For each
      // parameter whose bit is still set, it uses the declared default instead of the value
      // passed. A missing resumeOffset still throws before this call.
      return constructor.newInstance(
          abrVideoLocationList,
          videoLocation,
          vmapReq,
          pvt,
          qoe,
          feedBackData,
          seekUrl,
          skipOnErrorOfAdApi,
          skipOnErrorOfAdContents,
          resumeOffsetSec ?: throw Util.missingProperty("resumeOffsetSec", "resumeOffset", reader),
          actionReq,
          intro,
          licenseUrl,
          certUrl,
          purchase,
          mask0,
          null
      )
    }
  }

  /**
   * Volatile, so a constructor cached by one thread is visible to the others; a race can at worst
   * repeat the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<KatzPlay>? = null

  override fun toJson(writer: JsonWriter, value: KatzPlay?) {
    // Null is not written as JSON null; callers must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 15 properties in the options order. Nulls go through nullValue, so whether their
    // names appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("abrVideoLocationList")
    this.nullableListOfKatzAbrVideoLocationAdapter.toJson(writer, value.abrVideoLocationList)
    writer.name("videoLocation")
    this.nullableVideoLocationAdapter.toJson(writer, value.videoLocation)
    writer.name("vmapReq")
    this.nullableMapOfStringAnyAdapter.toJson(writer, value.vmapReq)
    writer.name("pvt")
    this.nullableKatzPvtAdapter.toJson(writer, value.pvt)
    writer.name("qoe")
    this.nullableQoeAdapter.toJson(writer, value.qoe)
    writer.name("feedBackData")
    this.nullableFeedbackDataAdapter.toJson(writer, value.feedBackData)
    writer.name("seekUrl")
    this.nullableStringAdapter.toJson(writer, value.seekUrl)
    writer.name("skipOnErrorOfAdApi")
    this.booleanAdapter.toJson(writer, value.skipOnErrorOfAdApi)
    writer.name("skipOnErrorOfAdContents")
    this.booleanAdapter.toJson(writer, value.skipOnErrorOfAdContents)
    // Written under "resumeOffset", the name fromJson expects, not under the property name.
    writer.name("resumeOffset")
    this.longAdapter.toJson(writer, value.resumeOffsetSec)
    writer.name("actionReq")
    this.nullableKatzActionRequestAdapter.toJson(writer, value.actionReq)
    writer.name("intro")
    this.nullableStringAdapter.toJson(writer, value.intro)
    writer.name("licenseUrl")
    this.nullableStringAdapter.toJson(writer, value.licenseUrl)
    writer.name("certUrl")
    this.nullableStringAdapter.toJson(writer, value.certUrl)
    writer.name("purchase")
    this.nullablePurchaseDataAdapter.toJson(writer, value.purchase)
    writer.endObject()
  }
}
