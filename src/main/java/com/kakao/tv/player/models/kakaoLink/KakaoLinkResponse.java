/*
 * Gson target that maps the JSON key template_msg into templateMsg, kept as an untyped JsonElement
 * tree.
 */
package com.kakao.tv.player.models.kakaoLink;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class KakaoLinkResponse {
    @SerializedName("template_msg")
    public JsonElement templateMsg;

    public JsonElement getTemplateMsg() {
        return templateMsg;
    }
}
