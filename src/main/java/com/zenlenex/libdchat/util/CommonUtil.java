/*
 * Splits delimited key=value text into a map.
 */
package com.zenlenex.libdchat.util;

import java.util.HashMap;

public class CommonUtil {
    public static void tokenlize(HashMap<String, String> linkDic, String data, String delimiter) {
        while (data.length() > 0) {
            String refData = data;
            String refUrl = "";
            int pos = data.indexOf(delimiter);
            if (pos >= 0) {
                refData = data.substring(0, pos);
                refUrl = data.substring(pos + delimiter.length());
            }
            data = refUrl;

            pos = refData.indexOf("=");
            if (pos > 0) {
                String paramKey = refData.substring(0, pos);
                String paramVal = refData.substring(pos + 1);
                linkDic.put(paramKey, paramVal);
            }
        }
    }
}
