/*
 * Holds one string that Firestore maps to and from a document field named "Concession" through the
 * annotated getter and setter. The no-argument constructor leaves the value null.
 */
package uk.co.telnetro.fiveMinYoga.repositories.remote.entity;

import com.google.firebase.firestore.PropertyName;

public class ConcessionField {

    private String concession;

    public ConcessionField() {
        this(null);
    }

    public ConcessionField(String concession) {
        this.concession = concession;
    }

    @PropertyName("Concession")
    public String getConcession() {
        return concession;
    }

    @PropertyName("Concession")
    public void setConcession(String concession) {
        this.concession = concession;
    }
}
