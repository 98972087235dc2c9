/* Stand-in for the analytics SDK's com.kakao.tiara.data.Search (served by no registry): a plain value. */
package com.kakao.tiara.data;

import java.util.LinkedHashMap;

public class Search extends LinkedHashMap<String, String> {
    public static class Builder {
        private final Search value = new Search();
        public Builder searchTerm(String v) { value.put("searchTerm", v); return this; }
        public Builder searchType(String v) { value.put("searchType", v); return this; }
        public Search build() { return value; }
    }
}
