package com.kakao.tv.ad.exception;

import app.ads.vast.xml.model.ErrorOutput;
import vast.parser.ErrorOutputParser;

import java.util.Objects;

/**
 * 광고 XML 파싱 중 에러.
 */
public final class KTVAdXmlException extends KTVAdException {

    /**
     * @param httpCode 에러코드
     * @param bodyString XML
     */
    public KTVAdXmlException(final int httpCode, final String bodyString) {
        super();
        final ErrorOutputParser parser = new ErrorOutputParser(bodyString);
        synchronized (parser) {
            final String body = parser.data;
            if (body != null) {
                try {
                    // If parsing throws, the constructor returns early, so the exception is still
                    // created, just without parsed error data.
                    parser.parse(body);
                } catch (Exception e) {
                    // a malformed error XML is ignored
                    return;
                }
                final ErrorOutput builder = parser.errorOutput;
                // After a successful parse the builder must be set; a null throws
                // NullPointerException from this constructor.
                Objects.requireNonNull(builder);
            }
        }
    }

}
