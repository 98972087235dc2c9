package app.player.util

import java.util.Locale

/** The languages the app's texts and its servers' answers come in. */
object SupportedLocales {
    @JvmField
    val locales: List<Locale> = listOf(Locale.KOREA, Locale.US)
}
