/* Stand-in for the analytics SDK's com.kakao.tiara.data.Usage (served by no registry): a plain value. */
package com.kakao.tiara.data;

import java.util.LinkedHashMap;

public class Usage extends LinkedHashMap<String, String> {
    public static class Builder {
        private final Usage value = new Usage();
        public Builder duration(String v) { value.put("duration", v); return this; }
        public Builder scrollPercent(String v) { value.put("scrollPercent", v); return this; }
        public Usage build() { return value; }
    }
}
