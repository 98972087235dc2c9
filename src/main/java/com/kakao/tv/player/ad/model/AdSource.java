/*
 * Holds an ad source's id and two flags, allowMultipleAds and followRedirects. Instances come
 * either from the Lombok no-arg constructor with setters or from the Builder, whose build copies
 * its fields through those setters. The builder's booleans also default to false, so flags left
 * unset stay false.
 */
package com.kakao.tv.player.ad.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class AdSource {


    public String id;
    public boolean allowMultipleAds = false;
    public boolean followRedirects = false;


    private AdSource(Builder builder) {
        setId(builder.id);
        setAllowMultipleAds(builder.allowMultipleAds);
        setFollowRedirects(builder.followRedirects);
    }

    public static final class Builder {
        public String id;
        public boolean allowMultipleAds;
        public boolean followRedirects;

        public Builder() {
        }

        public Builder allowMultipleAds(boolean val) {
            allowMultipleAds = val;
            return this;
        }

        public AdSource build() {
            return new AdSource(this);
        }

        public Builder followRedirects(boolean val) {
            followRedirects = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }
    }
}
