/*
 * JUnit rule that starts LocalServices before each test, publishes its base URL through the system
 * property named by ServiceHosts.PROPERTY, and clears that property and stops the server
 * afterwards. Its static helpers work on the running app: await alternates sleeping and idling the
 * main looper, mailedCode reads the outbox directory under the app's files dir, verifiedAccount
 * chains the auth calls that produce a verified signed-in user, and tapLink clicks a text link.
 */
package uk.co.telnetro.fiveMinYoga;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.LocalServices;
import uk.co.telnetro.fiveMinYoga.api.config.ServiceHosts;

/**
 * For tests of the app's outside services: runs the local server with the app pointed at it
 * (fivemin.services), waits for the app's background work, and reads what the auth stand-in mailed.
 */
public class Services extends ExternalResource {
    public LocalServices server;

    @Override
    protected void before() throws Throwable {
        server = LocalServices.start(0);
        // The URL must be in place before the app builds anything that reads the property.
        System.setProperty(ServiceHosts.PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        // The property is cleared before the server stops, so nothing later in the JVM is pointed
        // at a server that is gone.
        System.clearProperty(ServiceHosts.PROPERTY);
        server.stop();
    }

    /** The last request the server received on a path ending so, or null. */
    public LocalServices.Received last(String path) {
        // Reducing to the second argument keeps the last match in the order received; e.g.
        // requests to /a/delete then /b/delete, with path "delete", return the /b one.
        return server.received().stream().filter(r -> r.path().endsWith(path)).reduce((a, b) -> b).orElse(null);
    }

    /** Runs the main looper until the app's background work makes done true (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s; a timeout returns quietly, so callers must
        // assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Screen.idle();
        }
    }

    /** The oobCode of the newest mailed link; opening the link is applying it. */
    public static String mailedCode() throws Exception {
        File[] mails = new File(RuntimeEnvironment.getApplication().getFilesDir(), "outbox").listFiles();
        // Files sort by path name and the last one is taken as the newest mail; a missing outbox
        // makes listFiles return null and this line throw, and an empty one fails on the index
        // below.
        Arrays.sort(mails);
        // \w+ stops at the first non-word character such as &, so only the code value is captured;
        // no match gives null.
        Matcher code = Pattern.compile("oobCode=(\\w+)").matcher(Files.readString(mails[mails.length - 1].toPath()));
        return code.find() ? code.group(1) : null;
    }

    /** An account verified through its mailed link, signed in. */
    public static void verifiedAccount(String email, String password) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The steps only work in this order: the account must exist before a link is mailed for
        // it, its code is applied from that mail, and reload refreshes the signed-in user so its
        // verified state is current.
        auth.createUserWithEmailAndPassword(email, password).getResult();
        auth.mailActionLink(email, "verifyEmail", "en");
        auth.applyActionCode(mailedCode()).getResult();
        auth.getCurrentUser().reload().getResult();
    }

    /** Taps the link in a text view, as a user would. */
    public static void tapLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Only the first clickable span is clicked; text without one throws
        // ArrayIndexOutOfBoundsException, and the cast needs styled text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        Screen.idle();
    }
}
