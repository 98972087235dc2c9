/*
 * Converts a User to and from a JSON object keyed by its seven property names. Delegate adapters
 * for longs, strings, the nested cookie wallet, skin data, the boolean and the list of group data
 * are built once in the constructor. fromJson records which keys appeared in the bits of mask0,
 * and only when all seven are present does it call the constructor directly. Otherwise it passes
 * the mask to a reflectively found constructor, cached in constructorRef, so that absent
 * properties get their declared defaults. toJson writes every property back in a fixed order.
 */
package com.kakao.playball.domain.model.user

import com.kakao.playball.domain.model.cookie.CookieWallet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "defaultChannelId",
      "cookieWallet", "userSkinData", "canToughLive", "userGroupDataList")

  /**
   * id and defaultChannelId share this boxed-Long adapter, which is what lets either of them hold
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableCookieWalletAdapter: JsonAdapter<CookieWallet?> =
      moshi.adapter(CookieWallet::class.java, emptySet(), "cookieWallet")

  private val nullableUserSkinDataAdapter: JsonAdapter<UserSkinData?> =
      moshi.adapter(UserSkinData::class.java, emptySet(), "userSkinData")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canToughLive")

  private val nullableListOfUserGroupDataAdapter: JsonAdapter<List<UserGroupData>?> =
      moshi.adapter(newParameterizedType(List::class.java, UserGroupData::class.java), emptySet(),
      "userGroupDataList")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun toString(): String = "GeneratedJsonAdapter(User)"

  override fun fromJson(reader: JsonReader): User {
    var id: Long? = null
    var name: String? = null
    var defaultChannelId: Long? = null
    var cookieWallet: CookieWallet? = null
    var userSkinData: UserSkinData? = null
    var canToughLive: Boolean? = false
    var userGroupDataList: List<UserGroupData>? = null
    // Bits 0x1 through 0x40 stand for the seven properties in options order; each one read clears
    // its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit. An explicit null therefore
          // overrides any default, while an absent key leaves the default in place.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          defaultChannelId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          cookieWallet = nullableCookieWalletAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          userSkinData = nullableUserSkinDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          canToughLive = booleanAdapter.fromJson(reader)
          if (canToughLive == null) {
            // canToughLive is the one property here that may not be null; a JSON null for it
            // throws here, naming the property and the reader's path.
            throw unexpectedNull("canToughLive", "canToughLive", reader)
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          userGroupDataList = nullableListOfUserGroupDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven bits cleared from -1 gives 0xFFFFFF80. For example, JSON holding only "id" and
    // "name" leaves mask0 at 0xFFFFFFFC, so the reflective branch supplies defaults for the other
    // five.
    if (mask0 == 0xFFFFFF80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return User(
          id = id,
          name = name,
          defaultChannelId = defaultChannelId,
          cookieWallet = cookieWallet,
          userSkinData = userSkinData,
          canToughLive = canToughLive!!,
          userGroupDataList = userGroupDataList)
    } else {
      // Reflectively invoke the synthetic defaults constructor (called when parameters with defaults
      // are absent)
      // This code should only be executed in the rare occasion where this data class was parsed
      // from a
      // String json that did not contain all parameters that are initialized with defaults in the
      // Kotlin
      // data class.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<User> = this.constructorRef ?:
          User::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, CookieWallet::class.java, UserSkinData::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Missing properties go in as their placeholders: null, or false for canToughLive. The
      // trailing null fills the marker parameter after mask0.
      return localConstructor.newInstance(
          id,
          name,
          defaultChannelId,
          cookieWallet,
          userSkinData,
          canToughLive,
          userGroupDataList,
          mask0, null)
    }
  }

  /**
   * Nullable properties are written through their nullable adapters, so a null property still gets
   * its key, and all seven keys appear in this order.
   */
  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("defaultChannelId")
    nullableLongAdapter.toJson(writer, value_.defaultChannelId)
    writer.name("cookieWallet")
    nullableCookieWalletAdapter.toJson(writer, value_.cookieWallet)
    writer.name("userSkinData")
    nullableUserSkinDataAdapter.toJson(writer, value_.userSkinData)
    writer.name("canToughLive")
    booleanAdapter.toJson(writer, value_.canToughLive)
    writer.name("userGroupDataList")
    nullableListOfUserGroupDataAdapter.toJson(writer, value_.userGroupDataList)
    writer.endObject()
  }
}
