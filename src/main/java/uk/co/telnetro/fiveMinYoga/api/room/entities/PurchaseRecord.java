package uk.co.telnetro.fiveMinYoga.api.room.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;

/**
 * A purchase known to the app: local rows come from the billing client, the others from the
 * remote sync. Two records are equal when they carry the same purchase token, as RemotePurchase.
 */
@Entity(tableName = "purchases")
public class PurchaseRecord {
    private String type;
    private String productId;
    private String token;
    private boolean verified;
    private boolean autoRenewing;
    private boolean offline;
    private long nextSyncPeriod;
    private boolean permanent;
    private long purchaseTime;
    private long startTime;
    private long expiryTime;
    private boolean local;
    private boolean iOS;
    @PrimaryKey(autoGenerate = true)
    private long id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public long getNextSyncPeriod() {
        return nextSyncPeriod;
    }

    public void setNextSyncPeriod(long nextSyncPeriod) {
        this.nextSyncPeriod = nextSyncPeriod;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isIOS() {
        return iOS;
    }

    public void setIOS(boolean iOS) {
        this.iOS = iOS;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Broken rows, e.g. remote drafts of unknown products, miss a product id, token or type.
     */
    public boolean isValid() {
        return productId != null && token != null && type != null;
    }

    /**
     * Only a "subs" type counts as a subscription; anything else is a one-time product.
     */
    public boolean isSubscription() {
        return type != null && PurchaseType.isSub(type);
    }

    public boolean isProduct() {
        return !isSubscription();
    }

    /**
     * Whether both describe the same purchase on the same platform and origin, with the same
     * times; the row id and the verification state are not compared.
     */
    public boolean compareForEquality(PurchaseRecord other) {
        return Objects.equals(productId, other.productId) && Objects.equals(token, other.token)
                && Objects.equals(type, other.type) && iOS == other.iOS && local == other.local
                && purchaseTime == other.purchaseTime && startTime == other.startTime && expiryTime == other.expiryTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchaseRecord)) return false;
        return Objects.equals(token, ((PurchaseRecord) o).token);
    }

    @Override
    public int hashCode() {
        return token != null ? token.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "PurchaseRecord{id=" + id + ", type='" + type + "', productId='" + productId + "', verified=" + verified
                + ", autoRenewing=" + autoRenewing + ", offline=" + offline + ", permanent=" + permanent
                + ", purchaseTime=" + purchaseTime + ", startTime=" + startTime + ", expiryTime=" + expiryTime
                + ", nextSyncPeriod=" + nextSyncPeriod + ", local=" + local + ", iOS=" + iOS + '}';
    }
}
