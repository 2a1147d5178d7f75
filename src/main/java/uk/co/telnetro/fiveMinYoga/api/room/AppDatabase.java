/*
 * Abstract Room database that holds its file name and schema version and hands out one DAO each
 * for results, purchases and reminders.
 */
package uk.co.telnetro.fiveMinYoga.api.room;

import androidx.room.RoomDatabase;

import uk.co.telnetro.fiveMinYoga.api.room.dao.PurchaseDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ReminderDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ResultDao;

public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "five-min-yoga-db";
    /**
     * The migration chain in DatabaseMigrations ends at exactly this version.
     */
    public static final int DATABASE_VERSION = 4;

    public abstract ResultDao resultDao();

    public abstract PurchaseDao purchaseDao();

    public abstract ReminderDao reminderDao();

}
