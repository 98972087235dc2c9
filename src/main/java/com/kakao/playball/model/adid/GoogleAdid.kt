/*
 * Carries an advertising ID together with its limit-ad-tracking flag. Chained setters edit the
 * builder's working instance, and build() copies both values into a new GoogleAdid, so the builder
 * can be reused without affecting earlier results.
 */
package com.kakao.playball.model.adid

data class GoogleAdid(
	var adid: String? = "",
	var isLimitAdTrackingEnabled: Boolean = false) {

	constructor(builder: Builder) : this(
			builder.google.adid,
			builder.google.isLimitAdTrackingEnabled)

	companion object {
		@JvmStatic
		fun empty(): GoogleAdid = GoogleAdid()
		@JvmStatic
		fun builder(): Builder = Builder()
	}

	class Builder {
		val google: GoogleAdid = GoogleAdid.empty()

		fun adid(adid: String?): Builder {
			google.adid = adid
			return this
		}

		fun isLimitAdTrackingEnabled(isLimitAdTrackingEnabled: Boolean): Builder {
			google.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled
			return this
		}

		fun build(): GoogleAdid = GoogleAdid(this)
	}
}
