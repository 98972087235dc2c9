/*
 * Converts a JSON object with up to seven RatingGrade keys into a RatingValue and back, sharing
 * one nullable RatingGrade adapter across all keys. Reading clears one bit of mask0 per key found,
 * from bit 0 for subject to bit 6 for violence. A fully populated object goes straight to the
 * constructor. Any gap sends the call through the cached reflected default-argument constructor,
 * which applies RatingValue's null defaults to the missing keys. Unknown keys are skipped rather
 * than stored.
 */
package com.kakao.tv.player.model.rating

import com.kakao.tv.common.model.rating.RatingGrade
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingValueJsonAdapter(moshi: Moshi) : JsonAdapter<RatingValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "dialogue", "imitation",
      "sexual", "drug", "fear", "violence")

  /**
   * This single adapter serves all seven keys; the "subject" argument does not limit which keys
   * use it.
   */
  private val nullableRatingGradeAdapter: JsonAdapter<RatingGrade?> =
      moshi.adapter(RatingGrade::class.java, emptySet(), "subject")

  @Volatile
  private var constructorRef: Constructor<RatingValue>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("RatingValue").append(')') }

  override fun fromJson(reader: JsonReader): RatingValue? {
    var subject: RatingGrade? = null
    var dialogue: RatingGrade? = null
    var imitation: RatingGrade? = null
    var sexual: RatingGrade? = null
    var drug: RatingGrade? = null
    var fear: RatingGrade? = null
    var violence: RatingGrade? = null
    // Each key read clears its own bit, e.g. subject 0x1, drug 0x10 and violence 0x40, whether the
    // value is a grade or null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            subject = nullableRatingGradeAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            dialogue = nullableRatingGradeAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            imitation = nullableRatingGradeAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            sexual = nullableRatingGradeAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
        }
        4 -> {
            drug = nullableRatingGradeAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            fear = nullableRatingGradeAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            violence = nullableRatingGradeAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, reached only when every key was present;
    // with just subject and fear read, mask0 is 0xffffffde and the reflected path runs.
    if (mask0 == 0xffffff80.toInt()) {
      return RatingValue(
        subject = subject,
        dialogue = dialogue,
        imitation = imitation,
        sexual = sexual,
        drug = drug,
        fear = fear,
        violence = violence
      )
    }
    // The lookup asks for seven RatingGrade parameters, then the int mask and the
    // default-constructor marker, in the same order newInstance passes them below.
    val localConstructor: Constructor<RatingValue> = this.constructorRef ?: 
        RatingValue::class.java.getDeclaredConstructor(RatingGrade::class.java,
        RatingGrade::class.java, RatingGrade::class.java, RatingGrade::class.java,
        RatingGrade::class.java, RatingGrade::class.java, RatingGrade::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      subject,
      dialogue,
      imitation,
      sexual,
      drug,
      fear,
      violence,
      mask0,
      null
    )
  }

  /**
   * Emits every key in declaration order and passes nulls to the shared adapter; the JsonWriter's
   * null handling decides whether null entries appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: RatingValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    this.nullableRatingGradeAdapter.toJson(writer, value_.subject)
    writer.name("dialogue")
    this.nullableRatingGradeAdapter.toJson(writer, value_.dialogue)
    writer.name("imitation")
    this.nullableRatingGradeAdapter.toJson(writer, value_.imitation)
    writer.name("sexual")
    this.nullableRatingGradeAdapter.toJson(writer, value_.sexual)
    writer.name("drug")
    this.nullableRatingGradeAdapter.toJson(writer, value_.drug)
    writer.name("fear")
    this.nullableRatingGradeAdapter.toJson(writer, value_.fear)
    writer.name("violence")
    this.nullableRatingGradeAdapter.toJson(writer, value_.violence)
    writer.endObject()
  }
}
