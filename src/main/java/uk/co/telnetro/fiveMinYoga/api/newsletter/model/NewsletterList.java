/*
 * Ties the newsletter list constant to the id string that identifies it.
 */
package uk.co.telnetro.fiveMinYoga.api.newsletter.model;

public enum NewsletterList {
    OA_FREE_CON("YOUR_LIST_ID");

    final String id;

    NewsletterList(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
