/*
 * Room contract for reminders: queryAll returns an RxJava Single, while lookup, insert and delete
 * block the caller.
 */
package uk.co.telnetro.fiveMinYoga.api.room.dao;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;

public interface ReminderDao {

    Single<List<Reminder>> queryAll();

    Reminder query(int id);

    long insert(Reminder reminder);

    void delete(Reminder reminder);

}
