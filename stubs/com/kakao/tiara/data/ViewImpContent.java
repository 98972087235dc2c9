/* Stand-in for the analytics SDK's com.kakao.tiara.data.ViewImpContent (served by no registry): a plain value. */
package com.kakao.tiara.data;

import java.util.LinkedHashMap;

public class ViewImpContent extends LinkedHashMap<String, String> {
    public static class Builder {
        private final ViewImpContent value = new ViewImpContent();
        public Builder impId(String v) { value.put("impId", v); return this; }
        public Builder impProvider(String v) { value.put("impProvider", v); return this; }
        public Builder impType(String v) { value.put("impType", v); return this; }
        public Builder impOrdNum(String v) { value.put("impOrdNum", v); return this; }
        public Builder impArea(String v) { value.put("impArea", v); return this; }
        public Builder id(String v) { value.put("id", v); return this; }
        public ViewImpContent build() { return value; }
    }
}
