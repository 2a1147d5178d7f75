/*
 * Ties each newsletter tag constant to its tag string; APP uses "YOGA".
 */
package uk.co.telnetro.fiveMinYoga.api.newsletter.model;

public enum  NewsletterTag {
    FREE ("FREE"),
    CON ("CON"),
    PAY ("PAY"),
    APP ("YOGA");

    final String id;

    NewsletterTag(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
