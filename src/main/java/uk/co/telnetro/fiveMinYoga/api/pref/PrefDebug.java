/*
 * Keys for debug switches, kept apart from PrefConstants. Every key here contains a .debug.
 * segment, which no PrefConstants key has, so the two sets can never name the same stored entry.
 */
package uk.co.telnetro.fiveMinYoga.api.pref;

public interface PrefDebug {
    String DEBUG_PURCHASES = "uk.co.telnetro.fiveMinYoga.debug.purchases";
    String DEBUG_PAYWALL_BOUNCE = "uk.co.telnetro.fiveMinYoga.debug.paywall.bounce";
    String DEBUG_ALWAYS_ONBOARD = "uk.co.telnetro.fiveMinYoga.debug.always.onboard";
    String DEBUG_SHOW_RATE = "uk.co.telnetro.fiveMinYoga.debug.show.rate";
    String DEBUG_SHOW_CANCEL_FEEDBACK = "uk.co.telnetro.fiveMinYoga.debug.show.cancel.feedback";
    String DEBUG_END_FEEDBACK = "uk.co.telnetro.fiveMinYoga.debug.end.feedback";
    String DEBUG_TRIAL_LAST_CHANCE = "uk.co.telnetro.fiveMinYoga.debug.trial.last.chance";
    String DEBUG_TRIAL_EXPIRED = "uk.co.telnetro.fiveMinYoga.debug.trial.expired";
    String DEBUG_PURCHASE_OFFER = "uk.co.telnetro.fiveMinYoga.debug.purchase.offer";
    String DEBUG_CONCESSION_REAPPLY = "uk.co.telnetro.fiveMinYoga.debug.concession.reapply";
    String DEBUG_SHOW_REVIEW = "uk.co.telnetro.fiveMinYoga.debug.show.review";
}
