/*
 * Keeps a set of prohibited keywords stored in a string-set preference and compiles it into two
 * regexes that test, find or mask keywords in text. The constructor builds the patterns from the
 * stored set. update refreshes the set from a remote JSON list at most once an hour, writes it
 * back through keywordDao and rebuilds both patterns. findPattern wraps the keyword group in ".*"
 * so that a whole-string matches() catches a keyword anywhere in the text, while replacePattern is
 * the bare group used by replaceAll. When the set is empty both patterns are null, and filter,
 * find and isOk then pass every text through.
 */
package com.kakao.playball.ui.camera.setting;

import androidx.annotation.NonNull;

import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.kakao.playball.domain.model.words.ProhibitWord;
import com.kakao.playball.preferences.impl.StringSetPrefField;
import com.kakao.playball.provider.SimpleRequestProvider;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class BadKeywordManager {

    public KeywordDao keywordDao;
    public Pattern findPattern;
    public Pattern replacePattern;
    public SimpleRequestProvider simpleRequestProvider;
    public Gson gson;
    public Date updatedAt;

    public BadKeywordManager(@NonNull StringSetPrefField badKeywords,
                             @NonNull SimpleRequestProvider simpleRequestProvider,
                             @NonNull Gson gson) {
        this.keywordDao = new PrefKeywordDao(badKeywords);
        this.simpleRequestProvider = simpleRequestProvider;
        this.gson = gson;

        buildPattern(badKeywords.get());
    }

    /**
     * Each keyword goes through Pattern.quote, so regex metacharacters in a keyword match
     * literally. For example, {"a.b", "c"} gives "(\Qa.b\E|\Qc\E)", with the alternatives in the
     * set's iteration order.
     */
    private void buildPattern(Set<String> badKeywords) {
        // An empty set clears both patterns instead of compiling "()". That pattern would match
        // every string, so isOk would then reject all titles.
        if (badKeywords == null || badKeywords.isEmpty()) {
            findPattern = null;
            replacePattern = null;
            return;
        }

        final StringBuilder sb = new StringBuilder();
        sb.append("(");

        final Iterator<String> iterator = badKeywords.iterator();
        if (iterator.hasNext()) {
            sb.append(Pattern.quote(iterator.next()));
        }
        while (iterator.hasNext()) {
            sb.append('|');
            sb.append(Pattern.quote(iterator.next()));
        }

        sb.append(")");
        String tmp = sb.toString();
        // matches() must cover the whole input, so the ".*" on each side lets a keyword sit at any
        // position, and group 1 holds the keyword that matched.
        findPattern = Pattern.compile(".*" + tmp + ".*");
        replacePattern = Pattern.compile(tmp);
    }

    /**
     * Replaces every non-overlapping keyword occurrence. With no keywords loaded the message comes
     * back unchanged.
     */
    public String filter(String message) {
        if (replacePattern != null) {
            // 비속어는 하트 이모지로 치환
            final String replacement = "\u2764\uFE0F";
            Matcher matcher = replacePattern.matcher(message);
            message = matcher.replaceAll(replacement);
        }
        return message;
    }

    /**
     * 비속어 키워드가 그룹화되어 pattern을 만들기 때문에 첫번째 그룹이 무조건 매칭되는 비속어를 의미함
     *
     * @param text 채팅 메세지
     * @return 매칭되는 비속어가 있다면 그 비속어 키워드를 반환 없다면 null
     */
    public String find(String text) {
        String badword = null;
        if (findPattern != null) {
            final Matcher matcher = findPattern.matcher(text);
            if (matcher.matches()) {
                badword = matcher.group(1);
            }
        }
        return badword;
    }

    public boolean isOk(String text) {
        if (findPattern == null) {
            return true;
        }
        // Matching runs on the uppercased text against the keywords in their stored form.
        return !findPattern.matcher(text.toUpperCase()).matches();
    }

    /**
     * The request is skipped while the last list timestamp is within one hour of now; for example,
     * a ts 61 minutes old gives more than 3,600,000 ms, so the fetch runs. updatedAt is the
     * server's ts, not the fetch time, and it stays null until a fetch succeeds, so every call
     * before that sends a request.
     */
    public void update() {
        if (updatedAt != null &&
                (System.currentTimeMillis() - updatedAt.getTime()) <= TimeUnit.HOURS.toMillis(1)) {
            return;
        }

        simpleRequestProvider.requestUrl(
                "http://cdn.example/chat/prohibit_words.json",
                response -> {
                    // Only a 200 response is parsed. The order of steps is store, then rebuild
                    // from the stored set, then stamp, so updatedAt moves only after the patterns
                    // are rebuilt. Any exception is logged, and the steps after it don't run.
                    if (response.code() == 200) {
                        try {
                            final ProhibitWord prohibitWord = gson.fromJson(response.body(), ProhibitWord.class);
                            keywordDao.set(Sets.newHashSet(prohibitWord.getData()));
                            buildPattern(keywordDao.get());
                            updatedAt = new Date(prohibitWord.getTs());
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                },
                Timber::e);
    }

    /**
     * Reads and writes the keyword set. PrefKeywordDao, the implementation here, delegates both
     * calls to the preference field.
     */
    private interface KeywordDao {
        Set<String> get();

        void set(Set<String> keywords);
    }

    private static class PrefKeywordDao implements KeywordDao {

        public final StringSetPrefField badKeywords;

        public PrefKeywordDao(StringSetPrefField badKeywords) {
            this.badKeywords = badKeywords;
        }

        @Override
        public Set<String> get() {
            return badKeywords.get();
        }

        @Override
        public void set(Set<String> keywords) {
            badKeywords.put(keywords);
        }
    }
}
