/*
 * Gives the Cast framework its options: the receiver application ID comes from a string resource,
 * and getAdditionalSessionProviders returns null, so no extra session providers are added.
 */
package com.kakao.tv.player.common

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.kakao.playball.R

/**
 * Cast Options Provider
 */
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions =
        CastOptions.Builder().apply {
            setReceiverApplicationId(context.getString(R.string.cast_app_id))
        }.build()

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

}
