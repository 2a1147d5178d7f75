/*
 * Declares the concession contract: tracking the last completed requirement, holding and
 * refreshing a ConcessionStatus, applying with a ConcessionModel, handling billing Purchase
 * objects, scheduling or cancelling notifications, and keeping offer, review and reapply flags.
 * Some results return directly, while refresh and apply return RxJava Single and Observable
 * values.
 */
package uk.co.telnetro.fiveMinYoga.api.concession;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus;

public interface ConcessionApi {

    void refreshLastCompleted();
    /**
     * Returns nothing, so the result reaches the caller only through the androidx Observer it
     * passes in.
     */
    void updateRequirementCompleted(Observer<Boolean> observer);
    void updateLastCompletedCompleteTime(long lastCompletedTime);

    void updateStatus(ConcessionStatus concessionStatus);
    Single<Boolean> refresh();

    /**
     * The Observable emits ConcessionStatus values rather than a single result.
     */
    Observable<ConcessionStatus> apply(ConcessionModel concessionModel);

    void updatePurchase(Purchase purchase);

    void cancelAllNotifications();
    void scheduleNotifications();

    boolean attemptShowFreePopup();

    String getConcessionEmail();
    void setConcessionEmail(String email);

    boolean isReapply();

    boolean isFreeUnlocked();

    void setShowReview();
    boolean shouldShowReview();

    void handlePurchases(final List<Purchase> purchases);
    void dropAll();
    boolean canShowOffer();
    boolean consumeReapply();
    boolean showConcession();
    boolean hasRequirementCompleted();
    long offerExpiresTime();

    ConcessionStatus getConcessionStatus();
}
