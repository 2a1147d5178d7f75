package uk.co.telnetro.fiveMinYoga.api.newsletter;

import io.reactivex.rxjava3.core.Observable;

import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterList;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterTag;

/**
 * Mailing list membership. Both streams run their requests on the io scheduler and emit a single
 * success flag; a failed request emits false rather than an error.
 */
public interface NewsletterApi {

    /**
     * Adds the tag to the email's member of the list. A member that is not on the list is added
     * as subscribed first, unless existingOnly is set, in which case nothing is sent and false is
     * emitted.
     */
    Observable<Boolean> subscribe(String email, NewsletterList list, NewsletterTag tag, boolean existingOnly);

    /**
     * Permanently removes the member that subscribe created for this user.
     */
    Observable<Boolean> delete();
}
