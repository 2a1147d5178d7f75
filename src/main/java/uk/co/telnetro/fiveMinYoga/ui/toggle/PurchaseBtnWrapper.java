/*
 * Holds two or three PurchaseInfo values in final fields and returns each one through a getter, in
 * the order they were passed to the constructor.
 */
package uk.co.telnetro.fiveMinYoga.ui.toggle;

import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;

public class PurchaseBtnWrapper {
    private final PurchaseInfo one;
    private final PurchaseInfo two;
    private final PurchaseInfo three;
    /**
     * The two-argument form leaves the third slot null, so callers of getThree must handle a null
     * result.
     */
    public PurchaseBtnWrapper(PurchaseInfo one, PurchaseInfo two) {
        this(one, two, null);
    }

    public PurchaseBtnWrapper(PurchaseInfo one, PurchaseInfo two, PurchaseInfo three) {
        this.one = one;
        this.two = two;
        this.three = three;
    }

    public PurchaseInfo getOne() {
        return one;
    }

    public PurchaseInfo getThree() {
        return three;
    }

    public PurchaseInfo getTwo() {
        return two;
    }
}
