package app.player.util

import com.google.gson.Gson
import json.MoshiProvider

/**
 * The player's JSON readers: gson() for the plain models, parser() for the models with generated
 * Moshi adapters (the app's one Moshi).
 */
object JsonConverter {
    private val gson = Gson()
    private val parser = Parser()

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun parser(): Parser = parser

    class Parser {
        /** Reads json into a value of type; an empty body reads as null. */
        fun parse(json: String, type: Class<*>): Any? {
            if (json.isEmpty()) return null
            return MoshiProvider.getMoshi().adapter(type).fromJson(json)
        }
    }
}
