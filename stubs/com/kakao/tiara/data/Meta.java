/* Stand-in for the analytics SDK's com.kakao.tiara.data.Meta (served by no registry): a plain value. */
package com.kakao.tiara.data;

import java.util.LinkedHashMap;

public class Meta extends LinkedHashMap<String, String> {
    public static class Builder {
        private final Meta value = new Meta();
        public Builder id(String v) { value.put("id", v); return this; }
        public Builder name(String v) { value.put("name", v); return this; }
        public Builder provider(String v) { value.put("provider", v); return this; }
        public Builder providerType(String v) { value.put("providerType", v); return this; }
        public Builder type(String v) { value.put("type", v); return this; }
        public Builder category(String v) { value.put("category", v); return this; }
        public Meta build() { return value; }
    }
}
