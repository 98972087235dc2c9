package com.kakao.emoticon.cache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * Identifies a cached resource: what goes into the digest names its cache entry, so two keys with
 * the same content share one entry.
 */
public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
