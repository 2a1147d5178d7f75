/*
 * Kinds of content for PresentDialog; getKey turns ALLOW_NOTIFICATIONS into
 * "uk.co.telnetro.fiveMinYoga.present.allow_notifications".
 */
package uk.co.telnetro.fiveMinYoga.home.dialog;

import java.io.Serializable;

public enum PresentType implements Serializable {
    WHATS_FREE_SLIDES,
    ALLOW_NOTIFICATIONS;

    public String getKey() {
        return "uk.co.telnetro.fiveMinYoga.present." + this.name()
                .toLowerCase();
    }
}
