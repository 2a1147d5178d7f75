/*
 * Holds a concession application's answers and formats them as a request query string. Builder
 * setters write straight into one wrapped model. asBuilder wraps this same instance, so editing
 * through it changes the original. getBody picks one of two parameter sets from isFree, and
 * isValid and isFreeValid check the fields each form needs.
 */
package uk.co.telnetro.fiveMinYoga.api.concession;

import uk.co.telnetro.fiveMinYoga.utils.AppUtils;

public class ConcessionModel {

    /**
     * Goes into the lang parameter text, between the upper-cased locale and "Android".
     */
    private static final String APP_NAME = "5MinYoga";

    private String applicationEmail;
    private String benefits;
    private String reason;
    private String fairPrice;
    private boolean isFree;
    private boolean isReapply;

    public Builder asBuilder() {
        return new Builder(this);
    }

    /**
     * Builds a query string. The lang value, the free-text answers and both emails go through
     * AppUtils.encode; account is inserted as given. The lang value
     * is formatted before encoding, e.g. locale "en" gives the text "EN 5MinYoga Android".
     */
    public String getBody(final String account, final String email, final String locale) {
        // locale must be non-null because toUpperCase is called on it. When isFree is false, only
        // email and reason are sent, as email and appRequest. benefits, fairPrice,
        // applicationEmail and isReapply are then ignored.
        return String.format("?lang=%s&userId=%s",
                AppUtils.encode(String.format("%s %s %s", locale.toUpperCase(), APP_NAME, "Android")),
                account).concat(isFree ? String.format("&answer1=%s&answer2=%s&answer3=%s" +
                                "&applicationEmail=%s&accountEmail=%s&reApply=%s",
                AppUtils.encode(benefits),
                AppUtils.encode(reason),
                AppUtils.encode(fairPrice),
                AppUtils.encode(applicationEmail),
                AppUtils.encode(email),
                isReapply ? "true" : "false") :
                String.format("&email=%s&appRequest=%s", AppUtils.encode(email), AppUtils.encode(reason)));
    }

    /**
     * The non-free form needs only reason, which matches the fields the non-free body sends.
     */
    public boolean isValid() {
        return AppUtils.isNotEmpty(reason);
    }

    /**
     * The free form also needs applicationEmail, benefits and fairPrice to be non-empty.
     */
    public boolean isFreeValid() {
        return AppUtils.isNotEmpty(applicationEmail) &&
                AppUtils.isNotEmpty(reason) &&
                AppUtils.isNotEmpty(benefits) &&
                AppUtils.isNotEmpty(applicationEmail) &&
                AppUtils.isNotEmpty(fairPrice);
    }

    public boolean isFree() {
        return isFree;
    }

    public static class Builder {
        private final ConcessionModel build;

        public Builder() {
            this.build = new ConcessionModel();
        }

        private Builder(final ConcessionModel build) {
            this.build = build;
        }

        public void setReapply(boolean reapply) {
            build.isReapply = reapply;
        }

        public void setEmailAddress(final String emailAddress) {
            build.applicationEmail = emailAddress;
        }

        public void setBenefits(final String benefits) {
            build.benefits = benefits;
        }

        public void setReason(final String reason) {
            build.reason = reason;
        }

        public void setFairPrice(final String fairPrice) {
            build.fairPrice = fairPrice;
        }

        /**
         * Setting isFree here switches getBody to the free parameter set. build() leaves isFree as
         * it was.
         */
        public ConcessionModel buildAsFree() {
            build.isFree = true;
            return build;
        }

        public ConcessionModel build() {
            return build;
        }
    }
}
