/*
 * Pairs a string resource id, used as a button label, with the toggle value that button reports.
 */
package uk.co.telnetro.fiveMinYoga.ui.toggle;

import androidx.annotation.StringRes;

public record PurchaseToggleItem(@StringRes int title, PurchaseToggle toggle) {}
