/*
 * Declares the purchase contract: starting a listener, and checking access by session id or by
 * time value. It also covers prices and Play Billing ProductDetails lookups, recording purchases,
 * and notifying observers of purchase records and of access state.
 */
package uk.co.telnetro.fiveMinYoga.api.purchase;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;

public interface PurchaseApi {

    void listen();

    boolean isTimeAllowed(int time);

    boolean isSessionAllowed(int sessionId);

    void triggerUpdate();

    String getPrice(PurchaseType type);

    String getDirectPrice(String productId);

    boolean hasAccess();

    void recordPurchase(PurchaseType purchaseType);

    void attachUpdateListener(@NonNull Observer<PurchaseRecord> listener);

    void addAccessStateListener(@NonNull Observer<Boolean> listener);

    /**
     * This pairs with addAccessStateListener; attachUpdateListener has no matching remove method
     * in this interface.
     */
    void removeAccessStateListener(@NonNull Observer<Boolean> listener);

    ProductDetails getDetails(String productId);

    void close();

    boolean hasFreeTrial();

    boolean freeTrialAllowed();

    List<PurchaseType> getPurchaseTaken();

    boolean hasFreeTrial(String productId);

    /**
     * Returns a boxed Long, so the result can be null.
     */
    Long getNextUnlockPeriod();

    long logLastUnlockCompletedTime();

    String getIntroPrice(PurchaseType purchaseType);

    void patchDetails(List<ProductDetails> details);

    boolean hasPurchaseForBackup();

    String findPurchaseTaken(PurchaseType introPriceType);

    String getRedirectUrl();

    PurchaseType getActiveSubscription();

    boolean isUpfrontPreferred();

    boolean hasDetails();
}
