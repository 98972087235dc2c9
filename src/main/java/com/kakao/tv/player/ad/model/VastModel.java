/*
 * Holds the ads parsed from one VAST document in order, plus a mid text banner and an ad count.
 * The count is stored as given to the Builder and is not derived from the list size. Instances
 * come only from the Builder.
 */
package com.kakao.tv.player.ad.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class VastModel {

    @Setter
    public List<VastAdModel> vastAdModels = new ArrayList<>();
    public TextBanner midTextBanner;
    public int adCount;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Appends to the list received from the builder, so it also changes that builder's list.
     */
    public void addVastADModel(@NonNull final VastAdModel vastAdModel) {
        vastAdModels.add(vastAdModel);
    }


    private VastModel(Builder builder) {
        setVastAdModels(builder.vastAdModels);
        midTextBanner = builder.midTextBanner;
        adCount = builder.adCount;

    }

    public static final class Builder {
        public List<VastAdModel> vastAdModels;
        public TextBanner midTextBanner;
        public int adCount;

        /**
         * Starts with an empty list, so addVastAdModel works without calling vastAdModels first.
         */
        public Builder() {
            vastAdModels = new ArrayList<>();
        }

        public Builder adCount(int val) {
            adCount = val;
            return this;
        }

        public Builder addVastAdModel(VastAdModel val) {
            vastAdModels.add(val);
            return this;
        }

        public VastModel build() {
            return new VastModel(this);
        }

        public Builder midTextBanner(TextBanner val) {
            midTextBanner = val;
            return this;
        }

        public Builder vastAdModels(List<VastAdModel> val) {
            vastAdModels = val;
            return this;
        }
    }
}
