/*
 * Gson-mapped generic wrapper pairing a status code and two identifiers with an optional typed
 * payload.
 */
package com.kakao.playball.model.cast

import com.google.gson.annotations.SerializedName

data class Register<T>(
  var status: Int = 0,
  @SerializedName("on_time")
  var onTime: String? = "",
  @SerializedName("uniq_id")
  var uniqId: String? = "",
  var data: T? = null
)
