/*
 * Keeps one email address subscribed to a newsletter list member and tagged, and can permanently
 * remove that member again, through blocking OkHttp calls wrapped in RxJava Observables that run
 * on the io scheduler. subscribe resolves the address, derives the member URL with memberUrl and
 * reads the member's status with fetchStatus. It then creates or resubscribes the member with a
 * PUT when it is missing or archived, stores the address under SUBSCRIBED_EMAIL, and finally POSTs
 * the tag. delete reads that stored address back, always addresses it on the OA_FREE_CON list, and
 * clears the key only after the delete succeeds. Both go through send and request, so every call
 * carries the same Authorization header.
 */
package uk.co.telnetro.fiveMinYoga.api.newsletter;

import static uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterStatus.ARCHIVED;
import static uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterStatus.NOT_FOUND_404;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import uk.co.telnetro.fiveMinYoga.BuildConfig;
import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.config.ServiceHosts;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterList;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterStatus;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterTag;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.utils.Constants;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/**
 * Talks to the newsletter service's list members: a member is addressed by the MD5 of its
 * lower-cased email, its status is read first, and tags are added to it. The email is the one
 * given, falling back to the signed-in account's; the address subscribed is kept, and deletion
 * removes that member.
 */
public class NewsletterApiImpl implements NewsletterApi {

    /**
     * Not final, so code in this package can point it elsewhere; every member URL passes it
     * through ServiceHosts.url before the list and member path are appended.
     */
    static String NEWSLETTER_URL = "https://newsletter-api.example/3.0";
    /**
     * Preference key for the last address subscribe reached; it is the only link between subscribe
     * and delete.
     */
    private static final String SUBSCRIBED_EMAIL = "uk.co.telnetro.fiveMinYoga.newsletter.email";

    private final AccountApi accountApi;
    private final LocaleApi localeApi;
    private final PreferenceApi preferenceApi;
    private final OkHttpClient okHttpClient;

    public NewsletterApiImpl(AccountApi accountApi, LocaleApi localeApi, PreferenceApi preferenceApi) {
        this.accountApi = accountApi;
        this.localeApi = localeApi;
        this.preferenceApi = preferenceApi;
        // One client per instance, shared by every request; its calls execute synchronously on the
        // io thread the Observable runs on.
        this.okHttpClient = new OkHttpClient();
    }

    @Override
    public Observable<Boolean> subscribe(String email, NewsletterList list, NewsletterTag tag, boolean existingOnly) {
        // fromCallable does nothing until subscribed, and each new subscription repeats every
        // request.
        return Observable.fromCallable(() -> {
            // A null or empty email falls back to the account's; if that is empty too, memberUrl
            // returns null and the stream emits false without any request.
            String address = email != null && !email.isEmpty() ? email : accountApi.getEmail();
            String member = memberUrl(list, address);
            if (member == null) return false;
            NewsletterStatus status = fetchStatus(member);
            Logger.i("Newsletter member status: %s", status);
            // Missing or archived members are created again as subscribed; NONE stops with false;
            // any other status skips the PUT and goes straight to tagging.
            if (status == NOT_FOUND_404 || status == ARCHIVED) {
                if (existingOnly) return false;
                JSONObject body = new JSONObject()
                        .put("email_address", address)
                        .put("status_if_new", NewsletterStatus.SUBSCRIBED.getStatus())
                        .put("status", NewsletterStatus.SUBSCRIBED.getStatus())
                        .put("language", localeApi.getLocale());
                // A non-2xx PUT ends with false before the address is stored or the tag sent.
                if (send(member, "PUT", body) == null) return false;
            } else if (status == NewsletterStatus.NONE) {
                return false;
            }
            // Stored before the tag POST, so the address is kept even if tagging then fails.
            preferenceApi.putString(SUBSCRIBED_EMAIL, address);
            JSONObject tags = new JSONObject().put("tags", new JSONArray()
                    .put(new JSONObject().put("name", tag.getId()).put("status", "active")));
            return send(member + "/tags", "POST", tags) != null;
        }).onErrorReturn(e -> {
            Logger.e("Newsletter subscription failed: %s", e.getMessage());
            return false;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Boolean> delete() {
        return Observable.fromCallable(() -> {
            // With nothing stored, the empty default makes memberUrl return null, so false is
            // emitted with no request.
            String member = memberUrl(NewsletterList.OA_FREE_CON, preferenceApi.getString(SUBSCRIBED_EMAIL, ""));
            boolean deleted = member != null && send(member + "/actions/delete-permanent", "POST", null) != null;
            // Cleared only on success, so a failed delete can be retried against the same address.
            if (deleted) preferenceApi.clear(SUBSCRIBED_EMAIL);
            return deleted;
        }).onErrorReturn(e -> {
            Logger.e("Newsletter deletion failed: %s", e.getMessage());
            return false;
        }).subscribeOn(Schedulers.io());
    }

    private String memberUrl(NewsletterList list, String email) throws Exception {
        if (email == null || email.isEmpty()) {
            Logger.w("No email for the newsletter.");
            return null;
        }
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest(email.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        return ServiceHosts.url(NEWSLETTER_URL) + "/lists/" + list.getId() + "/members/" + String.format("%032x", new BigInteger(1, md5));
    }

    /**
     * The member's status field, or the error's numeric status (e.g. 404) when it is not found.
     */
    private NewsletterStatus fetchStatus(String member) throws Exception {
        // The response code is not checked here: an error body is parsed the same way, and an
        // empty body becomes "{}" so optString yields "".
        Response response = okHttpClient.newCall(request(member).get().build()).execute();
        String body = response.body().string();
        return NewsletterStatus.recover(new JSONObject(body.isEmpty() ? "{}" : body).optString("status"));
    }

    /**
     * Returns the response body, or null when the service answers with an error code.
     */
    private String send(String url, String method, JSONObject json) throws Exception {
        // A null json sends an empty body, as delete does for its POST.
        RequestBody body = RequestBody.create(Constants.JSON, json != null ? json.toString() : "");
        Response response = okHttpClient.newCall(request(url).method(method, body).build()).execute();
        // string() reads the body fully and closes it, for error responses as well as successes,
        // before the code is checked.
        String result = response.body().string();
        Logger.i("Newsletter %s %s: %d", method, url, response.code());
        return response.isSuccessful() ? result : null;
    }

    private Request.Builder request(String url) {
        // The header value is "Basic " followed by BuildConfig.MCHMP_API_KEY_64 as it stands;
        // nothing is encoded here.
        return new Request.Builder().url(url).header("Authorization", "Basic " + BuildConfig.MCHMP_API_KEY_64);
    }
}
