/*
 * Keeps a set of prohibited keywords in shared preferences and turns it into one compiled regex
 * that rejects chat text containing any of them. On construction the stored set builds the
 * pattern. update() fetches a JSON word list in a background coroutine, at most about once an
 * hour, saves it and rebuilds the pattern from storage. pattern and lastUpdate are volatile
 * because that coroutine writes them while callers of isAllowed read them on other threads.
 */
package app.broadcast.setting

import app.data.TemporaryPrefs
import app.prefs.typed.StringSetPreference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.kakao.playball.domain.model.words.ProhibitWord
import com.kakao.playball.network.api.SimpleRequestApi
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class BadKeywordManager (
    temporaryPref : TemporaryPrefs,
    private val simpleRequestApi: SimpleRequestApi,
    private val gson: Gson
) {
    /**
     * Null means there are no keywords, so isAllowed accepts every text.
     */
    @Volatile
    private var pattern: Pattern? = null
    @Volatile
    private var lastUpdate: Date? = null
    private val keywordsLazy = lazy { StringSetPreference(
        temporaryPref.prefs,
        "PREF_BAF_KEYWORDS", null) }
    /**
     * Reading keywordsLazy.value here forces the preference at construction, so storage and init
     * share one StringSetPreference.
     */
    private val storage :KeywordStorage = PrefKeywordStorage(keywordsLazy.value)

    interface KeywordStorage{
        fun save(keywords:Set<String>)
        fun get():Set<String>?
    }

    /**
     * save writes with the same prefKey the wrapped preference reads, so get returns the saved
     * set.
     */
    class PrefKeywordStorage(private val badKeywords : StringSetPreference) : KeywordStorage{
        override fun save(keywords: Set<String>) {
            val editor = badKeywords.prefs.edit()
            editor.putStringSet(badKeywords.prefKey, keywords)
            editor.apply()
        }
        override fun get(): Set<String>? = this.badKeywords.getValue()
    }

    init {
        updatePattern(keywordsLazy.value.getValue())
    }

    // Builds a pattern that matches any text containing one of the keywords
    fun updatePattern(set: Set<String>?) {
        // For example, {"a", "b+"} becomes (\Qa\E|\Qb+\E), so regex symbols in keywords match
        // literally. The .* wrapper with DOTALL matches the keyword anywhere, even across
        // newlines. A null or empty set clears the pattern.
        if (set != null && set.isNotEmpty()) {
            val sb = StringBuilder("(")
            val iterator = set.iterator()
            if (iterator.hasNext()) {
                sb.append(Pattern.quote(iterator.next()))
            }
            while (iterator.hasNext()) {
                sb.append('|').append(Pattern.quote(iterator.next()))
            }
            val regex = sb.append(")").toString()
            pattern = Pattern.compile(".*$regex.*", Pattern.DOTALL)
            Pattern.compile(regex)
        } else {
            pattern = null
        }
    }

    fun isAllowed(text:String):Boolean {
        // Text is rejected only when a pattern exists and the whole upper-cased text matches it.
        if (pattern?.matcher(text.uppercase(Locale.getDefault()))?.matches() == true)
            return false
        return true
    }

    fun update(){
        // Skip the refresh if the list was fetched within the last hour
        lastUpdate?.let {date->
            val last = System.currentTimeMillis() - date.time
            if(last <= TimeUnit.HOURS.toMillis(1)){
                return
            }
        }

        GlobalScope.launch {
            try {
            val r = simpleRequestApi.requestUrl("http://cdn.example/chat/prohibit_words.json")
            if(r.isSuccessful){
                val s = r.body() as String
                val model = gson.fromJson(s,ProhibitWord::class.java)
                val words = model.data.toHashSet()
                storage.save(words)
                updatePattern(storage.get())
                // The hourly check measures from this server-supplied timestamp rather than the
                // local fetch time. Non-successful responses leave storage, pattern and lastUpdate
                // unchanged.
                lastUpdate = Date(model.ts)
            }
            } catch (e: Exception) {
            }
        }
    }
}
