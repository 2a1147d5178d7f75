/*
 * Firestore-mapped form of a stored purchase. toRemote copies the token and product id from a
 * PurchaseRecord, derives the product type from the id and stamps the current time. The annotated
 * getter and setter pairs fix the document field names used for reads and writes. Equality and
 * hashing rest on the purchase token alone.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync.model;

import com.google.firebase.firestore.PropertyName;

import java.util.Objects;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;

public class RemotePurchase {

    private String productId;

    private String productType;

    private String purchaseToken;

    private long serverTime;

    /**
     * Firestore needs a public no-argument constructor to build this object when it reads a
     * document.
     */
    public RemotePurchase() {
        super();
    }

    public static RemotePurchase toRemote(PurchaseRecord entity) {
        RemotePurchase remote = new RemotePurchase();
        // Uses the device clock at conversion time, in epoch milliseconds, not a value taken from
        // the record.
        remote.setServerTime(System.currentTimeMillis());
        remote.setToken(entity.getToken());
        remote.setProductId(entity.getProductId());
        // The type is computed from the product id and is not copied from the record's own fields.
        remote.setProductType(PurchaseType.defineType(entity.getProductId()));
        return remote;
    }

    @PropertyName("productId")
    public String getProductId() {
        return productId;
    }

    @PropertyName("productType")
    public String getProductType() {
        return productType;
    }

    /**
     * Stored under a capitalised key, unlike the other fields. The getter and setter must carry
     * the same name, or writes and reads use different keys.
     */
    @PropertyName("ServerTime")
    public long getServerTime() {
        return serverTime;
    }

    @PropertyName("purchaseToken")
    public String getToken() {
        return purchaseToken;
    }

    @PropertyName("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @PropertyName("productType")
    public void setProductType(String productType) {
        this.productType = productType;
    }

    @PropertyName("ServerTime")
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    @PropertyName("purchaseToken")
    public void setToken(String token) {
        this.purchaseToken = token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemotePurchase)) return false;
        RemotePurchase that = (RemotePurchase) o;
        // Only the token is compared, so two copies of one purchase with different server times
        // count as equal. hashCode follows the same rule, with a null token hashing to 0.
        return Objects.equals(purchaseToken, that.purchaseToken);
    }

    @Override
    public int hashCode() {
        return purchaseToken != null ? purchaseToken.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RemotePurchase{" +
                "productId='" + productId + '\'' +
                ", productType='" + productType + '\'' +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", serverTime=" + serverTime +
                '}';
    }
}
