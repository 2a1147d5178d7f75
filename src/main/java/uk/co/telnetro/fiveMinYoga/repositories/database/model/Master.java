/*
 * Carries the identity, sort order and parcel layout shared by subclasses such as Daily. A
 * subclass writes by calling super.writeToParcel first and reads by calling the parcel constructor
 * first, so these five fields always lead the parcel. Sorting depends on order alone, so masters
 * of different kinds interleave by that number.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common part of a challenge or a daily: its id, sort order, content table, time in minutes and
 * ambient music file. Masters sort by order.
 */
public abstract class Master implements Parcelable, Comparable<Master> {
    private final int id;
    private final int order;
    private final String table;
    private final int time;
    private final String music;

    protected Master(int id, int order, String table, int time, String music) {
        this.id = id;
        this.order = order;
        this.table = table;
        this.time = time;
        this.music = music;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; subclasses read theirs after.
     */
    protected Master(Parcel in) {
        id = in.readInt();
        order = in.readInt();
        table = in.readString();
        time = in.readInt();
        music = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor: int, int, string, int, string.
        dest.writeInt(id);
        dest.writeInt(order);
        dest.writeString(table);
        dest.writeInt(time);
        dest.writeString(music);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Master another) {
        // Integer.compare cannot overflow the way a subtraction could. Order 2 against order 5
        // gives -1.
        return Integer.compare(order, another.order);
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getTable() {
        return table;
    }

    public int getTime() {
        return time;
    }

    public String getMusic() {
        return music;
    }
}
