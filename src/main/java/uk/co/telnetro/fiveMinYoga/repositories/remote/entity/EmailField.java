/*
 * Holds one email string that may be null. Both accessors carry the same PropertyName, so reading
 * and writing map to the same Firestore field.
 */
package uk.co.telnetro.fiveMinYoga.repositories.remote.entity;

import com.google.firebase.firestore.PropertyName;

/**
 * Firestore mapping for a single "Email" field of the user document; the no-argument constructor
 * lets Firestore build it before setting the field.
 */
public class EmailField {

    private String email;

    /**
     * Leaves the email null until Firestore calls the setter.
     */
    public EmailField() {
        this(null);
    }

    public EmailField(String email) {
        this.email = email;
    }

    @PropertyName("Email")
    public String getEmail() {
        return email;
    }

    @PropertyName("Email")
    public void setEmail(String email) {
        this.email = email;
    }
}
