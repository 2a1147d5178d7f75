package com.google.firebase.auth;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Authentication (firebase-auth), which no registry here serves and whose
 * backend can't be reached. Accounts live on this machine, in the app's files (local_auth.json),
 * with salted password hashes. Mailed actions work as the real service's do: a mail written to
 * files/outbox/ carries a link whose oobCode is applied with applyActionCode (verify the address,
 * or change it) or confirmPasswordReset (set a new password).
 */
public class FirebaseAuth {
    private static final long RECENT_LOGIN = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseAuth instance;

    private final File dir;
    private final File file;
    private JSONObject store;
    private FirebaseUser currentUser;
    private String languageCode = "en";

    private FirebaseAuth(File dir) {
        this.dir = dir;
        this.file = new File(dir, "local_auth.json");
    }

    /** One instance per application files directory (a new test application gets its own). */
    public static synchronized FirebaseAuth getInstance() {
        // The instance is keyed by the application's files directory, unlike Firebase, whose
        // getInstance() returns the instance of the default FirebaseApp.
        File dir = ActivityThread.currentApplication().getFilesDir();
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new FirebaseAuth(dir);
        }
        return instance;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public synchronized FirebaseUser getCurrentUser() {
        load();
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return run(() -> {
            checkEmail(email);
            checkPassword(password);
            if (findUid(email) != null) {
                // Every failure in this class is a plain FirebaseAuthException. Firebase throws
                // subclasses instead, such as FirebaseAuthUserCollisionException for this code,
                // FirebaseAuthInvalidCredentialsException for a wrong password and
                // FirebaseAuthRecentLoginException for a stale sign-in.
                throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
            }
            String uid = randomId(28);
            JSONObject user = new JSONObject().put("email", email).put("verified", false);
            setPassword(user, password);
            users().put(uid, user);
            return signIn(uid);
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return run(() -> {
            checkEmail(email);
            String uid = findUid(email);
            if (uid == null) {
                throw new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
            }
            JSONObject user = users().getJSONObject(uid);
            if (!hash(user.getString("salt"), password).equals(user.getString("hash"))) {
                throw new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid.");
            }
            return signIn(uid);
        });
    }

    public synchronized void signOut() {
        load();
        currentUser = null;
        store.remove("current");
        save();
    }

    /** Applies the oobCode of a mailed verifyEmail or verifyAndChangeEmail link. */
    public Task<Void> applyActionCode(String code) {
        return run(() -> {
            JSONObject action = takeCode(code, "verifyEmail", "verifyAndChangeEmail");
            JSONObject user = users().getJSONObject(action.getString("uid"));
            if (action.has("newEmail")) {
                if (findUid(action.getString("newEmail")) != null) {
                    throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
                }
                user.put("email", action.getString("newEmail"));
            }
            user.put("verified", true);
            return null;
        });
    }

    /** Sets a new password with the oobCode of a mailed resetPassword link. */
    public Task<Void> confirmPasswordReset(String code, String newPassword) {
        return run(() -> {
            checkPassword(newPassword);
            JSONObject action = takeCode(code, "resetPassword");
            setPassword(users().getJSONObject(action.getString("uid")), newPassword);
            return null;
        });
    }

    /**
     * Part of the stand-in, for the Functions stand-in: mails an action link (mode verifyEmail or
     * resetPassword) to the account with this address. Returns false when there is no such account.
     */
    public synchronized boolean mailActionLink(String email, String mode, String language) throws Exception {
        load();
        String uid = findUid(email);
        if (uid == null) {
            return false;
        }
        mail(uid, users().getJSONObject(uid).getString("email"), mode, null, language);
        save();
        return true;
    }

    // Called by FirebaseUser.

    Task<Void> reload(FirebaseUser user) {
        return run(() -> {
            JSONObject stored = existing(user);
            user.update(stored);
            if (isCurrent(user)) currentUser.update(stored);
            return null;
        });
    }

    Task<Void> delete(FirebaseUser user) {
        return run(() -> {
            checkRecentLogin(existing(user));
            users().remove(user.getUid());
            if (isCurrent(user)) {
                currentUser = null;
                store.remove("current");
            }
            return null;
        });
    }

    Task<GetTokenResult> getIdToken(FirebaseUser user, boolean forceRefresh) {
        return run(() -> {
            if (forceRefresh || user.token == null) {
                existing(user);
                // The token is the uid, a dot and 32 random characters, unlike Firebase, whose id
                // token is a signed JWT issued by its backend.
                user.token = user.getUid() + "." + randomId(32);
            }
            return new GetTokenResult(user.token);
        });
    }

    Task<Void> verifyBeforeUpdateEmail(FirebaseUser user, String newEmail) {
        return run(() -> {
            checkEmail(newEmail);
            checkRecentLogin(existing(user));
            mail(user.getUid(), newEmail, "verifyAndChangeEmail", newEmail, languageCode);
            return null;
        });
    }

    // Store.

    private synchronized <T> Task<T> run(Callable<T> action) {
        try {
            load();
            T result = action.call();
            save();
            // The Task is complete before it is returned, unlike Firebase, whose auth tasks
            // complete later, once the backend answers.
            return Tasks.forResult(result);
        } catch (Exception e) {
            store = null;
            return Tasks.forException(e);
        }
    }

    private void load() {
        if (store != null) {
            return;
        }
        try {
            store = file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
            if (!store.has("users")) store.put("users", new JSONObject());
            if (!store.has("codes")) store.put("codes", new JSONObject());
            String uid = store.optString("current", null);
            JSONObject user = uid != null ? users().optJSONObject(uid) : null;
            currentUser = user != null ? new FirebaseUser(this, uid, user) : null;
        } catch (Exception e) {
            throw new IllegalStateException("Local accounts are unreadable: " + file, e);
        }
    }

    private void save() {
        try {
            Files.write(file.toPath(), store.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Local accounts can't be written: " + file, e);
        }
    }

    private JSONObject users() throws Exception {
        return store.getJSONObject("users");
    }

    private String findUid(String email) throws Exception {
        for (Iterator<String> it = users().keys(); it.hasNext(); ) {
            String uid = it.next();
            if (users().getJSONObject(uid).getString("email").equalsIgnoreCase(email.trim())) {
                return uid;
            }
        }
        return null;
    }

    private AuthResult signIn(String uid) throws Exception {
        JSONObject user = users().getJSONObject(uid).put("signedInAt", System.currentTimeMillis());
        store.put("current", uid);
        currentUser = new FirebaseUser(this, uid, user);
        FirebaseUser signedIn = currentUser;
        return () -> signedIn;
    }

    private JSONObject existing(FirebaseUser user) throws Exception {
        JSONObject stored = users().optJSONObject(user.getUid());
        if (stored == null) {
            // As the real service does, a user that no longer exists is signed out.
            if (isCurrent(user)) {
                currentUser = null;
                store.remove("current");
                save();
            }
            throw new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
        }
        return stored;
    }

    private boolean isCurrent(FirebaseUser user) {
        return currentUser != null && currentUser.getUid().equals(user.getUid());
    }

    private static void checkRecentLogin(JSONObject user) throws FirebaseAuthException {
        if (System.currentTimeMillis() - user.optLong("signedInAt") > RECENT_LOGIN) {
            throw new FirebaseAuthException("ERROR_REQUIRES_RECENT_LOGIN", "This operation requires a recent sign-in.");
        }
    }

    private static void checkEmail(String email) throws FirebaseAuthException {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
    }

    private static void checkPassword(String password) throws FirebaseAuthException {
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.");
        }
    }

    private static void setPassword(JSONObject user, String password) throws Exception {
        String salt = randomId(16);
        user.put("salt", salt).put("hash", hash(salt, password));
    }

    private static String hash(String salt, String password) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(digest);
    }

    private static String randomId(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) {
            id.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return id.toString();
    }

    private JSONObject takeCode(String code, String... modes) throws Exception {
        // A code stays valid until it is used, unlike Firebase's action codes, which also expire
        // after a time.
        JSONObject action = code != null ? store.getJSONObject("codes").optJSONObject(code) : null;
        if (action == null || !java.util.Arrays.asList(modes).contains(action.getString("mode"))
                || !users().has(action.getString("uid"))) {
            throw new FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid, expired or already used.");
        }
        store.getJSONObject("codes").remove(code);
        return action;
    }

    /** Writes one mail with its action link into files/outbox/. */
    private void mail(String uid, String to, String mode, String newEmail, String language) throws Exception {
        String code = randomId(40);
        store.getJSONObject("codes").put(code, new JSONObject().put("uid", uid).put("mode", mode).putOpt("newEmail", newEmail));
        String subject = mode.equals("resetPassword") ? "Reset your password" : "Verify your email";
        String link = "https://auth.local/__/auth/action?mode=" + mode + "&oobCode=" + code + "&lang=" + language;
        File outbox = new File(dir, "outbox");
        outbox.mkdirs();
        String text = String.format(Locale.ENGLISH, "To: %s\nSubject: %s\nLanguage: %s\n\nOpen this link: %s\n", to, subject, language, link);
        Files.write(new File(outbox, System.currentTimeMillis() + "-" + code.substring(0, 6) + ".txt").toPath(),
                text.getBytes(StandardCharsets.UTF_8));
    }
}
