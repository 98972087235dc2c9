/*
 * Describes a full ad schedule: an optional pre-roll break, a list of mid-roll breaks, an optional
 * post-roll break and extensions. Equality, hashing and toString cover all four fields.
 * VMapModelBuilder supplies non-null empty lists for the two list arguments the constructor
 * requires.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VMapModel {
    public AdBreak preRoll;
    public final List<AdBreak> midRollList;
    public AdBreak postRoll;
    public final List<AdExtension> extensions;

    /**
     * preRoll and postRoll may be null and stay reassignable; the two lists must be non-null and
     * are held by reference, so later changes to them alter this model's equality and hash.
     */
    public VMapModel(AdBreak preRoll, List<AdBreak> midRollList, AdBreak postRoll, List<AdExtension> extensions) {
        Intrinsics.checkNotNullParameter(midRollList, "midRollList");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        this.preRoll = preRoll;
        this.midRollList = midRollList;
        this.postRoll = postRoll;
        this.extensions = extensions;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VMapModel) {
                VMapModel vMapModel = (VMapModel) other;
                return Intrinsics.areEqual(this.preRoll, vMapModel.preRoll) && Intrinsics.areEqual(this.midRollList, vMapModel.midRollList) && Intrinsics.areEqual(this.postRoll, vMapModel.postRoll) && Intrinsics.areEqual(this.extensions, vMapModel.extensions);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int postRollHash = 0;
        // Uses the h*31 + fieldHash chain with null as 0: preRoll hash 1 and an empty midRollList
        // (list hash 1) give (31 + 1)*31 = 992 at this step.
        int hashCode = (((this.preRoll != null ? this.preRoll.hashCode() : 0) * 31) + (this.midRollList != null ? this.midRollList.hashCode() : 0)) * 31;
        if (this.postRoll != null) {
            postRollHash = this.postRoll.hashCode();
        }
        int result = (hashCode + postRollHash) * 31;
        List<AdExtension> extensions = this.extensions;
        return result + (extensions != null ? extensions.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VMapModel(preRoll=" + this.preRoll + ", midRollList=" + this.midRollList + ", postRoll=" + this.postRoll + ", extensions=" + this.extensions + ")";
    }

    /**
     * midRollList cannot be replaced, only filled, while extensions can be reassigned to another
     * list.
     */
    public static final class VMapModelBuilder {
        public AdBreak preRoll;
        public final ArrayList<AdBreak> midRollList = new ArrayList<>();
        public AdBreak postRoll;
        public ArrayList<AdExtension> extensions = new ArrayList<>();
    }
}
