/*
 * Converts a Profile to and from a JSON object whose keys match its property names. The
 * constructor builds one delegate adapter for each value type, and fromJson and toJson reuse them.
 * fromJson reads keys in any order and fills local variables. It clears one bit of mask0 for each
 * of the nine properties other than _links that it finds. When all nine arrived, it calls the
 * Profile constructor directly; otherwise it calls a cached reflective constructor that receives
 * the mask. toJson writes all ten properties in a fixed order.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this exact order; reordering these names without renumbering the branches would route values
   * into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profileImageUrl", "userName",
      "userEmail", "accountType", "isLogin", "isKakaoSynced", "hasProfile", "cookieCount", "userId",
      "_links")

  /**
   * The four string properties share this one adapter, and it is obtained once when the adapter is
   * constructed rather than on every parse.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profileImageUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLogin")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cookieCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * This is the only delegate whose result fromJson stores without a null check, so a JSON null or
   * a missing "_links" leaves _links as null.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "_links")

  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Profile)"

  override fun fromJson(reader: JsonReader): Profile {
    var profileImageUrl: String? = null
    var userName: String? = null
    var userEmail: String? = null
    var accountType: String? = null
    var isLogin: Boolean? = false
    var isKakaoSynced: Boolean? = false
    var hasProfile: Boolean? = false
    var cookieCount: Int? = 0
    var userId: Long? = 0L
    var _links: Map<String, String>? = null
    // Starts with every bit set. Each property read clears its own bit, from 0x1 for
    // profileImageUrl through 0x100 for userId, so the remaining set bits record which properties
    // the JSON lacked.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised key yields -1 and is skipped with its value. A key that appears twice is
      // simply read again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          profileImageUrl = stringAdapter.fromJson(reader)
          if (profileImageUrl == null) {
            // A JSON null for a non-null property is rejected here, with the property name and the
            // reader's path, instead of being passed on to the constructor.
            throw unexpectedNull("profileImageUrl", "profileImageUrl", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          userName = stringAdapter.fromJson(reader)
          if (userName == null) {
            throw unexpectedNull("userName", "userName", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          userEmail = stringAdapter.fromJson(reader)
          if (userEmail == null) {
            throw unexpectedNull("userEmail", "userEmail", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          accountType = stringAdapter.fromJson(reader)
          if (accountType == null) {
            throw unexpectedNull("accountType", "accountType", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          isLogin = booleanAdapter.fromJson(reader)
          if (isLogin == null) {
            throw unexpectedNull("isLogin", "isLogin", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isKakaoSynced = booleanAdapter.fromJson(reader)
          if (isKakaoSynced == null) {
            throw unexpectedNull("isKakaoSynced", "isKakaoSynced", reader)
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          hasProfile = booleanAdapter.fromJson(reader)
          if (hasProfile == null) {
            throw unexpectedNull("hasProfile", "hasProfile", reader)
          }
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          cookieCount = intAdapter.fromJson(reader)
          if (cookieCount == null) {
            throw unexpectedNull("cookieCount", "cookieCount", reader)
          }
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          userId = longAdapter.fromJson(reader)
          if (userId == null) {
            throw unexpectedNull("userId", "userId", reader)
          }
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          // No mask bit is cleared for _links, so whether it appears never affects which
          // construction path is taken below.
          _links = nullableMapOfStringStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the nine bits 0x1 through 0x100 from -1 leaves 0xFFFFFE00. For example, JSON
    // without "cookieCount" keeps bit 0x80 set, so mask0 is 0xFFFFFE80 and the reflective branch
    // runs, and the constructor sees that cookieCount should take its declared default.
    if (mask0 == 0xFFFFFE00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Profile(
          profileImageUrl = profileImageUrl as String,
          userName = userName as String,
          userEmail = userEmail as String,
          accountType = accountType as String,
          isLogin = isLogin!!,
          isKakaoSynced = isKakaoSynced!!,
          hasProfile = hasProfile!!,
          cookieCount = cookieCount!!,
          userId = userId!!,
          _links = _links)
    } else {
      // Reflectively invoke the synthetic defaults constructor (called when parameters with defaults
      // are absent)
      // This code should only be executed in the rare occasion where this data class was parsed
      // from a
      // String json that did not contain all parameters that are initialized with defaults in the
      // Kotlin
      // data class.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Profile> = this.constructorRef ?:
          Profile::class.java.getDeclaredConstructor(String::class.java,  /* profileImageUrl */
          String::class.java,  /* userName */
          String::class.java,  /* userEmail */
          String::class.java,  /* accountType */
          Boolean::class.javaPrimitiveType,  /* isLogin */
          Boolean::class.javaPrimitiveType,  /* isKakaoSynced */
          Boolean::class.javaPrimitiveType,  /* hasProfile */
          Int::class.javaPrimitiveType,  /* cookieCount */
          Long::class.javaPrimitiveType,  /* userId */
          Map::class.java,  /* _links */
          Int::class.javaPrimitiveType,  /* mask0 */
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent properties are still passed, as their initial placeholders such as 0 or false or
      // null; mask0 tells the constructor which of them to replace. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          profileImageUrl,
          userName,
          userEmail,
          accountType,
          isLogin,
          isKakaoSynced,
          hasProfile,
          cookieCount,
          userId,
          _links,
          mask0, null)
    }
  }

  /**
   * Every property is written, even one that was absent when parsed. Writing it back therefore
   * always produces all ten keys, in this order, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: Profile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profileImageUrl")
    stringAdapter.toJson(writer, value_.profileImageUrl)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("userEmail")
    stringAdapter.toJson(writer, value_.userEmail)
    writer.name("accountType")
    stringAdapter.toJson(writer, value_.accountType)
    writer.name("isLogin")
    booleanAdapter.toJson(writer, value_.isLogin)
    writer.name("isKakaoSynced")
    booleanAdapter.toJson(writer, value_.isKakaoSynced)
    writer.name("hasProfile")
    booleanAdapter.toJson(writer, value_.hasProfile)
    writer.name("cookieCount")
    intAdapter.toJson(writer, value_.cookieCount)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("_links")
    nullableMapOfStringStringAdapter.toJson(writer, value_._links)
    writer.endObject()
  }
}
