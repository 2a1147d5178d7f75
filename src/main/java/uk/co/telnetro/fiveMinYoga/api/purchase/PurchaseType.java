/*
 * Maps each store product ID, for both Android and iOS, to one enum constant. Each constant
 * carries a billing kind ("subs" or "inapp"), string resources for period, info and name, monthly
 * and concession flags, and the number of years bought up front. The static lookups scan values()
 * in declaration order and stop at the first constant that lists the ID, so an ID shared by
 * several constants resolves to the earliest one, and reordering constants changes the results.
 * Instances then provide display text (getInfo, getType, getLabel), a concession status, and
 * sorting by the order value taken from PurchaseOrder.count() when each constant is built.
 */
package uk.co.telnetro.fiveMinYoga.api.purchase;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus;

/**
 * Constant arguments follow the constructor: Android IDs, iOS IDs, billing kind, then the period,
 * info and type string resources, the monthly and concession flags, upfront years (-1 when not
 * upfront), and finally the sort order.
 */
public enum PurchaseType implements Serializable, Comparator<PurchaseType> {

    /**
     * This constant is declared before the trial and offer constants that share the iOS ID
     * "YOGA5.monthly", so every lookup of that ID resolves here. Its first Android ID is the one
     * getActiveProduct returns.
     */
    MONTHLY_SUBSCRIPTION(
            Arrays.asList(
                    "uk.co.telnetro.fiveminyoga.monthlyc",
                    "uk.co.telnetro.fiveminyoga.monthly",
                    "uk.co.telnetro.fiveminyoga.monthlyb"
            ),
            Arrays.asList(
                    "YOGA5.monthly",
                    "YOGA5.monthlyfull",
                    "YOGA5.1month"
            ),
            "subs",
            R.string.monthly_period,
            R.string.monthly_info,
            R.string.monthly_subscription,
            true,
            false,
            -1, PurchaseOrder.count()),


    MONTHLY_TRIAL_SUBSCRIPTION(
            Collections.singletonList("uk.co.telnetro.fiveminyoga.m.onboard"),
            Collections.singletonList("YOGA5.monthly"),
            "subs",
            R.string.monthly_period,
            R.string.monthly_info,
            R.string.monthly_subscription,
            true,
            false,
            -1, PurchaseOrder.count()),

    MONTHLY_OFFER_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.fiveminyoga.monofferc"),
            Collections.singletonList("YOGA5.monthly"),
            "subs",
            R.string.monthly_period,
            R.string.monthly_info,
            R.string.monthly_subscription,
            true,
            false,
            -1, PurchaseOrder.count()),

    MONTHLY_HALF_TRIAL_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.yoga.monoffer.freetrial"),
            Collections.singletonList("YOGA5.monthly.half.freetrial"),
            "subs",
            R.string.monthly_period,
            R.string.monthly_info,
            R.string.monthly_subscription,
            true,
            false,
            -1, PurchaseOrder.count()),

    /**
     * This constant lists "YOGA5.yearly" ahead of the trial, offer and CON_ANNUAL_SUBSCRIPTION
     * constants. So with("YOGA5.yearly") returns ANNUAL_SUBSCRIPTION, and none of those later
     * constants can be reached through that ID.
     */
    ANNUAL_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.fiveminyoga.annualafull"),
            Arrays.asList(
                    "YOGA5.yearly",
                    "YOGA5.yearlyfull"
            ), "subs",
            R.string.annual_period,
            R.string.annual_info,
            R.string.annual_subscription,
            false,
            false,
            -1, PurchaseOrder.count()),

    ANNUAL_TRIAL_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.fiveminyoga.annuala"),
            Collections.singletonList("YOGA5.yearly"),
            "subs",
            R.string.annual_period,
            R.string.annual_info,
            R.string.annual_subscription,
            false,
            false,
            -1, PurchaseOrder.count()),

    ANNUAL_OFFER_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.fiveminyoga.annualoffera"),
            Collections.singletonList("YOGA5.yearly"),
            "subs",
            R.string.annual_period,
            R.string.annual_info,
            R.string.annual_subscription,
            false,
            false,
            -1, PurchaseOrder.count()),

    ANNUAL_HALF_TRIAL_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.yoga.annoffer.freetrial"),
            Collections.singletonList("YOGA5.annual.half.freetrial"),
            "subs",
            R.string.annual_period,
            R.string.annual_info,
            R.string.annual_subscription,
            false,
            false,
            -1, PurchaseOrder.count()),

    ANNUAL_INTRODUCTORY_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.yoga.annuala.intoroffer"),
            Collections.singletonList("YOGA5.Annualextended"),
            "subs",
            R.string.annual_period,
            R.string.annual_info,
            R.string.annual_subscription,
            false,
            false,
            -1, PurchaseOrder.count()),

    SIX_MONTH_SUBSCRIPTION(Arrays.asList("uk.co.telnetro.fiveminyoga.6monthlya", "uk.co.telnetro.fiveminyoga.yearly"),
            Arrays.asList("YOGA5.6monthlyAR", "YOGA5.6months"), "subs",
            R.string.six_month_period,
            R.string.six_month_info,
            R.string.six_month_subscription,
            false,
            false,
            -1, PurchaseOrder.count()),

    CON_MONTHLY_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.yoga.conmonthlya"),
            Collections.singletonList("YOGA5.monthlyconcessions"),
            "subs",
            R.string.monthly_period,
            R.string.monthly_info,
            R.string.monthly_subscription,
            true,
            true,
            -1, PurchaseOrder.count()),

    CON_SIX_MONTH_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.yoga.con6monthlya"),
            Collections.singletonList("YOGA5.6monthlyConcessions"),
            "subs",
            R.string.six_month_period,
            R.string.six_month_info,
            R.string.six_month_subscription,
            false,
            true,
            -1, PurchaseOrder.count()),

    CON_ANNUAL_SUBSCRIPTION(Collections.singletonList("uk.co.telnetro.fiveminyoga.annoffer"),
            Collections.singletonList("YOGA5.yearly"),
            "subs",
            R.string.annual_period,
            R.string.annual_info,
            R.string.annual_subscription,
            false,
            true,
            -1, PurchaseOrder.count()),

    /**
     * Upfront constants pass period 0 and type 1. In getType, type is only compared with 0; for
     * upfront constants it formats R.string.upfront_years with the year count instead of reading
     * type.
     */
    UPFRONT_2_YEARS(Collections.singletonList("uk.co.telnetro.fiveminyoga.2year"), Collections.singletonList("YOGA5.2year"), "inapp",
            0, //Not specified
            R.string.upfront_payment_info,
            1,
            false,
            false,
            2, PurchaseOrder.count()),

    UPFRONT_3_YEARS(Collections.singletonList("uk.co.telnetro.fiveminyoga.3year"), Collections.singletonList("YOGA5.3year"), "inapp",
            0, //Not specified
            R.string.upfront_payment_info,
            1,
            false,
            false,
            3, PurchaseOrder.count()),

    UPFRONT_5_YEARS(Collections.singletonList("uk.co.telnetro.fiveminyoga.5year"), Collections.singletonList("YOGA5.5year"), "inapp",
            0, //Not specified
            R.string.upfront_payment_info,
            1,
            false,
            false,
            5, PurchaseOrder.count()),

    /**
     * Concession upfront constants differ from the plain upfront ones only in their IDs and the
     * concession flag. That flag makes getOfferStatus return CONCESSION_UPFRONT and makes getType
     * append the concession line.
     */
    CONCESSION_2_YEARS(Collections.singletonList("uk.co.telnetro.fiveminyoga.2year.concessions"),
            Collections.singletonList("YOGA5.2yearconcessions"), "inapp",
            0,
            R.string.upfront_payment_info,
            1,
            false,
            true,
            2, PurchaseOrder.count()),

    CONCESSION_3_YEARS(Collections.singletonList("uk.co.telnetro.fiveminyoga.3year.concessions"),
            Collections.singletonList("YOGA5.3yearconcessions"), "inapp",
            0,
            R.string.upfront_payment_info,
            1,
            false,
            true,
            3, PurchaseOrder.count()),

    CONCESSION_5_YEARS(Collections.singletonList("uk.co.telnetro.fiveminyoga.5year.concessions"),
            Collections.singletonList("YOGA5.5yearconcessions"), "inapp",
            0,
            R.string.upfront_payment_info,
            1,
            false,
            true,
            5, PurchaseOrder.count()),

    /**
     * This is the only in-app constant with two Android IDs. isAll compares identity with this
     * constant, so either ID counts, but only "fullb" passes isActive.
     */
    UPGRADE_ALL(
            Arrays.asList("uk.co.telnetro.fiveminyoga.fullb", "uk.co.telnetro.fiveminyoga.full"),
            Collections.singletonList("YOGA5.full"),
            "inapp",
            R.string.once_period,
            R.string.once_info,
            R.string.one_time_purchase,
            false,
            false,
            -1, PurchaseOrder.count());

    /**
     * Entry order matters: the first entry is what getActiveProduct returns and what isActive
     * tests against.
     */
    private final List<String> productIds;
    /**
     * These IDs are searched by the same lookups as productIds. Several constants share entries
     * here, so the first declared constant wins.
     */
    private final List<String> productsIOSIds;
    /**
     * Either "subs" or "inapp". isSub compares it ignoring case, while filter compares it exactly.
     */
    private final String productType;
    private final int period;
    private final int info;
    private final int type;
    private final boolean isMonthly;
    private final boolean isConcession;
    /**
     * -1 for every non-upfront constant and 2, 3 or 5 for upfront ones. isUpfront treats any value
     * above zero as upfront.
     */
    private final int upfrontYears;
    /**
     * Set from PurchaseOrder.count() while each constant is constructed, and read only through
     * getOrder and compare.
     */
    private final int order;

    PurchaseType(List<String> productIds, List<String> productsIOSIds, String productType, int period, int info, int type,
                 boolean isMonthly, boolean isConcession, int upfrontYears, int priority) {
        this.productIds = productIds;
        this.productsIOSIds = productsIOSIds;
        this.productType = productType;
        this.period = period;
        this.info = info;
        this.type = type;
        this.isMonthly = isMonthly;
        this.isConcession = isConcession;
        this.upfrontYears = upfrontYears;
        // The constructor parameter is named priority, but it feeds the order field used for
        // sorting.
        this.order = priority;
    }

    public String getInfo(Context context) {
        // A zero resource ID means there is no text, so a dash is returned instead of resolving
        // resource 0.
        if (info == 0) {
            return "-";
        }
        return context.getString(info);
    }

    public String getType(Context context) {
        if (type == 0) {
            return "-";
        }
        // Example: CONCESSION_3_YEARS gives upfront_years formatted with 3, then a newline and the
        // concession_rate text. CON_MONTHLY_SUBSCRIPTION gives the monthly_subscription text with
        // the same suffix.
        String product = isUpfront() ?
                context.getString(R.string.upfront_years, upfrontYears) :
                context.getString(type);
        return product + (this.isConcession ? "\n" + context.getString(R.string.concession_rate) : "");
    }

    @Nullable
    public String getActiveProduct() {
        // Returns null for a null or empty list. Every constant here has at least one Android ID,
        // so the first entry is returned.
        return productIds == null || productIds.isEmpty() ? null : productIds.get(0);
    }

    public boolean isSub() {
        return productType.equalsIgnoreCase("subs");
    }

    public static boolean isSub(String productType) {
        // Matches ignoring case, so "SUBS" also counts. A null argument throws at
        // equalsIgnoreCase.
        return productType.equalsIgnoreCase("subs");
    }

    /**
     * Returns the billing kind of the first declared constant that lists the ID on either
     * platform, or null when none does.
     */
    public static String defineType(String productId) {
        for (PurchaseType purchaseType : PurchaseType.values()) {
            if (purchaseType.productIds.contains(productId) || purchaseType.productsIOSIds.contains(productId)) {
                return purchaseType.productType;
            }
        }
        return null;
    }

    /**
     * Uses the same scan as withNullable but throws IllegalStateException for an unknown ID, so
     * isAll and isActive throw for unknown IDs too.
     */
    public static PurchaseType with(String productId) {
        for (PurchaseType purchaseType : PurchaseType.values()) {
            if (purchaseType.productIds.contains(productId) || purchaseType.productsIOSIds.contains(productId)) {
                return purchaseType;
            }
        }
        throw new IllegalStateException("Unexpected product ID: " + productId);
    }

    public static PurchaseType withNullable(String productId) {
        for (PurchaseType purchaseType : PurchaseType.values()) {
            if (purchaseType.productIds.contains(productId) || purchaseType.productsIOSIds.contains(productId)) {
                return purchaseType;
            }
        }
        return null;
    }

    /**
     * Only the first product of the purchase is classified and any others are ignored. An empty
     * product list fails at get(0) before the scan starts.
     */
    public static PurchaseType parse(@NonNull Purchase purchase) {
        List<String> products = purchase.getProducts();
        String productId = products.get(0);
        for (PurchaseType purchaseType : PurchaseType.values()) {
            if (purchaseType.productIds.contains(productId) || purchaseType.productsIOSIds.contains(productId)) {
                return purchaseType;
            }
        }
        throw new IllegalStateException("Unexpected product ID: " + productId);
    }

    public static boolean isAll(String productId) {
        return with(productId) == UPGRADE_ALL;
    }

    public static boolean isIOS(String productId) {
        for (PurchaseType type: values()){
            // The ".ios" test does not depend on type, so any ID containing it returns true on the
            // first iteration. Otherwise the result is true only when some constant lists the ID
            // among its iOS IDs.
            if(type.getProductsIOS().contains(productId) || productId.contains(".ios")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIOSSubscription(String productId) {
        for (PurchaseType type: values()){
            // Only subscription constants are tested. The first constant is a subscription, so an
            // ID containing ".ios" returns true at once, while an in-app iOS ID such as
            // "YOGA5.2year" returns false.
            if(type.isSub() && (type.getProductsIOS().contains(productId) || productId.contains(".ios"))) {
                return true;
            }
        }
        return false;
    }

    public static List<PurchaseType> filter(String type){
        List<PurchaseType> types = new ArrayList<>();
        for (PurchaseType p : values()) {
            // This is an exact, case-sensitive match, unlike isSub. filter("subs") returns the 13
            // subscription constants and filter("inapp") the 7 one-time ones, both in declaration
            // order.
            if (p.getProductType().equals(type)) {
                types.add(p);
            }
        }
        return types;
    }


    /**
     * This is true only for the first Android ID of the matching type. For example,
     * "uk.co.telnetro.fiveminyoga.monthly" maps to MONTHLY_SUBSCRIPTION but is not active,
     * because "...monthlyc" comes first. Unknown IDs throw, and iOS IDs never match.
     */
    public static boolean isActive(String productKey) {
        return productKey.equalsIgnoreCase(with(productKey).getActiveProduct());
    }

    public ConcessionStatus getOfferStatus() {
        // Non-concession constants return null.
        if (!isConcession) {
            return null;
        }
        // Upfront is checked before monthly. CON_ANNUAL_SUBSCRIPTION is neither, so it falls
        // through to CONCESSION_MONTH_6 along with CON_SIX_MONTH_SUBSCRIPTION.
        if (isUpfront()) {
            return ConcessionStatus.CONCESSION_UPFRONT;
        }
        if (isMonthly) {
            return ConcessionStatus.CONCESSION_MONTH;
        }
        return ConcessionStatus.CONCESSION_MONTH_6;
    }

    public String getLabel() {
        switch (this) {
            case MONTHLY_SUBSCRIPTION:
            case MONTHLY_OFFER_SUBSCRIPTION:
                return "monthly-nofreetrial";
            case MONTHLY_TRIAL_SUBSCRIPTION:
            case MONTHLY_HALF_TRIAL_SUBSCRIPTION:
                return "monthly-freetrial";
            case ANNUAL_SUBSCRIPTION:
            case ANNUAL_OFFER_SUBSCRIPTION:
            case ANNUAL_INTRODUCTORY_SUBSCRIPTION:
                return "annual-nofreetrial";
            case ANNUAL_TRIAL_SUBSCRIPTION:
            case ANNUAL_HALF_TRIAL_SUBSCRIPTION:
                return "annual-freetrial";
            case SIX_MONTH_SUBSCRIPTION:
                return "6monthly-nofreetrial";
            case CON_MONTHLY_SUBSCRIPTION:
                return "monthly-concession";
            case CON_SIX_MONTH_SUBSCRIPTION:
                return "6monthly-concession";
            case CON_ANNUAL_SUBSCRIPTION:
                return "annual-concession";
            // Every in-app constant, whether upfront or UPGRADE_ALL, reaches this default and is
            // labelled "purchase".
            default:
                return "purchase";
        }
    }

    @Override
    public int compare(PurchaseType o1, PurchaseType o2) {
        // The receiver is ignored, so any constant can be passed as the comparator. Sorting
        // follows ascending order values.
        return Integer.compare(o1.getOrder(), o2.getOrder());
    }

    public int getOrder() {
        return this.order;
    }

    public int getPeriod() {
        return period;
    }

    public String getProductType() {
        return productType;
    }

    public List<String> getProducts() {
        return productIds;
    }

    public List<String> getProductsIOS() {
        return productsIOSIds;
    }

    public long getUpfrontTimeline() {
        // YEAR_IN_MILLIS is a long, so the product is computed in long without int overflow. For
        // non-upfront constants, upfrontYears is -1 and the result is minus one year.
        return upfrontYears * DateUtils.YEAR_IN_MILLIS;
    }

    public int getUpfrontYears() {
        return upfrontYears;
    }

    public boolean isAnnual() {
        // Only these two constants count. The offer, half-trial, introductory and concession
        // annual constants return false.
        return this == ANNUAL_SUBSCRIPTION || this == ANNUAL_TRIAL_SUBSCRIPTION;
    }

    public boolean isConcession() {
        return isConcession;
    }

    public boolean isMonthly() {
        return isMonthly;
    }

    public boolean isTrial() {
        // The half-trial and offer constants are not included and return false.
        return this == MONTHLY_TRIAL_SUBSCRIPTION || this == ANNUAL_TRIAL_SUBSCRIPTION;
    }

    public boolean isUpfront() {
        return upfrontYears > 0;
    }
}
