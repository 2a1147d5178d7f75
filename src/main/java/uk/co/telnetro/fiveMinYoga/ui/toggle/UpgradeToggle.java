package uk.co.telnetro.fiveMinYoga.ui.toggle;

/**
 * Names the two choices, annual and monthly, an upgrade toggle can take.
 */
public enum UpgradeToggle {
    ANNUAL,
    MONTHLY;
}
