/*
 * Describes one purchasable product for the paywall: its PurchaseType, the billing library's
 * ProductDetails, a display price and an optional introductory price.
 */
package uk.co.telnetro.fiveMinYoga.purchase.entity;

import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;

public class PurchaseInfo {

    private final PurchaseType purchaseType;
    private final ProductDetails productDetails;
    private final String price;
    private final String introductoryPrice;

    /**
     * Builds an instance with no introductory price, so getIntroductoryPrice returns null.
     */
    public PurchaseInfo(PurchaseType purchaseType, ProductDetails productDetails, String price) {
        this(purchaseType, productDetails, price, null);
    }

    public PurchaseInfo(PurchaseType purchaseType,
                        ProductDetails productDetails,
                        String price,
                        @Nullable String introductoryPrice) {
        this.purchaseType = purchaseType;
        this.productDetails = productDetails;
        this.price = price;
        this.introductoryPrice = introductoryPrice;
    }

    @Nullable
    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    public String getPrice() {
        return price;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    /**
     * Only a null purchaseType counts as empty; a null price or null details do not.
     */
    public boolean isEmpty() {
        return purchaseType == null;
    }
}
