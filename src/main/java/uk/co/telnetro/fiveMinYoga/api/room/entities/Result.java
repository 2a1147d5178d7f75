package uk.co.telnetro.fiveMinYoga.api.room.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One finished session. The no-argument constructor and setters also let Firestore map remote
 * results onto it. The unique timestamp index keeps its historic name from migration 1 -> 2.
 */
@Entity(tableName = "results", indices = {@Index(value = "timestamp", name = "index_results_timestampt", unique = true)})
public class Result {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int sessionId;
    private int duration;
    private long timestamp;
    private int type;
    private int masterId;
    private boolean ignored;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    @NonNull
    @Override
    public String toString() {
        return "Result{id=" + id + ", type=" + type + ", masterId=" + masterId + ", sessionId=" + sessionId
                + ", duration=" + duration + ", timestamp=" + timestamp + ", ignored=" + ignored + '}';
    }
}
