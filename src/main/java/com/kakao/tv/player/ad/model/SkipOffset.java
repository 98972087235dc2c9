package com.kakao.tv.player.ad.model;

import lombok.Getter;

/**
 * Duration 중에 광고를 스킵할 수 있는 영역을<br>
 * 설정한다. percentage 나 hh:mm:ss[.mm]으로 표기할 수 있다.<br>
 * 설정된 duration 평가 시간과 동일한 형식을 가진다.
 */
@Getter
public class SkipOffset {
    /**
     * VastAdModel.getSkipOffsetTime reads any format other than FORMAT_PERCENTAGE as a time.
     */
    public static final int FORMAT_PERCENTAGE = 0;
    public static final int FORMAT_TIME = 1;

    public int format;
    /**
     * Stored without the percent sign, and toString adds it back for the percentage format.
     */
    public String offset;

    @Override
    public String toString() {
        String symbol = "";
        if (format == FORMAT_PERCENTAGE) {
            symbol = "%";
        }
        return "SkipOffset [offset =" + offset + symbol + "]";
    }

    public static final class Builder {
        /**
         * Defaults to 0, so a builder that never sets a format yields a percentage offset.
         */
        public int format;
        public String offset;

        public Builder() {
        }

        public SkipOffset build() {
            return new SkipOffset(this);
        }

        public Builder format(int val) {
            format = val;
            return this;
        }

        public Builder offset(String val) {
            offset = val;
            return this;
        }
    }

    private SkipOffset(Builder builder) {
        format = builder.format;
        offset = builder.offset;
    }
}
