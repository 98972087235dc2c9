/*
 * Builds a query string one pair at a time, URL-encoding each key and value as UTF-8 and
 * separating pairs with "&". createQueryHelper adds pairs in the order the map iterates its keys.
 */
package com.kakao.tv.player.network.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Key=Value 형태로 입력받는 Map 객체를 Key=Value&amp; 형태의 문자열로 만들기 위함
 *
 */
public class QueryHelper {
    /**
     * Keeps the text built so far; its length also decides whether the next pair needs a
     * separator.
     */
    public StringBuilder queryBuilder = new StringBuilder();

    public QueryHelper() {
    }

    public static QueryHelper createQueryHelper(final Map<String, String> appendParams) {
        final QueryHelper queryHelper = new QueryHelper();
        if (appendParams != null) {
            for (final String key : appendParams.keySet()) {
                queryHelper.addParameter(key, appendParams.get(key));
            }
        }
        return queryHelper;
    }

    private void encode(final String key, final String value) {
        try {
            queryBuilder.append(URLEncoder.encode(key, "UTF-8"));
            queryBuilder.append("=");
            queryBuilder.append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("Broken VM does not support UTF-8");
        }
    }

    public void addParameter(final String key, final String value) {
        // Only pairs after the first get a leading "&": adding a=1 and then b="x y" yields
        // "a=1&b=x+y", with no trailing separator.
        if (queryBuilder.length() > 0) {
            queryBuilder.append("&");
        }
        encode(key, value);
    }

    public String getQuery() {
        return queryBuilder.toString();
    }
}
