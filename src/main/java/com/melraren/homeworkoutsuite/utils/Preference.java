/*
 * Static store for settings, reminder times, workout timing, purchase state and recent session
 * times, all kept in one private SharedPreferences file opened on first use. Getters return a
 * fixed default when a key is absent, so callers never see a missing value. Setters mostly write
 * with apply, which returns before the disk write; addSessionTimestamp uses commit instead. Owned
 * subscriptions are stored as keys, and their presence, together with the full-access flag,
 * decides isTotalAllowed. Store prices and descriptions are kept under PRICE or DESCRIPTION joined
 * to the SKU.
 */
package com.melraren.homeworkoutsuite.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melraren.homeworkoutsuite.app.MainApplication;
import com.melraren.homeworkoutsuite.purchase.PurchaseConstants;

import java.util.ArrayList;
import java.util.List;

public class Preference {

        public static boolean IS_DEBUG;

        private static final boolean CUSTOM_DEBUG_CONTROL = false;
        private static final String PREF = "yoga";
        private static final String COUNTDOWN = "countdown";
        private static final String REST = "rest";
        private static final String DIFFICULTY = "difficulty";
        private static final String GENDER = "gender";
        private static final String PRICE = "price";
        private static final String DESCRIPTION = "description";
        private static final String ENABLE_MUSIC = "enable_music";
        private static final String REMINDER_HOURS = "reminder_hours";
        private static final String REMINDER_MINUTES = "reminder_mins";
        private static final String REMINDER_EVERY = "reminder_every";
        private static final String REMINDER_SWITCH = "reminder_switch";
        private static final String IS_USER_ENJOYING = "is_user_enjoying";
        private static final String SESSION_TIMESTAMPS = "session_timestamps";
        private static final String VERSION_CODE = "version_code";
        private static final String RESCHEDULE_REMINDER = "reminder.schedule.version.1";
        private static final String SUBSCRIBED_AT_LEAST_ONCE = "subscribed_at_least_once";
        private static final String FULL_ACCESS = "full.access";
        private static final String DEBUG_CUT_SESSION = "cut.sessions";
        private static final String DEBUG_BUDDY_PURCHASE = "buddy.purchase";

        /**
         * Null until getSharedPreferences first runs; every accessor reads through that method,
         * never this field directly.
         */
        private static SharedPreferences sharedPreferences;

        /**
         * Synchronized so concurrent first calls create the instance only once.
         * MainApplication.instance() must already be set when any accessor first runs, because
         * every method goes through here.
         */
        private static synchronized SharedPreferences getSharedPreferences() {
            if (Preference.sharedPreferences == null) {
                Preference.sharedPreferences = MainApplication.instance().getSharedPreferences(PREF, Context.MODE_PRIVATE);
            }
            return Preference.sharedPreferences;
        }
/////////////////////////////////////////////////////. Version Code ////////////////////////////////////////////////
    
    
    public static int getAppVersionCode(){
        // -1 means no version code has been stored yet.
        return getSharedPreferences().getInt(VERSION_CODE, -1);
    }

    public static void setAppVersionCode(int versionCode){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(VERSION_CODE, versionCode);
        editor.apply();
    }


        ///////////////////////////////////////////////////// Exercise Row ////////////////////////////////////////////////
        private static String EXE_ROW = "exe_row";

    /**
     * The position is stored as given, with no bounds check; a negative value is kept.
     */
    public static void saveCurrentExerciseRow(int position){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(EXE_ROW, position);
        editor.apply();
    }

    public static int getCurrentExerciseRow(){
            // Returns row 0 when nothing has been saved.
            return getSharedPreferences().getInt(EXE_ROW, 0);
        }

        ///////////////////////////////////////////////////// Reminder ////////////////////////////////////////////////
        public static int getReminderHours(){
            // Hours, minutes and interval all default to 0 and are stored as given, with no range
            // check.
            return getSharedPreferences().getInt(REMINDER_HOURS, 0);
        }

        public static void setReminderHours(int hours){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt(REMINDER_HOURS, hours);
            editor.apply();
        }

        public static int getReminderMinutes(){
            return getSharedPreferences().getInt(REMINDER_MINUTES, 0);
        }

        public static void setReminderMinutes(int minutes){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt(REMINDER_MINUTES, minutes);
            editor.apply();
        }

        public static int getReminderEvery(){
            return getSharedPreferences().getInt(REMINDER_EVERY, 0);
        }

        public static void setReminderEvery(int every){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt(REMINDER_EVERY, every);
            editor.apply();
        }

        public static boolean isReminderEnabled(){
            // Reminders stay off until explicitly enabled.
            return getSharedPreferences().getBoolean(REMINDER_SWITCH, false);
        }
    public static void setReminderEnabled(boolean enable){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(REMINDER_SWITCH, enable);
        editor.apply();
    }

    /**
     * Shares the class lock with shouldRescheduleReminder and getSharedPreferences.
     */
    public static synchronized void makeReminderRescheduled(){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(RESCHEDULE_REMINDER, true);
        editor.apply();
    }


    public static synchronized boolean shouldRescheduleReminder(){
        // Returns true when the flag has never been stored.
        return getSharedPreferences().getBoolean(RESCHEDULE_REMINDER, true);
    }

        ///////////////////////////////////////////////////// Preference ////////////////////////////////////////////////
        public static void saveDiff(int diff){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt(DIFFICULTY, diff);
            editor.apply();
        }
        public static int getDiff(){
            // Difficulty defaults to 1 when never saved.
            return getSharedPreferences().getInt(DIFFICULTY, 1);
        }
        public static void saveCountDown(int countDown){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt(COUNTDOWN, countDown);
            editor.apply();
        }
        // yoga/pilates builds use a fixed countdown instead of the saved one
        public static int getCountDown(){
            // The literal "yoga" makes the condition always true, so this always returns 40;
            // neither the value from saveCountDown nor the default 35 is read.
            return CommUtils.isYogaOrPilates("yoga")?40:getSharedPreferences().getInt(COUNTDOWN, 35);
        }
        public static void saveRestCountDown(int restCountDown){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt(REST, restCountDown);
            editor.apply();
        }
        public static int getRestCountDown(){
                // Rest length defaults to 15 when never saved.
                return getSharedPreferences().getInt(REST, 15);
        }
        public static void resolvePurchases(List<Purchase> purchases){
            // Each owned SKU is recorded. Entries for SKUs no longer in the list stay until
            // clearSubscription removes them.
            for (Purchase purchase: purchases) {
                Log.d("PurchaseBaseActivity", "resolvePurchases" + purchase.getSku());
                saveSubscription(purchase.getSku());
            }
        }
        public static void saveSubscription(String subscriptionName){
            SharedPreferences preferences = getSharedPreferences();
            // The SKU is both key and value, and only the key's presence is read later, so an
            // existing entry is left untouched.
            if(!preferences.contains(subscriptionName))
                    preferences.edit().putString(subscriptionName,subscriptionName).apply();
        }

    /**
     * Only the three subscription SKUs from PurchaseConstants count; any other SKU saved by
     * saveSubscription grants nothing here.
     */
    private static boolean hasSubscription(){
            return getSharedPreferences().contains(PurchaseConstants.SUBSCRIPTION_MONTH) ||
                    getSharedPreferences().contains(PurchaseConstants.SUBSCRIPTION_YEAR) ||
                    getSharedPreferences().contains(PurchaseConstants.SUBSCRIPTION_MONTH_WITH_TRIAL);
    }

    public static void clearSubscription(){
            // Removes only those three keys in one edit; the full-access flag is kept.
            getSharedPreferences().edit().remove(PurchaseConstants.SUBSCRIPTION_MONTH).remove(PurchaseConstants.SUBSCRIPTION_YEAR).remove(PurchaseConstants.SUBSCRIPTION_MONTH_WITH_TRIAL).apply();
    }

    public static void resolvePurchaseInfo(List<SkuDetails> skuDetails){
            for (SkuDetails skuDetail: skuDetails) {
                String sku = skuDetail.getSku();
                String price = skuDetail.getPrice();
                String description = skuDetail.getDescription();
                Log.d("PurchaseBaseActivity", skuDetail.getSku() + " " + skuDetail.getPrice() + " " + skuDetail.getDescription());
                // Prefix and SKU are joined with no separator, so SKU "monthly" gives
                // "pricemonthly". A null SKU or a null field skips that write.
                if (sku != null && price != null)
                    Preference.savePrice(PRICE + sku, price);
                if (sku != null && description != null)
                    Preference.saveDescription(DESCRIPTION + sku, description);
            }
    }
        private static void savePrice(String id, String price){
        getSharedPreferences().edit().putString(id, price).apply();
    }
        private static void saveDescription(String id, String description){
        getSharedPreferences().edit().putString(id, description).apply();
    }
        public static boolean getMusicEnabled(){
                return getSharedPreferences().getBoolean(ENABLE_MUSIC, false);
        }
        public static void setEnableMusic(boolean enableMusic){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putBoolean(ENABLE_MUSIC, enableMusic);
            editor.apply();
        }
        public static void saveGender(int gender){
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt(GENDER, gender);
            editor.apply();
        }
        public static int getGender(){
                // -1 means no gender has been chosen yet, distinct from Constants.MALE (0) and
                // FEMALE (1).
                return getSharedPreferences().getInt(GENDER, -1);
        }
        public static String getPrice(String subscriptionPeriod){
            // The argument must be the same SKU string passed through resolvePurchaseInfo, because
            // the key is PRICE joined to it; returns "N/A" when no price was stored.
            return getSharedPreferences().getString(PRICE + subscriptionPeriod, "N/A");
        }

    public static boolean isTotalAllowed(){
        return hasSubscription() || hasFullAccess();
    }

    private static boolean hasFullAccess(){
        return getSharedPreferences().getBoolean(FULL_ACCESS, false);
    }

    public static void setFullAccess(boolean fullAccess){
        // Passing false stores false rather than removing the key; both read as no full access.
        getSharedPreferences().edit().putBoolean(FULL_ACCESS, fullAccess).apply();
    }
        public static void setDebugCutSession(boolean cut){
            getSharedPreferences().edit().putBoolean(DEBUG_CUT_SESSION, cut).apply();
        }

        public static boolean isDebugCutSession(){
                // Debug flags default to false.
                return getSharedPreferences().getBoolean(DEBUG_CUT_SESSION, false);
        }

    public static void setDebugBuddyPurchase(boolean cut){
        getSharedPreferences().edit().putBoolean(DEBUG_BUDDY_PURCHASE, cut).apply();
    }

    public static boolean isDebugBuddyPurchase(){
        return getSharedPreferences().getBoolean(DEBUG_BUDDY_PURCHASE, false);
    }

    public static void debugClearPurchases() {
        Preference.clearSubscription();
        // Besides the three subscription keys, removes the entry under
        // PurchaseConstants.FULL_ACCESS.
        getSharedPreferences().edit().remove(PurchaseConstants.FULL_ACCESS).apply();
    }

    public static void setUserEnjoying(boolean enjoying) {
        getSharedPreferences().edit().putBoolean(IS_USER_ENJOYING, enjoying).apply();
    }

    public static boolean isUserEnjoying(){
        return getSharedPreferences().getBoolean(IS_USER_ENJOYING, false);
        }
public static void addSessionTimestamp(Long timestamp){
    ArrayList<Long> timestamps = getSessionTimestamps();
    // Null when no list has been stored yet, so a new list is started.
    if( timestamps == null){
        timestamps = new ArrayList<>();
    }
    // Keeps at most the limit. With a limit of 2, [t1, t2] plus t3 becomes [t2, t3], so index 0
    // holds the earliest-added timestamp that is still kept.
    if ( timestamps.size() >= Constants.NUMBER_OF_FREE_SESSIONS_DURING_LIMIT_PERIOD ){
        timestamps.remove(0);
    }
    timestamps.add(timestamp);
    String timestampsString = new Gson().toJson(timestamps);
    // commit writes synchronously, so the list is on disk before this returns, unlike the
    // apply-based setters.
    getSharedPreferences().edit().putString(SESSION_TIMESTAMPS, timestampsString).commit();
}

private static ArrayList<Long> getSessionTimestamps(){
    String savedMap = getSharedPreferences().getString(SESSION_TIMESTAMPS, null);
        // Gson returns null for a null string, which is what callers get when the key is absent;
        // the anonymous TypeToken keeps the Long element type at runtime.
        return new Gson().fromJson(savedMap, new TypeToken<ArrayList<Long>>(){}.getType());
    }

    public static Long getOldestSessionTimestamp(){
    ArrayList<Long> savedTimestamps = getSessionTimestamps();
    if ( savedTimestamps == null){
        return 0L;
    }
    // With no list, or fewer entries than the limit, no full window exists yet and 0 is returned;
    // for example, a single stored session gives 0.
    if (savedTimestamps.size() < Constants.NUMBER_OF_FREE_SESSIONS_DURING_LIMIT_PERIOD){
        return 0L;
    }
    // The earliest-added timestamp in the kept window.
    return savedTimestamps.get(0);
    }

    public static boolean isSubscribedAtLeastOnce() {
        // False until setSubscribedAtLeastOnce stores true.
        return getSharedPreferences().getBoolean(SUBSCRIBED_AT_LEAST_ONCE, false);
    }

    public static void setSubscribedAtLeastOnce(boolean subscribedAtLeastOnce) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(SUBSCRIBED_AT_LEAST_ONCE, subscribedAtLeastOnce);
        editor.apply();
    }

}
