/*
 * Maps each newsletter subscription state to its lowercase status text. The recover method looks a
 * state up from received text, ignoring case. Text that matches no state, including null, yields
 * NONE instead of an exception.
 */
package uk.co.telnetro.fiveMinYoga.api.newsletter.model;

public enum NewsletterStatus {
    PENDING("pending"),
    SUBSCRIBED("subscribed"),
    UNSUBSCRIBED("unsubscribed"),
    CLEARED("cleaned"),
    TRANSACTIONAL("transactional"),
    ARCHIVED("archived"),
    NOT_FOUND_404("404"),
    NONE("");

    private final String status;

    NewsletterStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public static NewsletterStatus recover(String status) {
        for( NewsletterStatus e : values() ) {
            if(e.getStatus().equalsIgnoreCase(status)) {
                return e;
            }
        }
        return NONE;
    }
}
