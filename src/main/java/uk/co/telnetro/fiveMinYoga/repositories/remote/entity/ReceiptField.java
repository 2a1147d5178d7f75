/*
 * Holds one string that Firestore maps to and from the field "IOS_IN_APP_RECEIPT_DATA" through the
 * annotated getter and setter. The no-argument constructor leaves the value null.
 */
package uk.co.telnetro.fiveMinYoga.repositories.remote.entity;

import com.google.firebase.firestore.PropertyName;

public class ReceiptField {

    private String receipt;

    public ReceiptField() {
        this(null);
    }

    public ReceiptField(String receipt) {
        this.receipt = receipt;
    }

    @PropertyName("IOS_IN_APP_RECEIPT_DATA")
    public String getReceipt() {
        return receipt;
    }

    /**
     * Only null counts as empty, so an empty string still reports false here.
     */
    public boolean isEmpty() { return receipt == null; }

    @PropertyName("IOS_IN_APP_RECEIPT_DATA")
    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
}
