/*
 * Gathers the emoticon service's endpoints as constants built on one host, so changing
 * EMOTICON_HOST moves every endpoint together.
 */
package com.kakao.emoticon.constant;

/**
 * Addresses of the emoticon service.
 */
public final class Config {
    public static final String EMOTICON_HOST = "https://emoticon.example";
    public static final String EMOTICON_ITEMS_API = EMOTICON_HOST + "/api/v1/items";
    public static final String EMOTICON_CONFIG_API = EMOTICON_HOST + "/api/v1/config";
    public static final String EMOTICON_INFO_API = EMOTICON_HOST + "/api/v1/item";
    public static final String EMOTICON_FEATURED_ITEMS_API = EMOTICON_HOST + "/api/v1/featured";
    public static final String EMOTICON_ERROR_LOG_API = EMOTICON_HOST + "/api/v1/log/error";
    /**
     * EmoticonLoadParam builds image and sound addresses under this path, from the set id and then
     * the image name or resource number.
     */
    public static final String EMOTICON_RESOURCE_HOST = EMOTICON_HOST + "/dw";

    private Config() {
    }
}
