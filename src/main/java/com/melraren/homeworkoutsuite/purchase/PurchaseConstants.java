/*
 * Picks one set of store product ids when the class loads and publishes them through static fields
 * for the purchase code. The static block switches on the YOGA constant itself, so the yoga branch
 * is the one that runs and the other branches are not reached as written. Changing the switch
 * subject to another of the flavor constants selects that flavor's ids instead. The chosen
 * subscription ids are then gathered into SUBSCRIPTIONS_LIST.
 */
package com.melraren.homeworkoutsuite.purchase;

public class PurchaseConstants {

    //Items for purchase
    public static String SUBSCRIPTION_MONTH;
    public static String SUBSCRIPTION_MONTH_WITH_TRIAL;
    public static String SUBSCRIPTION_YEAR;
    public static String FULL_ACCESS;

    /**
     * Holds the month, year and month-with-trial ids in that order, with FULL_ACCESS kept out of
     * it. Like the id fields, it is set in the static block on first use of the class and is not
     * final, so other code can reassign it.
     */
    public static String[] SUBSCRIPTIONS_LIST;


    public static final String PILATES = "pilates";
    public static final String YOGA = "yoga";
    public static final String BUTT_AND_LEGS = "buttAndLegs";
    public static final String CHEST_AND_ARMS = "chestAndArms";
    public static final String ABS = "abs";
    public static final String FAT_AND_LOSS = "fatLoss";
    private static final String MAIN = "main";



    static {
        switch (YOGA) {
            case YOGA:
                SUBSCRIPTION_MONTH = "uk.co.telnetro.fiveminyoga.monthly";
                SUBSCRIPTION_MONTH_WITH_TRIAL = "uk.co.telnetro.fiveminyoga.monthlyb";
                SUBSCRIPTION_YEAR = "uk.co.telnetro.fiveminyoga.yearly";
                FULL_ACCESS = "uk.co.telnetro.fiveminyoga.full";
                break;

            case ABS:
                SUBSCRIPTION_MONTH = "uk.co.telnetro.fiveminabs.monthly";
                SUBSCRIPTION_MONTH_WITH_TRIAL = "uk.co.telnetro.fiveminabs.monthly2";
                SUBSCRIPTION_YEAR = "uk.co.telnetro.fiveminabs.yearly";
                FULL_ACCESS = "uk.co.telnetro.fiveminuteabs.full";
                break;

            case FAT_AND_LOSS:
                SUBSCRIPTION_MONTH = "uk.co.telnetro.fiveminfatloss.monthly";
                SUBSCRIPTION_MONTH_WITH_TRIAL = "uk.co.telnetro.fiveminfatloss.monthlyb";
                SUBSCRIPTION_YEAR = "uk.co.telnetro.fiveminfatloss.yearly";
                FULL_ACCESS = "uk.co.telnetro.fiveminfatloss.full";
                break;

            case BUTT_AND_LEGS:
                SUBSCRIPTION_MONTH = "uk.co.telnetro.fiveminbuttandlegs.monthlya";
                SUBSCRIPTION_MONTH_WITH_TRIAL = "uk.co.telnetro.fiveminbuttandlegs.monthlyb";
                SUBSCRIPTION_YEAR = "uk.co.telnetro.fiveminbuttandlegs.yearlya";
                FULL_ACCESS = "uk.co.telnetro.fiveminbuttandlegs.full";
                break;

            case CHEST_AND_ARMS:
                SUBSCRIPTION_MONTH = "uk.co.telnetro.fiveminchestandarms.monthyla";
                SUBSCRIPTION_MONTH_WITH_TRIAL = "uk.co.telnetro.fiveminchestandarms.monthylb";
                SUBSCRIPTION_YEAR = "uk.co.telnetro.fiveminchestandarms.yearlyb";
                FULL_ACCESS = "uk.co.telnetro.fiveminachestandarms.full";
                break;

            // The last branch has no break and needs none, since nothing follows it inside the
            // switch.
            case PILATES:
                SUBSCRIPTION_MONTH = "uk.co.telnetro.fiveminpilates.monthly";
                SUBSCRIPTION_MONTH_WITH_TRIAL = "uk.co.telnetro.fiveminpilates.monthlyb";
                SUBSCRIPTION_YEAR = "uk.co.telnetro.fiveminpilates.yearly";
                FULL_ACCESS = "uk.co.telnetro.fiveminpilates.full";
        }

        // Built after the switch so that it captures whichever ids the chosen branch assigned.
        SUBSCRIPTIONS_LIST = new String[]{
                SUBSCRIPTION_MONTH,
                SUBSCRIPTION_YEAR,
                SUBSCRIPTION_MONTH_WITH_TRIAL};
    }
}
