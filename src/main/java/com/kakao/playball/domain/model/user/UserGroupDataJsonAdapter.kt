package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserGroupDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserGroupData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "userGroup")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "createTime")

  private val nullableUserGroupAdapter: JsonAdapter<UserGroup?> =
      moshi.adapter(UserGroup::class.java, emptySet(), "userGroup")

  @Volatile
  private var constructorRef: Constructor<UserGroupData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserGroupData)"

  override fun fromJson(reader: JsonReader): UserGroupData {
    var createTime: String? = null
    var userGroup: UserGroup? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Both fields accept JSON null and still clear their bit, so an explicit null overrides
          // the class default, unlike a missing key.
          createTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          userGroup = nullableUserGroupAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both keys arrived. If only userGroup is missing, mask0 stays
    // 0xFFFFFFFD and construction goes through reflection.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserGroupData(
          createTime = createTime,
          userGroup = userGroup)
    } else {
      // Reflectively invoke the synthetic defaults constructor (called when parameters with defaults
      // are absent)
      // This code should only be executed in the rare occasion where this data class was parsed
      // from a
      // String json that did not contain all parameters that are initialized with defaults in the
      // Kotlin
      // data class.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserGroupData> = this.constructorRef ?:
          UserGroupData::class.java.getDeclaredConstructor(String::class.java,
          UserGroup::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The argument order must match the parameter types looked up above: createTime, userGroup,
      // mask0, marker.
      return localConstructor.newInstance(
          createTime,
          userGroup,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserGroupData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createTime")
    // With serializeNulls off, a null value drops its name too, so null fields are left out of the
    // output.
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("userGroup")
    nullableUserGroupAdapter.toJson(writer, value_.userGroup)
    writer.endObject()
  }
}
