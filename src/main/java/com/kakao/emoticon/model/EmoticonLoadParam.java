package com.kakao.emoticon.model;

import com.kakao.emoticon.cache.signature.EmoticonVersionSignature;
import com.kakao.emoticon.constant.Config;
import com.kakao.emoticon.net.response.Emoticon;

import java.util.Locale;

/**
 * What one image load needs: where the image is, the cache entry it is kept under (set id and
 * version) and how it is drawn.
 */
public class EmoticonLoadParam {
    public final String emoticonId;
    public final int version;
    public final DrawType drawType;
    public final String resourceUrl;
    public final EmoticonVersionSignature signature;
    public final boolean isSoundCon;
    public final String soundUrl;
    /** Tells requests apart, so that a view draws only its latest one. */
    public final String key;

    public EmoticonLoadParam(EmoticonViewParam viewParam, DrawType drawType) {
        this(viewParam.getEmoticonId(), viewParam.getEmoticonVersion(), drawType,
                (drawType == DrawType.THUMB ? "thumb_" : "") + viewParam.getResourceId(),
                viewParam.getEmoticonType() != null && viewParam.getEmoticonType().isSound(), viewParam.getResourceId());
    }

    public EmoticonLoadParam(Emoticon emoticon, DrawType drawType) {
        this(emoticon.getId(), emoticon.getVersion(), drawType, drawType.name().toLowerCase(Locale.US), false, 0);
    }

    private EmoticonLoadParam(String emoticonId, int version, DrawType drawType, String name, boolean isSoundCon, int resourceId) {
        this.emoticonId = emoticonId;
        this.version = version;
        this.drawType = drawType;
        this.resourceUrl = String.format(Locale.US, "%s/%s/%s.png", Config.EMOTICON_RESOURCE_HOST, emoticonId, name);
        this.signature = new EmoticonVersionSignature(emoticonId + "_" + name, version);
        this.isSoundCon = isSoundCon;
        this.soundUrl = isSoundCon ? String.format(Locale.US, "%s/%s/%d.ogg", Config.EMOTICON_RESOURCE_HOST, emoticonId, resourceId) : null;
        this.key = emoticonId + "_" + name + "_" + version;
    }
}
