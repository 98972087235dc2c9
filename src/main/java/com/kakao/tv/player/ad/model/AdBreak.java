/*
 * Holds one ad break's id, type and time offset as raw strings, with Lombok getters, setters and a
 * no-arg constructor. The Builder collects the values, and build copies them into a new instance
 * through the generated setters; timeOffset is not parsed here.
 */
package com.kakao.tv.player.ad.model;

import androidx.annotation.NonNull;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class AdBreak {


    public String breakId;
    public String breakType;
    public String timeOffset;


    private AdBreak(@NonNull Builder builder) {
        setTimeOffset(builder.timeOffset);
        setBreakType(builder.breakType);
        setBreakId(builder.breakId);
    }

    public static final class Builder {
        public String timeOffset;
        public String breakType;
        public String breakId;

        public Builder() {
        }

        public Builder breakId(String val) {
            breakId = val;
            return this;
        }

        public Builder breakType(String val) {
            breakType = val;
            return this;
        }

        public AdBreak build() {
            return new AdBreak(this);
        }

        public Builder timeOffset(String val) {
            timeOffset = val;
            return this;
        }
    }
}
