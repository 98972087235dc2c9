/*
 * Builds a cache key from a product key and a version number, so each version of an emoticon gets
 * its own cache entry. equals and hashCode both compare the key and the version, and
 * updateDiskCacheKey feeds the same two values into a digest for the disk cache.
 */
package com.kakao.emoticon.cache.signature;

import com.kakao.emoticon.cache.Key;
import com.kakao.emoticon.db.model.Emoticon;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class EmoticonVersionSignature implements Key {
    public String emotKey;
    public int version;

    public EmoticonVersionSignature(String productKey, int version) {
        this.emotKey = productKey;
        this.version = version;
    }

    public EmoticonVersionSignature(Emoticon emoticon, String productKey) {
        this.emotKey = productKey;
        this.version = emoticon.getVersion();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EmoticonVersionSignature.class != obj.getClass()) {
            return false;
        }

        EmoticonVersionSignature emoticonFileSignature = (EmoticonVersionSignature) obj;
        // Two null keys count as equal; any other key comparison uses String.equals, and the
        // versions must also match.
        return !(emotKey != null ? !emotKey.equals(emoticonFileSignature.emotKey) : emoticonFileSignature.emotKey != null)
                && version == emoticonFileSignature.version;
    }

    @Override
    public int hashCode() {
        int result = emotKey != null ? emotKey.hashCode() : 0;
        // Standard 31-multiplier mix, e.g. key hash 10 with version 2 gives 312.
        result = 31 * result + version;
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The version goes in first as four big-endian bytes (version 3 gives 00 00 00 03),
        // followed by the key's UTF-8 bytes.
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(version).array());
        messageDigest.update(emotKey.getBytes("UTF-8"));
    }
}
