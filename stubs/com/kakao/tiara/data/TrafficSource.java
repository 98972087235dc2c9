/* Stand-in for the analytics SDK's com.kakao.tiara.data.TrafficSource (served by no registry): a plain value. */
package com.kakao.tiara.data;

import java.util.LinkedHashMap;

public class TrafficSource extends LinkedHashMap<String, String> {
    public static class Builder {
        private final TrafficSource value = new TrafficSource();
        public Builder source(String v) { value.put("source", v); return this; }
        public Builder channel(String v) { value.put("channel", v); return this; }
        public Builder kind(String v) { value.put("kind", v); return this; }
        public TrafficSource build() { return value; }
    }
}
