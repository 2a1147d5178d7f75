/*
 * Collects fixed string keys, type names and flags for in-app purchases and subscriptions, kept as
 * shared constants for the purchase code; it holds no state or logic.
 */
package com.melraren.homeworkoutsuite.purchase;

public class PurchaseItem {

    public static final String PAYLOAD = "yoga:XXXX:heliocratic";
    /**
     * The two type values tell one-time items apart from subscriptions.
     */
    public static final String TYPE_INAPP = "inapp";
    public static final String TYPE_SUBSCRIPTION = "subs";
    public static final int VERSION = 3;
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final int RESPONSE_CODE_SUCCESS = 0;
    public static final String BUY_INTENT = "BUY_INTENT";
    public static final String ITEM_DETAILS = "ITEM_ID_LIST";
    public static final boolean DEBUG = true;

    // Payloads for In App Purchase
    static final String IN_APP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    // Payloads for In App Purchase history
    static final String PURCHASED_LIST = "INAPP_PURCHASE_ITEM_LIST";

    // Payloads for Subscription Purchase
    static final String DETAILS_LIST = "DETAILS_LIST";

}
