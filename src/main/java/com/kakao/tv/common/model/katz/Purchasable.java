/*
 * Stores purchase data for subclasses such as KatzPlay and reports whether a preview exists.
 */
package com.kakao.tv.common.model.katz;

import kotlin.text.StringsKt;

public class Purchasable {
    private final PurchaseData purchase;

    public Purchasable(PurchaseData purchase) {
        this.purchase = purchase;
    }

    /**
     * True only when purchase is non-null and its purchase link is neither null nor blank; a link
     * made only of whitespace counts as no preview.
     */
    public final boolean getHasPreview() {
        String purchaseLink;
        PurchaseData purchase = this.purchase;
        if(purchase == null) {
            purchaseLink = null;
        }
        else {
            purchaseLink = purchase.getPurchaseLink();
        }
        return !(purchaseLink == null || StringsKt.isBlank(purchaseLink));
    }

    public final PurchaseData getPurchase() {
        return this.purchase;
    }
}
