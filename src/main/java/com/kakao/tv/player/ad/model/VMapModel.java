/*
 * Bundles one VMAP entry: its ad break, ad source, ad tag URI and a parsed VAST model, with Lombok
 * getters, setters and a no-arg constructor. VMapParser results arrive as a map of these, and the
 * Builder's build copies the four model fields through the setters.
 */
package com.kakao.tv.player.ad.model;

import androidx.annotation.NonNull;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class VMapModel {
    public AdBreak adBreak;
    public AdSource adsource;
    public AdTagUri adTagUri;
    public VastModel vastModel;

    /**
     * Entry point for the Builder; each builder method returns the builder for chaining.
     */
    @NonNull
    public static Builder builder() {
        return new Builder();
    }


    private VMapModel(Builder builder) {
        setAdBreak(builder.adBreak);
        setAdsource(builder.adsource);
        setAdTagUri(builder.adTagUri);
        setVastModel(builder.vastModel);
    }

    public static final class Builder {
        public AdBreak adBreak;
        public AdSource adsource;
        public AdTagUri adTagUri;
        public VastModel vastModel;
        public String tagUri;

        public Builder() {
        }

        public Builder adBreak(AdBreak val) {
            adBreak = val;
            return this;
        }

        public Builder adTagUri(AdTagUri val) {
            adTagUri = val;
            return this;
        }

        public Builder adsource(AdSource val) {
            adsource = val;
            return this;
        }

        public VMapModel build() {
            return new VMapModel(this);
        }

        public Builder tagUri(String val) {
            tagUri = val;
            return this;
        }

        public Builder vastModel(VastModel val) {
            vastModel = val;
            return this;
        }
    }
}
