/* Stand-in for the analytics SDK's com.kakao.tiara.data.Click (served by no registry): a plain value. */
package com.kakao.tiara.data;

import java.util.LinkedHashMap;

public class Click extends LinkedHashMap<String, String> {
    public static class Builder {
        private final Click value = new Click();
        public Builder layer1(String v) { value.put("layer1", v); return this; }
        public Builder layer2(String v) { value.put("layer2", v); return this; }
        public Builder layer3(String v) { value.put("layer3", v); return this; }
        public Builder ordNum(String v) { value.put("ordNum", v); return this; }
        public Builder copy(String v) { value.put("copy", v); return this; }
        public Builder clickUrl(String v) { value.put("clickUrl", v); return this; }
        public Click build() { return value; }
    }
}
